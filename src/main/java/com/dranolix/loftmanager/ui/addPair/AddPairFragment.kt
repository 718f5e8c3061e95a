/*
 * Shows the add-or-edit form for a breeding pair, fills it from an existing pair when one is
 * passed as a navigation argument, and keeps its parent cards and egg dates in step with
 * AddPairViewModel. onCreate creates the screen's view model and loads the pair argument,
 * onCreateView inflates the binding, and onActivityCreated gets the activity-scoped
 * MainActivityViewModel, attaches observers and click listeners, and fills the fields.
 * AddPairClickListener calls back into showBirdSelector, showDatePicker and getParentTypeCode, and
 * it reads binding, viewModel and viewModelMain directly. For that reason, these must be ready
 * before any button is clicked. A parent is either a bird from the shared bird list, or a typed
 * name held in the view model.
 */
package com.dranolix.loftmanager.ui.addPair

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.datepicker.MaterialDatePicker
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.PairModel
import com.dranolix.loftmanager.model.SPreference
import app.addpair.AddPairFragmentArgs
import app.addpair.AddPairViewModel
import app.addpair.EditorNextFocusListener
import app.addpair.PairNoComparator
import app.addpair.RingSelectClickListener
import app.common.callbacks.ParentSelectionFragment
import app.common.callbacks.StringIntCallback
import app.databinding.DetailFormBaseBinding as FragmentAddPairBinding
import app.util.DialogUtils.formatDate
import app.util.ShareUtils
import app.viewmodel.MainActivityViewModel
import java.util.Calendar

class AddPairFragment : Fragment() {

    lateinit var binding:FragmentAddPairBinding
    lateinit var viewModel:AddPairViewModel
    lateinit var viewModelMain: MainActivityViewModel
    lateinit var sPreference: SPreference
    /**
     * 1 means the next parent picked in the selector becomes the father, and 2 the mother.
     * AddPairClickListener sets it before opening the selector.
     */
    var selectedParent = 1


    // type 1 means the name is the idRef of a bird picked from the list, otherwise a typed name
    private val pairSelectListener = StringIntCallback { name, gender ->
        if (gender==1) {
            // The string is looked up among the birds already loaded in the shared view model. If
            // there is no match, or the list has not loaded, the string is kept as a typed name
            // instead.
            val list = viewModelMain.birdInfos.value?.filter {
                it.idRef == name
            }

            if (!list.isNullOrEmpty()) {
                if (selectedParent == 1) {
                    // The typed name is cleared whenever a bird is set, because updateParentCard
                    // shows the name only while the bird is null.
                    viewModel.setFatherName("")
                    viewModel.fatherBird.value = list[0]
                } else {
                    viewModel.setMotherName("")
                    viewModel.motherBird.value = list[0]
                }
            } else {
                if (selectedParent == 1) {
                    viewModel.setFatherName(name)
                    viewModel.fatherBird.value = null
                } else {
                    viewModel.setMotherName(name)
                    viewModel.motherBird.value = null
                }
            }
        }
        else {
            if (selectedParent == 1) {
                viewModel.setFatherName(name)
                viewModel.fatherBird.value = null
            } else {
                viewModel.setMotherName(name)
                viewModel.motherBird.value = null
            }
        }

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so this screen shares birdInfos, followUps and the user model
        // with the other screens of that activity.
        viewModelMain = requireActivity().run {
            ViewModelProvider(viewModelStore,defaultViewModelProviderFactory)[MainActivityViewModel::class.java]
        }

        // The observers are attached before the edit values are written below, so those writes
        // also redraw the parent cards and the date texts.
        viewModel.fatherBird.observe(viewLifecycleOwner, Observer { updateParentCard(it, 1) })
        viewModel.motherBird.observe(viewLifecycleOwner, Observer { updateParentCard(it, 2) })

        viewModel.firstEggDate.observe(viewLifecycleOwner, Observer { updateEggDates() })
        viewModel.secondEggDate.observe(viewLifecycleOwner, Observer { updateEggDates() })

        // The radio listener is attached before any button is checked, so checking one, here or by
        // the user, also shows or hides the extra section.
        binding.addPairTypeRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            updateExtraSection(getParentTypeCode(checkedId))
        }

        // Codes 0 and 1 open the bird selector for the male and the female.
        binding.addPairSelectFather.setOnClickListener(AddPairClickListener(DEFAULT_CODE,this@AddPairFragment))
        binding.addPairSelectMother.setOnClickListener(AddPairClickListener(1,this@AddPairFragment))

        val pairModel = viewModel.pair
        if (pairModel != null){
            // A mateType other than 0, 1 or 2 leaves every radio button unchecked, and the form
            // then treats the pair as basic.
            when(pairModel.mateType){
                0 -> binding.addPairTypeBasic.isChecked = true
                1 -> {
                    binding.addPairTypeIncFor.isChecked = true
                    binding.addPairNosPairs.setText(pairModel.extraNestNo.toString())
                    binding.addPairExtraPairType.setText(pairModel.extraPairType)
                    binding.addPairAddFatherExtra.setText(pairModel.extraF)
                    binding.addPairAddMotherExtra.setText(pairModel.extraM)
                }
                2 -> {
                    binding.addPairTypeIncAt.isChecked = true
                    binding.addPairNosPairs.setText(pairModel.extraNestNo.toString())
                    binding.addPairExtraPairType.setText(pairModel.extraPairType)
                    binding.addPairAddFatherExtra.setText(pairModel.extraF)
                    binding.addPairAddMotherExtra.setText(pairModel.extraM)
                }
            }

            // Called explicitly as well, because the listener does not fire when a checked button
            // is checked again.
            updateExtraSection(getParentTypeCode(binding.addPairTypeRadioGroup.checkedRadioButtonId))
            binding.addPairNestNo.setText(pairModel.nestNo.toString())
            binding.addPairType.setText(pairModel.pairType)
            binding.addPairLoftName.setText(pairModel.loftName)
            binding.addPairPairCount.setText(pairModel.pairNo.toString())
            viewModel.firstEggDate.value = pairModel.firstEggDate
            viewModel.secondEggDate.value = pairModel.secondEggDate
            pairModel.activatedEggs?.let {
                binding.addPairNosActivated.setText(it.toInt().toString())
            }

            pairModel.hatchedEggs?.let {
                binding.addPairNosHatched.setText(it.toInt().toString())
            }
            binding.addPairNotes.setText(pairModel.notes)

            // The send button exists only for a saved pair; a new pair has no record to act on
            // yet.
            binding.addPairSendPair.setOnClickListener(RingSelectClickListener(this,pairModel))

            binding.addPairRing1.setText(pairModel.ringNo1)
            binding.addPairRing2.setText(pairModel.ringNo2)



            binding.addPairSendPair.visibility = View.VISIBLE


            // fType 1 needs its bird in the loaded list. If the bird is missing, both the bird and
            // the name are cleared, and the card falls back to "Add Male".
            if (pairModel.fType == 1 ){
                val list = viewModelMain.birdInfos.value?.filter {
                    it.idRef == pairModel.f
                }
                if (list.isNullOrEmpty()){
                    viewModel.setFatherName("")
                    viewModel.fatherBird.value = null
                }
                else {
                    viewModel.setFatherName("")
                    viewModel.fatherBird.value = list[0]
                }
            }
            else{
                viewModel.setFatherName(pairModel.f)
                viewModel.fatherBird.value = null
            }

            if (pairModel.mType == 1 ){
                val list = viewModelMain.birdInfos.value?.filter {
                    it.idRef == pairModel.m
                }
                if (list.isNullOrEmpty()){
                    viewModel.setMotherName("")
                    viewModel.motherBird.value = null
                }
                else {
                    viewModel.setMotherName("")
                    viewModel.motherBird.value = list[0]
                }
            }
            else{
                viewModel.setMotherName(pairModel.m)
                viewModel.motherBird.value = null
            }


        }
        else{
            // For a new pair, the loft name is prefilled from preferences and the basic type is
            // preselected.
            binding.addPairLoftName.setText(sPreference.getLoftName())
            binding.addPairTypeBasic.isChecked = true
            binding.addPairSendPair.visibility = View.GONE
            updateExtraSection(getParentTypeCode(binding.addPairTypeBasic.id))

            if (!viewModelMain.followUps.value.isNullOrEmpty()){
                // The first follow-up after sorting with PairNoComparator supplies the suggestion.
                // If it has pairNo 12, the field shows 13. With no follow-ups, the field stays
                // empty.
                val list = viewModelMain.followUps.value!!.sortedWith(PairNoComparator())

                binding.addPairPairCount.setText((list[0].pairModel.pairNo + 1).toString() )
            }
        }

        // Codes 2 and 3 open the date pickers, 4 runs the save path, and 5 and 6 clear the first
        // and second egg dates. The buttons are bound in that order.
        binding.addPairAddButton.setOnClickListener(AddPairClickListener(2,this))
        binding.addPairDateButton.setOnClickListener(AddPairClickListener(3,this))
        binding.addPairNosPairsButton.setOnClickListener(AddPairClickListener(4,this))
        binding.addPairSaveButton.setOnClickListener(AddPairClickListener(5,this))
        binding.addPairClearButton.setOnClickListener(AddPairClickListener(6,this))



    }


    /**
     * Type 0 hides the extra-nest section, types 1 and 2 show it with different titles, and any
     * other value leaves it as it is.
     */
    fun updateExtraSection(mateType:Int){
        when(mateType){
            0 -> {
                binding.addPairLayoutExtra.visibility = View.GONE
            }
            1 -> {
                binding.addPairLayoutExtra.visibility = View.VISIBLE
                binding.addPairExtraTitle.text =  "This pair incubate eggs for"
            }
            2 -> {
                binding.addPairLayoutExtra.visibility = View.VISIBLE
                binding.addPairExtraTitle.text =  "This pair incubate eggs at"
            }

        }
    }

    /**
     * The code is what gets stored as mateType. An unknown id, including the -1 that RadioGroup
     * returns when nothing is checked, gives 0.
     */
    fun getParentTypeCode(id: Int):Int{
        var code = 0
        when(id){
            R.id.add_pair_type_basic -> code = 0
            R.id.add_pair_type_inc_for -> code = 1
            R.id.add_pair_type_inc_at -> code = 2
        }

        return code
    }

    /**
     * gender 0 asks for males and 1 for females. The choice comes back through pairSelectListener,
     * which uses selectedParent to decide where it goes.
     */
    fun showBirdSelector(gender: Int){
        val dialog = ParentSelectionFragment(pairSelectListener)
        val bundle = Bundle()
        bundle.putString("From_ID", "")
        bundle.putInt("GENDER", gender)
        dialog.arguments = bundle
        dialog.show(requireActivity().supportFragmentManager, "dialog")
    }

    /**
     * A null date opens the picker with nothing selected. On confirmation, code 1 writes the first
     * egg date and any other code writes the second, which triggers updateEggDates through the
     * observers.
     */
    fun showDatePicker(code: Int, date: Long?){
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select Date")
            .setSelection(date)
        val picker = datePickerBuilder.build()
        picker.show(requireActivity().supportFragmentManager, picker.toString())
        picker.addOnPositiveButtonClickListener {
            if (code == 1) {
                viewModel.firstEggDate.value = it
            } else {
                viewModel.secondEggDate.value = it
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pair navigation arguments must be present, or the !! throws; a null pairModel inside
        // them means a new pair.
        val args = arguments?.let { AddPairFragmentArgs.fromBundle(it) }!!
        // The view model is created here, before onActivityCreated reads it. Being
        // fragment-scoped, it keeps the parent and date state while the form is in use.
        viewModel = ViewModelProvider(this).get(AddPairViewModel::class.java)
        viewModel.pair = args.pairModel
        sPreference = SPreference(requireContext())
        setHasOptionsMenu(true)
    }

    fun navigateToIxteNo(pair:PairModel,ringNumber:String){
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // The new bird takes the current year and copies its type, parents with their fType and
        // mType encoding, loft name and notes from the pair; ringNumber becomes its ring.
        val birdInfo = BirdInfo("",ringNumber,year,pair.pairType,"",pair.f,pair.m,pair.fType,pair.mType,pair.loftName,2,pair.notes,"",0)

        findNavController().navigate(R.id.action_addPairFragment_to_ixteNoFragment, bundleOf("birdInfo" to birdInfo, "fromPair" to true, "historyModel" to null),null)

    }


    /**
     * The activation, hatching and ring dates are all counted from the first egg date; the second
     * egg date is only displayed.
     */
    private fun updateEggDates(){
        binding.addPairFirstEgg.text = if (viewModel.firstEggDate.value != null) formatDate(viewModel.firstEggDate.value!!,"dd/MM/yyyy") else "Not Set"
        binding.addPairSecondEgg.text = if (viewModel.secondEggDate.value != null) formatDate(viewModel.secondEggDate.value!!,"dd/MM/yyyy") else "Not Set"
        if (viewModel.firstEggDate.value != null) {
            binding.addPairActivation.text = calculateDate(viewModel.firstEggDate.value!!, this.sPreference.activation)
            binding.addPairHatching.text = calculateDate(viewModel.firstEggDate.value!!, this.sPreference.hatching)
            binding.addPairWearRing.text = calculateDate(viewModel.firstEggDate.value!!, this.sPreference.ring)
        }
        else{
            binding.addPairActivation.text = "Not Set"
            binding.addPairHatching.text = "Not Set"
            binding.addPairWearRing.text = "Not Set"
        }
    }

    fun calculateDate(mainDate:Long,days:Int):String{
        // days is widened to Long before multiplying, so large day counts cannot overflow Int. For
        // example, 18 days adds 1,555,200,000 ms to mainDate.
        val dateInMillis = mainDate + (days.toLong() * 24 * 60 * 60 * 1000)

        return formatDate(dateInMillis,"dd/MM/yyyy")
    }

    /**
     * The card has three states. With no bird and no name, it shows an add icon and "Add Male" or
     * "Add Female". With only a typed name, it shows a no-image icon and the name. With a bird, it
     * shows its picture, or a placeholder when pic is empty, and its ring number.
     */
    private fun updateParentCard(info: BirdInfo?,parent:Int){
        val img = if (parent==1) binding.addPairFatherImage else binding.addPairMotherImage
        val ringType = if (parent==1) binding.addPairPic1 else binding.addPairPic2
        val genderText = if (parent==1) binding.addPairFatherName else binding.addPairMotherName
        val maleSymbol = "  ♂    "
        val femaleSymbol = "  ♀    "
        val symbol = if (parent==1) maleSymbol else femaleSymbol
        val gender =  if (parent==1) "Add Male" else "Add Female"
        val ringNumber = if (parent==1) viewModel.fatherName else viewModel.motherName

        if (info ==null ){
            if (ringNumber.isEmpty()){
                img.setImageResource(R.drawable.ic_add)
                ringType.setImageResource(R.drawable.pigeon_a)
                genderText.text = "$symbol$gender"
            }
            else{
                img.setImageResource(R.drawable.ic_no_image)
                ringType.setImageResource(R.drawable.pigeon_a)
                genderText.text = "$symbol$ringNumber"
            }

        }
        else{
            if (info.pic.isEmpty()){
                img.setImageResource(R.drawable.ic_no_image)
                ringType.setImageResource(R.drawable.pigeon_a)
            }
            else {
                Glide.with(this).load(info.pic).circleCrop().into(img)
                Glide.with(this).load(info.pic).into(ringType)
            }
            genderText.text = StringBuilder(symbol).append(info.ringNo)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        // The delete and share menus appear only when editing an existing pair.
        if (viewModel.pair != null){
            inflater.inflate(R.menu.add_pigeon_menu, menu)
            inflater.inflate(R.menu.share_page,menu)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_pair, container, false)
        // Each editor action moves focus to the next field in the chain, from nest number through
        // to the hatched count.
        binding.addPairNestNo.setOnEditorActionListener(EditorNextFocusListener(binding.addPairType))
        binding.addPairLoftName.setOnEditorActionListener(EditorNextFocusListener(binding.addPairPairCount))
        binding.addPairPairCount.setOnEditorActionListener(EditorNextFocusListener(binding.addPairNosActivated))
        binding.addPairNosActivated.setOnEditorActionListener(EditorNextFocusListener(binding.addPairNosHatched))

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.pigeon_delete -> {
                // Nothing is deleted without an existing pair.
                viewModel.pair?:return true
                AlertDialog.Builder(requireContext())
                    .setTitle("Warning")
                    .setMessage("Do you want to delete this Pair?")
                    .setPositiveButton("Yes", DialogInterface.OnClickListener { dialogInterface, _ ->
                        viewModelMain.deletePairFromDatabase(viewModel.pair!!.idRef,viewModel.pair)
                        // The pair is removed through the shared view model and marked deleted in
                        // this screen's view model before the dialog closes and the screen
                        // navigates back.
                        viewModel.updateDeletedStatus(viewModel.pair!!)
                        dialogInterface.dismiss()
                        findNavController().navigateUp()
                    })
                    .setNegativeButton("No", DismissClickListener).create().show()
            }

            R.id.share_screen -> ShareUtils.shareView(binding.addPairScrollView,requireContext(),"Check Out My Pair")

        }

        // false is returned for every item, including those handled above.
        return false
    }


    companion object{
        /**
         * The code that makes AddPairClickListener open the male selector.
         */
        const val DEFAULT_CODE = 0
    }

}
