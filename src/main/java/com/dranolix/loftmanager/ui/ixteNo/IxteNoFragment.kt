/*
 * Shows one pigeon's details as a form that is either read-only or editable. It handles an
 * existing bird, a new bird, or a new bird prefilled from args when fromPair is set. onCreate
 * reads the navigation args and onCreateView inflates the binding and preferences.
 * onActivityCreated relies on both: it builds the view models, fills the dropdowns, wires
 * ActionClickListener instances and registers observers. Each parent is held in the view model as
 * a linked BirdInfo LiveData plus a free-text fallback, written by linkParents and
 * birdSelectListener and drawn by bindParentView. Race entries are edited in a TormeNixFragment
 * dialog, kept in tormeNixLiveData and tracked by id in the view model, while the editMode
 * LiveData switches the form between viewing and editing.
 */
package com.dranolix.loftmanager.ui.ixteNo

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import app.viewmodel.MainActivityViewModel
import app.adapters.TormeNixActionListener as RaceHistoryActionListener
import app.adapters.TormeNixAdapter
import app.databinding.AddPairLayoutBinding as FragmentAddPigeonBinding
import app.ixteno.IxteNoFragmentArgs
import app.ixteno.IxteNoViewModel
import app.ixteno.IxteNoViewModelFactory
import app.ixteno.DeleteBirdClickListener
import app.ixteno.DismissOnClickListener
import app.ixteno.RaceOpenFailureListener
import app.ixteno.RaceOpenSuccessListener
import app.tormenix.ui.delete.TormeNixFragment
import app.tormenix.ui.delete.TormeNixListener as RaceHistoryListener
import app.common.callbacks.ParentSelectionFragment
import app.common.callbacks.StringIntCallback
import app.util.ShareUtils
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.database.LocalDatabase
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.TormeNixModel
import com.dranolix.loftmanager.model.SPreference
import com.dranolix.loftmanager.model.getSexTextFromInt
import java.util.Calendar

class IxteNoFragment : Fragment() {
    lateinit var viewModel: IxteNoViewModel
    lateinit var binding: FragmentAddPigeonBinding
    lateinit var viewModelMain: MainActivityViewModel

    /**
     * This is set only by a successful picker result; savePigeon uploads it when it is non-null,
     * and openImageFullScreen passes it on.
     */
    var imageUri: Uri? = null
    /**
     * This is the bird being viewed or edited. It is null for a new bird, including one prefilled
     * through fromPair, so savePigeon creates a new record in that case.
     */
    @JvmField var birdInfo: BirdInfo? = null
    lateinit var args: IxteNoFragmentArgs
    lateinit var adaptor: TormeNixAdapter
    /**
     * 0 when the image view shows a picked file or nothing, 1 when it shows birdInfo.pic.
     * ActionClickListener uses it to choose between full screen and the picker.
     */
    var imageSource = 0
    lateinit var sPreference: SPreference
    var colorList = listOf<String>()

    /**
     * This selects the parent slot that the next picker result fills: 1 is the father and any
     * other value the mother. ActionClickListener sets it before calling showBirdPicker.
     */
    var parentCode = 1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val application = requireNotNull(this.activity).application
        // The view model gets the DAO, the application and the current birdInfo, which is null for
        // a new bird.
        val birdDao = LocalDatabase.getInstance(application).raceDao()
        viewModel = ViewModelProvider(
            this,
            IxteNoViewModelFactory(birdDao, application, birdInfo)
        )[IxteNoViewModel::class.java]

        viewModelMain = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]

        // The colors arrive as one string separated by "?", so "Blue?Red" gives [Blue, Red].
        val listString = FirebaseRemoteConfig.getInstance().getString("BirdsColor")
        colorList = listString.split("?").toList()

        val sdf = Calendar.getInstance()
        val year = sdf[Calendar.YEAR]

        val yearList = mutableListOf<Int>()

        // The year dropdown runs from ten years back to five ahead: current year Y gives Y-10
        // through Y+5, which is 16 entries. The field starts at Y until fillForm overwrites it.
        for (i in year - 10..year + 5) yearList.add(i)

        binding.ixteNoYear.setAdapter(ArrayAdapter(requireContext(), R.layout.item_list, yearList))

        binding.ixteNoYear.setText(year.toString(), false)

        binding.ixteNoColor.setAdapter(ArrayAdapter(requireContext(), R.layout.item_list, colorList))

        val sexList = listOf("Young ⚥" ,"Male ♂", "Female ♀")

        binding.ixteNoSex.setAdapter(ArrayAdapter(requireContext(), R.layout.item_list, sexList))

        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        binding.ixteNoTormeNixRecycle.addItemDecoration(dividerItemDecoration)

        adaptor = TormeNixAdapter(raceActionListener)
        binding.ixteNoTormeNixRecycle.adapter = adaptor

        binding.ixteNoImage.setOnClickListener(ActionClickListener(2, this))
        binding.ixteNoAddFather.setOnClickListener(ActionClickListener(3, this))

        binding.ixteNoAddMother.setOnClickListener(ActionClickListener(4, this))

        // For an existing bird the form is filled from it. For a new bird a Firestore document id
        // is reserved up front as operationId, so race entries can carry a birdId before the first
        // save; savePigeon then uses it as idRef.
        if (birdInfo != null) {
            if (!viewModel.editMode.value!!) viewModel.editMode.value = false
            fillForm(birdInfo!!)
        } else {
            viewModel.operationId = viewModel.mFirestore.collection("Birds").document().id
            viewModel.editMode.value = true
            binding.ixteNoLoftName.setText(sPreference.getLoftName())
            // fromPair prefills the fields from args.birdInfo while birdInfo stays null, so saving
            // still creates a new bird.
            if (args.fromPair) fillForm(args.birdInfo!!)
        }

        binding.ixteNoEditImage.setOnClickListener(ActionClickListener(5, this))

        // Index 0 binds the father slot and index 1 the mother slot.
        viewModel.birdInfoLiveData.observe(viewLifecycleOwner, BirdInfoObserver(0, this))
        viewModel.selectedBirdInfo.observe(viewLifecycleOwner, BirdInfoObserver(1, this))

        binding.ixteNoSavePigeon.setOnClickListener(ActionClickListener(6, this))

        // The parent slots are restored from the stored f/m fields. A new bird without fromPair
        // leaves both slots as the view model holds them.
        when {
            birdInfo != null -> {
                linkParents(birdInfo!!)
            }
            args.fromPair -> {
                linkParents(args.birdInfo!!)
            }
        }

        binding.ixteNoTormeNixAdd.setOnClickListener(ActionClickListener(7, this))


        // A null or empty list hides the recycler and shows the placeholder text.
        viewModel.tormeNixLiveData.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                binding.ixteNoTormeNixRecycle.visibility = View.GONE
                binding.ixteNoTormeNixNullText.visibility = View.VISIBLE
            } else {
                binding.ixteNoTormeNixRecycle.visibility = View.VISIBLE
                binding.ixteNoTormeNixNullText.visibility = View.GONE
                adaptor.submitList(it)
            }
        }

        // Edit mode enables the inputs and shows the save, image-edit and add-race controls. View
        // mode disables them and shows the edit and tree buttons instead.
        viewModel.editMode.observe(viewLifecycleOwner) {
            val editMode = viewModel.editMode.value!!
            binding.ixteNoEditImage.visibility = if (editMode) View.VISIBLE else View.INVISIBLE
            binding.ixteNoTypeRadioGroup.isEnabled = editMode
            binding.ixteNoTypeAlive.isEnabled = editMode
            binding.ixteNoTypeDead.isEnabled = editMode
            binding.ixteNoTypeSold.isEnabled = editMode
            binding.ixteNoTypeMissing.isEnabled = editMode
            binding.ixteNoRingIdLay.isEnabled = editMode
            binding.ixteNoYearLay.isEnabled = editMode
            binding.ixteNoColorLay.isEnabled = editMode
            binding.ixteNoPigeonTypeLay.isEnabled = editMode
            binding.ixteNoSexLay.isEnabled = editMode
            binding.ixteNoAddFather.isEnabled = editMode
            binding.ixteNoAddMother.isEnabled = editMode
            binding.ixteNoLoftNameLay.isEnabled = editMode
            binding.ixteNoPairCountLay.isEnabled = editMode
            binding.ixteNoNotesLay.isEnabled = editMode
            binding.ixteNoTormeNixAdd.visibility = if (editMode) View.VISIBLE else View.INVISIBLE
            binding.ixteNoSavePigeon.visibility = if (editMode) View.VISIBLE else View.INVISIBLE

            binding.ixteNoEditFab.visibility = if (editMode) View.INVISIBLE else View.VISIBLE
            binding.ixteNoTreeFab.visibility = if (editMode) View.INVISIBLE else View.VISIBLE
        }

        binding.ixteNoEditFab.setOnClickListener(ActionClickListener(0, this))
        binding.ixteNoTreeFab.setOnClickListener(ActionClickListener(1, this))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1000 matches pickImage; a cancelled pick leaves imageUri and the image
        // unchanged.
        if (resultCode == Activity.RESULT_OK &&
            requestCode == 1000
        ) {
            imageUri = data?.data

            Glide.with(this).load(imageUri).into(binding.ixteNoImage)
            // The image is marked as a local pick, so a tap opens it from imageUri.
            imageSource = 0
        }
    }

    fun fillForm(birdInfo: BirdInfo) {
        // imageSource moves to 1 only when the bird has a picture URL; otherwise the image view
        // keeps its previous state.
        if (birdInfo.pic.isNotEmpty()) {
            Glide.with(this).load(birdInfo.pic).into(binding.ixteNoImage)
            imageSource = 1
        }
        // Status codes map to radio ids the same way as in savePigeon: 0 alive, 1 dead, 2 sold, 3
        // missing.
        binding.ixteNoTypeRadioGroup.check(
            when (birdInfo.status) {
                0 -> R.id.add_pigeon_type_alive
                1 -> R.id.add_pigeon_type_dead
                2 -> R.id.add_pigeon_type_sold
                3 -> R.id.add_pigeon_type_missing
                else -> 0
            }
        )
        binding.ixteNoRingId.setText(birdInfo.ringNo)
        // The dropdown fields use setText with filter false, so no suggestion list opens while the
        // form is filled.
        binding.ixteNoYear.setText(birdInfo.year.toString(), false)
        binding.ixteNoPigeonType.setText(birdInfo.type)
        binding.ixteNoSex.setText(getSexTextFromInt(birdInfo.sex), false)
        binding.ixteNoColor.setText(birdInfo.color, false)
        binding.ixteNoLoftName.setText(birdInfo.loftName)
        binding.ixteNoNotes.setText(birdInfo.notes)
        binding.ixteNoPairCount.setText(birdInfo.pairNumber.toString())
    }

    fun pickImage() {
        // Picking is ignored outside edit mode, so in view mode a tap on an empty image does
        // nothing.
        if (viewModel.editMode.value!!) {
            // The picked image comes back in onActivityResult with request code 1000
            ImagePicker.with(this)
                .crop()
                .compress(200)
                .start(1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are required, and a fragment without them throws here. birdInfo is taken from
        // args only when fromPair is false, because fromPair data serves as a template for a new
        // bird.
        args = arguments?.let { IxteNoFragmentArgs.fromBundle(it) }!!
        if (!args.fromPair)
            birdInfo = args.birdInfo

        setHasOptionsMenu(true)
    }

    fun openImageFullScreen(link: String?) {
        val bundle = Bundle()
        bundle.putString("imageUri", imageUri.toString())
        // The link is null when the local pick is shown and holds birdInfo.pic otherwise.
        bundle.putString("imageLink", link)
        findNavController().navigate(
            R.id.action_ixteNoFragment_to_imageFullScreenFragment,
            bundle
        )
    }

    fun showTormeNixDialog(tormeNix: TormeNixModel?) {
        // The dialog gets the race entry, or null to add one, under param1 and the current edit
        // mode under param2. Its results come back through tormeNixListener.
        val editMode = viewModel.editMode.value!!
        val tormeNixFragment = TormeNixFragment(tormeNixListener)
        tormeNixFragment.arguments = Bundle().apply {
            putParcelable("param1", tormeNix)
            putBoolean("param2", editMode)
        }
        tormeNixFragment.show(requireActivity().supportFragmentManager, "dialog")
    }

    fun linkParents(birdInfo: BirdInfo) {
        // fType 1 means f holds a bird idRef, and the matching bird from the main list fills the
        // slot while the text is cleared. If no bird matches, both are cleared and the slot shows
        // "Add Father". Any other fType treats f as free text. The mother follows the same rule
        // with m, mType and ringNumber.
        if (birdInfo.fType == 1) {
            val reference = viewModelMain.birdInfos.value?.filter { it.idRef == birdInfo.f }

            if (reference.isNullOrEmpty()) {
                viewModel.setPigeonName("")
                viewModel.birdInfoLiveData.value = null
            } else {
                viewModel.setPigeonName("")
                viewModel.birdInfoLiveData.value = reference[0]
            }
        } else {
            viewModel.setPigeonName(birdInfo.f)
            viewModel.birdInfoLiveData.value = null
        }
        if (birdInfo.mType == 1) {
            val reference = viewModelMain.birdInfos.value?.filter { it.idRef == birdInfo.m }

            if (reference.isNullOrEmpty()) {
                viewModel.setRingNumber("")
                viewModel.selectedBirdInfo.value = null
            } else {
                viewModel.setRingNumber("")
                viewModel.selectedBirdInfo.value = reference[0]
            }
        } else {
            viewModel.setRingNumber(birdInfo.m)
            viewModel.selectedBirdInfo.value = null
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Share and delete apply only to an existing bird, so a new bird gets no menu.
        if (birdInfo != null) {
            inflater.inflate(R.menu.add_pigeon_menu, menu)
            inflater.inflate(R.menu.share_page, menu)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddPigeonBinding.inflate(inflater, container, false)

        sPreference = SPreference(requireContext())

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share_screen -> {
                ShareUtils.shareView(
                    binding.nestedScrollView,
                    requireContext(),
                    "Check Out My Pigeon"
                )
            }
            R.id.pigeon_delete -> {
                // A new bird has nothing to delete; the confirmation's Yes button hands off to
                // DeleteBirdClickListener.
                if (birdInfo == null) return true
                val dialog: AlertDialog = AlertDialog.Builder(requireContext())
                    .setTitle("Warning")
                    .setMessage("Do you want to delete this Pigeon Data?")
                    .setPositiveButton("Yes", DeleteBirdClickListener(this))
                    .setNegativeButton("No", DismissOnClickListener.instance)
                    .create()
                dialog.show()
            }
        }
        return false
    }

    val tormeNixListener: RaceHistoryListener = object : RaceHistoryListener {
        override fun onTormeNixSelected(tormeNixModel: TormeNixModel) {
            // Entries are tied to the saved bird's idRef, or to the reserved operationId for a
            // bird not yet saved.
            tormeNixModel.birdId = birdInfo?.idRef ?: run {
                viewModel.operationId
            }

            val list = viewModel.tormeNixLiveData.value?.toMutableList()

            list?.let {
                // An entry with the same id is replaced rather than duplicated. For example,
                // editing entry 7 in [5, 7] removes the old 7 and appends the new one before the
                // list is sorted by date.
                val old = it.filter {
                    it.id == tormeNixModel.id
                }

                if (old.isNotEmpty()) {
                    it.remove(old[0])
                }
                it.add(tormeNixModel)
            }

            viewModel.tormeNixLiveData.value = list?.sortedWith(RaceDateComparator())

            // The id is recorded even when the entry replaced an existing one.
            viewModel.selectedRaceIds.add(tormeNixModel.id)
        }

        override fun onTormeNixDelete(tormeNix: TormeNixModel) {
            val list = viewModel.tormeNixLiveData.value?.toMutableList()
            // The entry is removed by equality with the passed model, and the list is then sorted
            // again by date.
            list?.remove(tormeNix)
            viewModel.tormeNixLiveData.value = list?.sortedWith(RaceDateComparatorAlt())

            viewModel.tormeNixIdsToDelete.add(tormeNix.id)
        }
    }

    val raceActionListener: RaceHistoryActionListener = object : RaceHistoryActionListener {
        override fun onRaceSelected(tormeNixModel: TormeNixModel) {
            // The user cannot dismiss this dialog; it is passed to both result listeners, which
            // run on the main thread.
            val alertDialog = AlertDialog.Builder(requireContext())
                .setView(
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.al_waiting_dialog, null).apply {
                            findViewById<TextView>(R.id.al_waiting_message).text = "Opening Race"
                        })
                .setCancelable(false)
                .create()

            alertDialog.show()

            // This fetches the race document whose id is the entry's raceID.
            val task = viewModelMain.firestore.collection("Races")
                .document(tormeNixModel.raceID).get()
            task.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                RaceOpenSuccessListener(this@IxteNoFragment, alertDialog)
            )
            task.addOnFailureListener(
                TaskExecutors.MAIN_THREAD,
                RaceOpenFailureListener(this@IxteNoFragment, alertDialog)
            )
        }

        override fun onViewRace(tormeNixModel: TormeNixModel) {
            showTormeNixDialog(tormeNixModel)
        }
    }

    companion object {
        fun bindParentView(fragment: IxteNoFragment, birdInfo: BirdInfo?, parentCode: Int) {
            // parentCode 1 selects the father's image, name text, ♂ symbol and pigeonName
            // fallback; any other value selects the mother's, with the ringNumber fallback.
            val imageView = if (parentCode == 1) fragment.binding.ixteNoFatherImage
            else fragment.binding.ixteNoMotherImage

            val nameText = if (parentCode == 1) {
                fragment.binding.ixteNoFatherName
            } else fragment.binding.ixteNoMotherName

            val genderSymbol = if (parentCode == 1) "  ♂  " else "  ♀  "

            val backup = if (parentCode == 1) {
                viewModel(fragment).pigeonName
            } else viewModel(fragment).ringNumber
            val backupText = if (parentCode == 1) {
                "Add Father"
            } else "Add Mother"

            // There are three display states. A linked bird shows its picture, or a no-image icon,
            // with its ring number. With no link but fallback text, the no-image icon and the text
            // are shown. With neither, the add icon and "Add Father" or "Add Mother" appear, and a
            // mother with ringNumber "X" and no link reads "  ♀  X".
            if (birdInfo == null) {
                if (backup.isEmpty()) {
                    imageView.setImageResource(R.drawable.ic_add)
                    nameText.text = genderSymbol + backupText
                } else {
                    imageView.setImageResource(R.drawable.ic_no_image)
                    nameText.text = genderSymbol + backup
                }
            } else {
                if (birdInfo.pic.isEmpty()) {
                    imageView.setImageResource(R.drawable.ic_no_image)
                } else
                    Glide.with(fragment).load(birdInfo.pic).into(imageView)
                nameText.text = genderSymbol + birdInfo.ringNo
            }
        }

        private fun viewModel(fragment: IxteNoFragment): IxteNoViewModel {
            return fragment.viewModel
        }

        private fun viewModelMain(fragment: IxteNoFragment): MainActivityViewModel {
            return fragment.viewModelMain
        }

        const val DEFAULT_INDEX = 0

        fun showBirdPicker(fragment: IxteNoFragment, gender: Int) {
            // From_ID carries the current bird's idRef, or an empty string for a new bird; the
            // choice returns through birdSelectListener.
            ParentSelectionFragment(fragment.birdSelectListener)
                .apply {
                    arguments = Bundle().apply {
                        putString(
                            "From_ID",
                            if (fragment.birdInfo == null) "" else fragment.birdInfo!!.idRef
                        )
                        putInt("GENDER", gender)
                    }
                }.show(fragment.requireActivity().supportFragmentManager, "dialog")
        }
    }

    val birdSelectListener: StringIntCallback = object : StringIntCallback {
        override fun accept(name: String, type: Int) {
            // type 1 means name is a bird idRef: a match in the main list fills the slot chosen by
            // parentCode and clears its text. With no match, the id itself is kept as fallback
            // text. Any other type stores name as free text.
            if (type == 1) {
                val reference = viewModelMain(this@IxteNoFragment).birdInfos.value?.filter {
                    it.idRef == name
                }
                if (reference.isNullOrEmpty()) {
                    if (parentCode == 1) {
                        viewModel(this@IxteNoFragment).setPigeonName(name)
                        viewModel(this@IxteNoFragment).birdInfoLiveData.value = null
                    } else {
                        viewModel(this@IxteNoFragment).setRingNumber(name)
                        viewModel(this@IxteNoFragment).selectedBirdInfo.value = null
                    }
                } else {
                    if (parentCode == 1) {
                        viewModel(this@IxteNoFragment).setPigeonName("")
                        viewModel(this@IxteNoFragment).birdInfoLiveData.value = reference[0]
                    } else {
                        viewModel(this@IxteNoFragment).setRingNumber("")
                        viewModel(this@IxteNoFragment).selectedBirdInfo.value = reference[0]
                    }
                }
            } else {
                if (parentCode == 1) {
                    viewModel(this@IxteNoFragment).setPigeonName(name)
                    viewModel(this@IxteNoFragment).birdInfoLiveData.value = null
                } else {
                    viewModel(this@IxteNoFragment).setRingNumber(name)
                    viewModel(this@IxteNoFragment).selectedBirdInfo.value = null
                }
            }
        }
    }
}
