/*
 * Lets a club official fill in and publish a new race. The fragment-scoped CreateRaceViewModel
 * holds the date, start and end times (in minutes from midnight), the categories and the result
 * LiveData, while an activity-scoped ClubInfoViewModel supplies the current club. Pickers and
 * dialogs write back through listener classes that reach this fragment via the companion
 * accessors, and LiveData observers push the values back into the text fields. On create, the form
 * is checked, a RaceModel is built under a new Firestore document id, and a short Firebase Dynamic
 * Link is requested. Its success listener takes the race onward, while failure sets raceCreated to
 * "Failed" for the result observer.
 */
package com.dranolix.loftmanager.ui.clubs.createRace

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.CreateRaceBinding as FragmentCreateRaceBinding
import app.race.dialogs.CreateRaceDateSetListener
import app.race.dialogs.CreateRaceFragmentArgs
import app.race.dialogs.CreateRaceResultListener
import app.race.dialogs.CreateRaceTimeSetListener
import app.race.dialogs.CreateRaceViewModel
import app.race.dialogs.RaceLinkUploadListener
import app.club.listeners.ClubInfoViewModel
import app.util.DialogUtils
import app.util.SingleShotObserver
import com.google.android.material.chip.Chip
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.CatModel
import com.dranolix.loftmanager.model.races.FlyTimeModel
import com.dranolix.loftmanager.model.races.RaceModel
import java.util.Calendar
import java.util.TimeZone

@SuppressLint("SetTextI18n")
class CreateRaceFragment : Fragment() {

    private lateinit var viewModel: CreateRaceViewModel
    private lateinit var binding: FragmentCreateRaceBinding

    /**
     * Scoped to the activity's ViewModelStore, so it is the same ClubInfoViewModel instance other
     * fragments of that activity use; its clubInfo must already hold a value before the create
     * button is pressed.
     */
    private val viewModelMain by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            requireActivity().defaultViewModelProviderFactory
        )
            .get(ClubInfoViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding and viewLifecycleOwner exist when setObservers is
        // called. The navigation arguments must be present, or the non-null assertion throws
        // before any observer is attached.
        viewModel = ViewModelProvider(this).get(CreateRaceViewModel::class.java)
        val allConstants = arguments?.let { CreateRaceFragmentArgs.fromBundle(it) }
        viewModel.racerModel = allConstants!!.racerModel
        setObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreateRaceBinding.inflate(inflater, container, false)
        // Each control gets its own ClickHandler instance; the handler chooses its branch by
        // comparing the clicked view with the binding's views, so sharing one instance would
        // behave the same.
        binding.fromTimeInput.setOnClickListener(ClickHandler())
        binding.raceDateInput.setOnClickListener(ClickHandler())
        binding.toTimeInput.setOnClickListener(ClickHandler())
        binding.addNewCatButton.setOnClickListener(ClickHandler())
        binding.createRaceButton.setOnClickListener(ClickHandler())
        // Only the switch being turned on shows the non-cancelable warning. Choosing "No" sets the
        // switch back to off, which fires this listener again with false and returns at once;
        // "Ok,Enable" just closes the dialog and leaves it on.
        binding.singleDevice.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked)
                return@setOnCheckedChangeListener
            AlertDialog.Builder(requireContext())
                .setTitle("Warning!!")
                .setCancelable(false)
                .setMessage(
                    "If you enable this, Fanciers can't use multiple devices" +
                            " simultaneously.\n" +
                            "Only enable this option for single days races\n" +
                            "App don't recommend enabling this option"
                )
                .setNegativeButton(
                    "Ok,Enable"
                ) { dialog, _ ->
                    dialog?.dismiss()
                }
                .setPositiveButton("No") { _, _ ->
                    binding.singleDevice.isChecked = false
                }
                .create()
                .show()
        }
        return binding.root
    }

    private fun setObservers() {
        // Formats the stored epoch-millisecond date for the date field. A null value would throw
        // at the non-null assertion.
        viewModel.raceDate.observe(viewLifecycleOwner, { date ->
            binding.raceDateInput.setText(DialogUtils.formatDate(date!!, "dd-MMM-yyyy"))
        })
        // Type 0 makes the observer write into the start-time field, and any other type into the
        // end-time field.
        viewModel.fromTime.observe(
            viewLifecycleOwner, TimeTextObserver(
                0,
                this
            )
        )
        viewModel.toTime.observe(
            viewLifecycleOwner, TimeTextObserver(
                1,
                this
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun updateCategoryChips() {
        // Rebuilds the whole chip group from viewModel.categories on every call, so the chips
        // always mirror the list after each add or remove.
        binding.catAddChipGroup.removeAllViews()
        if (viewModel.categories.isNullOrEmpty()) return
        val inflater = LayoutInflater.from(binding.catAddChipGroup.context)

        // Convert strings to chips, then add all the chips to the group at once
        val children = viewModel.categories.map { category ->
            (inflater.inflate(R.layout.race_cat_chip, binding.catAddChipGroup, false) as Chip)
                .apply {
                    text = category
                    // The tag keeps the category text, so the close handler removes that exact
                    // string from the model and then redraws every chip.
                    tag = category
                    setOnCloseIconClickListener { chip ->
                        viewModel.categories.remove(chip.tag as String)
                        updateCategoryChips()
                    }
                }
        }

        children.forEach(
            binding.catAddChipGroup::addView
        )
    }

    private inner class ClickHandler : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v) {
                binding.raceDateInput -> {
                    // The calendar uses a fixed GMT+5:30 offset, so the year, month and day handed
                    // to the picker follow that offset, whatever the device time zone is.
                    val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
                    calendar.timeInMillis = viewModel.raceDate.value!!
                    // The date listener gets the same calendar and this fragment, so it can apply
                    // the picked day to the model.
                    val dateSetListener = CreateRaceDateSetListener(
                        this@CreateRaceFragment,
                        calendar
                    )
                    DatePickerDialog(
                        requireActivity(),
                        dateSetListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    ).show()
                }
                binding.fromTimeInput -> {
                    // Code 1 makes showTimePicker read fromTime and tells the time listener which
                    // value to change; code 2 goes to toTime.
                    showTimePicker(
                        this@CreateRaceFragment,
                        1
                    )
                }
                binding.toTimeInput -> {
                    showTimePicker(
                        this@CreateRaceFragment,
                        2
                    )
                }
                binding.addNewCatButton -> {
                    val context = requireContext()
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle("Enter New Category Name")

                    // Set up the input
                    val input = EditText(requireContext())
                    // Specify the type of input expected;
                    input.inputType = InputType.TYPE_CLASS_TEXT
                    builder.setView(input)

                    // Set up the buttons
                    builder.setPositiveButton(
                        "OK"
                    ) { _, _ ->
                        if (input.text.isNullOrEmpty())
                            return@setPositiveButton
                        viewModel.categories.add(input.text.toString())
                        updateCategoryChips()
                    }
                    builder.setNegativeButton(
                        "Cancel"
                    ) { dialog, _ ->
                        dialog.cancel()
                    }
                    builder.show()
                }
                binding.createRaceButton -> {
                    //region Null Checks
                    if (binding.raceName.text.isNullOrEmpty()) {
                        binding.raceName.error = "Empty"
                        return
                    }
                    if (binding.raceLocation.text.isNullOrEmpty()) {
                        binding.raceLocation.error = "Empty"
                        return
                    }
                    //endregion
                    val perMile = "${binding.dfl.text}".toIntOrNull() ?: 100
                    val hundredMile = "${binding.point.text}".toIntOrNull()
                        ?: 10
                    val raceName = binding.raceName.text.toString().trim()
                    val raceLocation = binding.raceLocation.text.toString().trim()
                    // Clears any result left from an earlier attempt before a new observer is
                    // attached for this one.
                    viewModel.raceCreated.value = null
                    val builder = AlertDialog.Builder(requireContext())
                    val view = LayoutInflater.from(requireContext())
                        .inflate(R.layout.al_waiting_dialog, null)
                    val message = view.findViewById<TextView>(R.id.al_waiting_message)
                    message.text = "Creating Race pls wait"
                    val dialog = builder.setView(view)
                        .setCancelable(false)
                        .create()
                    dialog.show()
                    // The waiting dialog is passed to the result listener, so the outcome written
                    // to raceCreated later by the success listener or the failure handler reaches
                    // the code that holds the dialog.
                    viewModel.raceCreated.observe(
                        viewLifecycleOwner,
                        SingleShotObserver(
                            viewModel.raceCreated,
                            CreateRaceResultListener(
                                this@CreateRaceFragment,
                                dialog
                            )
                        )
                    )
                    val state = viewModelMain.clubInfo.value!!
                    val singleDayMode = binding.singleDevice.isChecked
                    val secName = binding.secretoryName.text.toString()
                    val cats = mutableMapOf<String, CatModel>()
                    // With no user categories, one category keyed "A" is used. Otherwise each
                    // category's key is the character of categoryKeys at its position, so the
                    // third category takes the third character. The list must not be longer than
                    // categoryKeys, or substring would go out of range.
                    if (viewModel.categories.isNullOrEmpty()) {
                        cats["A"] = CatModel("A")
                    } else viewModel.categories.forEachIndexed { index, s ->
                        val name = viewModel.categoryKeys.substring(
                            index,
                            index + 1
                        )
                        cats[name] = CatModel(
                            name,
                            s
                        )
                    }
                    val raceDoc = viewModel.db.collection("Races").document()
                    // The creating user's uid fills the creator field and both user lists. The
                    // single flying-time window holds the start and end minutes, read here with
                    // non-null assertions.
                    val raceModel = RaceModel(
                        raceDoc.id,
                        state.name,
                        state.idRef,
                        raceName,
                        viewModel.raceDate.value!!,
                        raceLocation,
                        0.0,
                        0.0,
                        viewModel.user.uid,
                        listOf(viewModel.user.uid),
                        "",
                        "",
                        perMile,
                        hundredMile,
                        cats,
                        involved = listOf(viewModel.user.uid),
                        flyingTime = listOf(FlyTimeModel(viewModel.fromTime.value!!, viewModel.toTime.value!!)),
                        singleDevice = singleDayMode,
                        secretoryName = secName
                    )
                    // The Remote Config value AppLink becomes the Android fallback URL of the
                    // dynamic link.
                    val applink = FirebaseRemoteConfig.getInstance().getString("AppLink")
                    val link = Uri.Builder()
                        .scheme("https")
                        .authority(
                            "www.racingapp.example"
                        )
                        .appendPath("DATA")
                        .appendQueryParameter(
                            "CLUB",
                            "RACE"
                        )
                        .appendQueryParameter("ID", raceModel.idRef)
                        .build()
                    val dynamicLink =
                        FirebaseDynamicLinks.getInstance().createDynamicLink()
                            .setLink(link)
                            .setDomainUriPrefix("https://links.racingapp.example")
                            .setAndroidParameters(
                                DynamicLink.AndroidParameters
                                    .Builder("com.dranolix.loftmanager")
                                    .setFallbackUrl(Uri.parse(applink))
                                    .build()
                            )
                            .setSocialMetaTagParameters(
                                DynamicLink.SocialMetaTagParameters.Builder()
                                    .setTitle("RACE - ${raceModel.name}")
                                    .setDescription("Check this race")
                                    .build()
                            )
                            .buildShortDynamicLink()
                            .addOnSuccessListener(
                                RaceLinkUploadListener(viewModel, raceModel, raceDoc)
                            )
                    dynamicLink.addOnFailureListener {
                        viewModel.raceCreated.value = "Failed"
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        @JvmStatic
        fun getViewModel(fragment: CreateRaceFragment) = fragment.viewModel
        @JvmStatic
        fun getBinding(fragment: CreateRaceFragment) = fragment.binding
        private fun showTimePicker(
            fragment: CreateRaceFragment,
            time: Int
        ) {
            // Code 1 reads the start time and any other code reads the end time, both stored as
            // minutes after midnight.
            val minutes = when (time) {
                1 -> {
                    fragment.viewModel.fromTime.value!!
                }
                else -> {
                    fragment.viewModel.toTime.value!!
                }
            }
            val timeSetListener = CreateRaceTimeSetListener(
                fragment,
                time
            )
            // Splits minutes into picker fields: 570 gives 9 hours and 30 minutes. The last
            // argument, false, opens the picker in 12-hour mode.
            val hours24 = minutes / 60
            val mins = minutes % 60
            TimePickerDialog(
                fragment.requireContext(),
                timeSetListener,
                hours24,
                mins,
                false
            ).show()
        }
    }

    /**
     * Turns a minute count into "hh:mm am/pm" text for one of the two time fields, picked by type.
     */
    private class TimeTextObserver(
        private val type: Int,
        private val fragment: CreateRaceFragment
    ) :
        Observer<Int> {
        override fun onChanged(t: Int) {
            when (type) {
                0 -> {
                    val hours24 = t / 60
                    val mins = t % 60
                    var hours12 = hours24
                    var ampm = "am"
                    // Hours from 12 upward are pm, and only hours above 12 are reduced: 780
                    // minutes is 13:00 and shows "01:00 pm", while 720 stays "12:00 pm".
                    if (hours12 >= 12) {
                        if (hours12 > 12) hours12 -= 12
                        ampm = "pm"
                    }
                    val hrs = "%02d".format(hours12)
                    val min = "%02d".format(mins)
                    fragment.binding.fromTimeInput.setText(
                        "$hrs:$min $ampm"
                    )
                }
                else -> {
                    // The same conversion as the branch above, but the text goes into the end-time
                    // field: 1290 minutes is 21:30 and shows "09:30 pm".
                    val hours24 = t / 60
                    val mins = t % 60
                    var hours12 = hours24
                    var ampm = "am"
                    if (hours12 >= 12) {
                        if (hours12 > 12) hours12 -= 12
                        ampm = "pm"
                    }
                    val hrs = "%02d".format(hours12)
                    val min = "%02d".format(mins)
                    fragment.binding.toTimeInput.setText(
                        "$hrs:$min $ampm"
                    )
                }
            }
        }
    }
}
