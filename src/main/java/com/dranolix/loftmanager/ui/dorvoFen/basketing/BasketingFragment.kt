/*
 * Shows the birds basketed in one race category and lets the user open, select or add birds, share
 * the list or download a report. Birds flow from the activity-scoped RaceDetailViewModel (all
 * birds for admins, the user's own birds otherwise) into BasketingViewModel.birdData, and
 * refreshBirds narrows that list to the current category before handing it to the adapter. For
 * admins, BasketingViewModel.errorMessage holds the chosen participant's uid and drives which
 * birds reach birdData. onCreateView must run first, since it inflates the binding and starts the
 * bird listeners that the observers in onActivityCreated rely on.
 */
package com.dranolix.loftmanager.ui.dorvoFen.basketing

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.card.MaterialCardView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.BirdInfoRace
import app.approval.RaceDetailViewModel
import app.adapters.PigeonListAdapter
import app.adapters.RaceItemCallback
import app.databinding.BirdSearchBinding as FragmentBasketingBinding
import app.ui.basketing.BasketingFragmentArgs
import app.ui.basketing.BasketingFragmentDirections
import app.ui.basketing.BasketingViewModel
import app.ui.basketing.ExportTypeClickListener
import app.util.OkDialogListener.INSTANCE as OkDialogListener
import app.util.ReportHelper
import app.util.ShareUtils

/**
 * State lives in two models: the fragment-scoped BasketingViewModel (birdData, errorMessage,
 * extras, imageData, stage) and the activity-scoped RaceDetailViewModel.
 */
class BasketingFragment : Fragment() {

    /**
     * Assigned in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: BasketingViewModel

    /**
     * Created in onActivityCreated before any observer that calls refreshBirds is registered.
     */
    private lateinit var adaptor: PigeonListAdapter

    /**
     * Set in onCreateView and used by every later callback, so nothing here may touch it before
     * the view exists.
     */
    private lateinit var binding: FragmentBasketingBinding

    /**
     * Shared by every fragment of the host activity, so category, race and bird lists set
     * elsewhere are seen here.
     */
    private val viewModelMain: RaceDetailViewModel by activityViewModels()

    @JvmField val storage=FirebaseStorage.getInstance()

    companion object{
        // The mode given to the select button's listener; any other mode is treated as the add
        // button.
        const val DEFAULT_MODE=0
    }

    /**
     * A tap opens the bird form for that bird and its owner's uid; select and long-click do
     * nothing here.
     */
    private val clickListener=object : RaceItemCallback {
        override fun onRaceClicked(birdInfoRace: BirdInfoRace, cardView: MaterialCardView) {
            val action=BasketingFragmentDirections.actionNavRaceBasketToBirdsAddNewFragment(raceInfoRace = birdInfoRace, uid = birdInfoRace.uid)
            findNavController().navigate(action)
        }

        override fun onRaceSelected(birdInfoRace: BirdInfoRace, cardView: MaterialCardView) {
        }

        override fun onRaceLongClicked(birdInfoRace: BirdInfoRace) {
        }

    }

    private fun refreshBirds(){
        // Returns early on a null list, leaving the adapter showing its previous contents.
        val birds = viewModel.birdData.value ?: return
        val intals=ArrayList<BirdInfoRace>()
        birds.forEach {
            // catLive must hold a value here. With cats [A, B, A] and category A, two birds are
            // shown.
            if(it.cat==viewModelMain.catLive.value!!.idRef) intals.add(it)
        }
        adaptor.submitList(intals)
        // An empty result, including no birds in this category, shows the empty-list text instead.
        if(intals.isEmpty()){
            binding.noBirdsText.visibility=View.VISIBLE
        }else{
            binding.noBirdsText.visibility=View.GONE
        }
    }

    private fun filterBirdsByUid(uid:String?){
        // Null shows every bird; otherwise only that uid's birds are kept.
        if(uid==null){
            viewModel.birdData.value=viewModelMain.allBirdsLive.value
        }else{
            // If allBirdsLive is still null, birdData becomes null and refreshBirds leaves the
            // list unchanged.
            viewModel.birdData.value=viewModelMain.allBirdsLive.value?.filter {
                it.uid==uid
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the selection and bird list do not outlive it.
        viewModel= ViewModelProvider(this).get(BasketingViewModel::class.java)

        // Records this screen as the current destination in the shared model.
        viewModelMain.intLive.value= R.id.nav_race_basket
        adaptor=PigeonListAdapter(clickListener, false, requireContext())
        // A new category only needs a re-filter of the current birdData.
        viewModelMain.catLive.observe(viewLifecycleOwner){
            refreshBirds()
        }

        if(viewModelMain.isAdmin){
            binding.raceBirdsUserSearchLayout.visibility=View.VISIBLE
            // Resetting errorMessage to null lets its observer show every bird again.
            binding.clearButton.setOnClickListener{
                viewModel.errorMessage.value=null
                binding.raceBirdsUserSearch.setText("")
            }
            // Builds labels "username, phno" mapped to the participant key; a repeated label keeps
            // only the last key.
            viewModelMain.partiList.value?.apply {
                entries.forEach {
                    viewModel.extras[it.value.username+", "+it.value.phno]=it.key
                }
                val autoCompleteAdapter=ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line,
                    viewModel.extras.keys.toList()
                )
                // Opening the dropdown on focus shows all participants before anything is typed.
                binding.raceBirdsUserSearch.onFocusChangeListener = object :View.OnFocusChangeListener{
                    override fun onFocusChange(view: View?, hasFocus: Boolean) {
                        if(hasFocus) binding.raceBirdsUserSearch.showDropDown()
                    }
                }
                binding.raceBirdsUserSearch.setAdapter(autoCompleteAdapter)
            }
            binding.raceBirdsUserSearch.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                // selectionStart is start plus the count of inserted characters. For "abcd" typed from start
                // 0 it is 4, which equals the length, so the full "abcd" is searched.
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    val selectionStart=start+count
                    text?.apply {
                        // One or two characters do nothing. If "abcd" is edited at start 1 with
                        // count 1, selectionStart is 2, not 4, so "abc" is searched.
                        if(length>=3){
                            viewModel.searchBirdByRingNo(substring(0,if(selectionStart==text.length) selectionStart else selectionStart+1))
                        }else if(isEmpty()){
                            // Clearing the box restores all birds but leaves errorMessage as it
                            // was.
                            filterBirdsByUid(null)
                        }
                    }
                }

                override fun afterTextChanged(editable: Editable?) {

                }

            })

            // errorMessage holds the chosen participant's uid (extras turns a label into it); null
            // shows every bird. This observer is only
            // registered for admins.
            viewModel.errorMessage.observe(viewLifecycleOwner){ errMsg ->
                filterBirdsByUid(errMsg)
            }

            // New bird data is filtered again with the participant still selected.
            viewModelMain.allBirdsLive.observe(viewLifecycleOwner){
                filterBirdsByUid(viewModel.errorMessage.value)
            }
        }else{
            binding.raceBirdsUserSearchLayout.visibility=View.GONE
            // Non-admins get their own birds as a map; only its values are listed.
            viewModelMain.birdsByUidLive.observe(viewLifecycleOwner){
                viewModel.birdData.value=it.values.toList()
            }
        }

        binding.birdsRecycleRace.adapter=adaptor
        // Every change to birdData, from either branch, is narrowed by category here.
        viewModel.birdData.observe(viewLifecycleOwner){
            refreshBirds()
        }
        binding.selectBird.setOnClickListener(BasketButtonListener(0,this))
        binding.addBird.setOnClickListener(BasketButtonListener(1, this))


        // Buttons stay only for a current racer or an admin, and only while the race status is 0
        // or 1; status 2 hides both. raceLive must already hold a value.
        val isUserOn=(viewModelMain.currentRacer!=null || viewModelMain.isAdmin) && viewModelMain.raceLive.value!!.status<=1

        if(!isUserOn){
            binding.addBird.visibility=View.GONE
            binding.selectBird.visibility=View.GONE
        }

        // The arguments must be present. The string "null" means no user was passed.
        arguments?.let { BasketingFragmentArgs.fromBundle(it) }!!.apply {
            val uid1=user

            if(uid1!="null"){
                //show only the birds of the user passed in
                viewModel.errorMessage.value=uid1
                binding.raceBirdsUserSearchLayout.visibility=View.GONE
            }
        }

    }

    /**
     * Admins get the chosen participant, which may be null. Others get the signed-in user's uid,
     * which must exist.
     */
    private fun getSelectedUid(): String? {
        return if(viewModelMain.isAdmin) viewModel.errorMessage.value else FirebaseAuth.getInstance().uid!!
    }

    /**
     * One class serves both buttons, with the mode choosing the branch.
     */
    private class BasketButtonListener(private val mode:Int, private val fragment: BasketingFragment):View.OnClickListener{

        private fun selectedUid():String?{
            return fragment.getSelectedUid()
        }

        override fun onClick(view: View) {
            when(mode){
                //the select bird button
                DEFAULT_MODE -> {
                    // Collects the idRef of every bird in birdData, not just the current category,
                    // as the prior selection.
                    val oldSelection = ArrayList<String>()
                    fragment.viewModel.birdData.value?.forEach {
                        oldSelection.add(it.idRef)
                    }
                    val uid=selectedUid()
                    // A null uid is only possible for an admin with no participant chosen.
                    if(uid==null){
                        AlertDialog.Builder(fragment.requireContext()).setMessage("Select a User First")
                            .setNegativeButton("Ok",OkDialogListener).show()
                    }else {
                        // Passes the owner, the prior selection and the current category idRef to
                        // the selection screen.
                        val action = BasketingFragmentDirections.actionBasketingFragmentToSelectBirdForRaceFragment(
                            uid,
                            oldSelection.toTypedArray(),
                            fragment.viewModelMain.catLive.value!!.idRef
                        )
                        fragment.findNavController().navigate(action)
                    }
                }else ->{
                    //the add bird button
                    val uid=selectedUid()
                    if(uid==null){
                        AlertDialog.Builder(fragment.requireContext()).setMessage("Select a User First")
                            .setNegativeButton("Ok",OkDialogListener).show()
                    }else {
                        // A null raceInfoRace opens the form empty, for the given owner.
                        val action =
                            BasketingFragmentDirections.actionNavRaceBasketToBirdsAddNewFragment(
                                raceInfoRace = null,
                                uid = uid
                            )
                        fragment.findNavController().navigate(action)
                    }
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result with request code 1000 and a returned URI is handled.
        if(resultCode== Activity.RESULT_OK){
            data?.apply {
                when(requestCode){
                    1000 -> {
                        this.data?.apply uri@{
                            // The persistable read/write grant is taken before the empty check, so
                            // it is kept even when nothing is written.
                            requireActivity().applicationContext.contentResolver.takePersistableUriPermission(this,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            // A missing report shows a dialog and writes nothing.
                            if(viewModel.imageData==null){
                                AlertDialog.Builder(requireContext()).setMessage("Report is empty")
                                    .setNegativeButton("Ok",OkDialogListener).show()
                            }else {
                                val outputStream =
                                    requireActivity().contentResolver.openOutputStream(this)
                                // openOutputStream can return null, which shows the wrong-filename
                                // dialog.
                                outputStream?.apply {
                                    write(viewModel.imageData)
                                    close()
                                    // Stage 1 reports get a dialog with a share option; any other
                                    // stage gets the plain dialog.
                                    if(viewModel.stage==1) ReportHelper(requireActivity()).showReportDialogWithShare(this@uri)
                                    else ReportHelper(requireActivity()).showReportDialog(this@uri)
                                } ?: AlertDialog.Builder(requireContext()).setMessage("Output filename selected is not correct")
                                    .setNegativeButton("Ok",OkDialogListener).show()
                            }
                        }
                        return
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.race_basketing,menu)
        // Only admins see the share item.
        if(!viewModelMain.isAdmin){
            val menuItem=menu.findItem(R.id.share_screen_basket)
            menuItem.isVisible=false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding=FragmentBasketingBinding.inflate(inflater, container, false)
        // Starts the bird listener that onActivityCreated's observers depend on: all birds for
        // admins, the user's birds otherwise.
        if(viewModelMain.isAdmin) viewModelMain.listenToBirds()
        else viewModelMain.listenToUserBirds()
        // Without this, the fragment's menu callbacks are not called.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.share_screen_basket -> {
                // Shares a capture of the bird list view.
                ShareUtils.share(binding.birdsRecycleRace,requireContext(), "Check Out the basket")
            }
            R.id.race_basketing_download ->{

                // Admins report on the chosen participant, which may be null; others use userUid.
                var uid: String? = viewModelMain.userUid
                if(viewModelMain.isAdmin){
                    uid=viewModel.errorMessage.value
                }
                val dialog=AlertDialog.Builder(requireContext())
                val items= arrayOf("Download Pdf","Download Excel")
                // ExportTypeClickListener gets this fragment and the uid to build the chosen
                // format.
                dialog.setTitle("How to download your report").setItems(items,ExportTypeClickListener(this,uid))
                dialog.create()
                dialog.show()
            }

        }
        return false
    }

    /** The race screen's shared model, as the report listeners read the race and category from it. */
    fun getRaceViewModel(): RaceDetailViewModel = viewModelMain

}
