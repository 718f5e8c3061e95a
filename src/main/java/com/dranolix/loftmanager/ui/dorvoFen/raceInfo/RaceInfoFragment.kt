/*
 * Shows one race's details and participants, driven by LiveData held in an activity-scoped
 * RaceDetailViewModel. onCreateView inflates the binding and starts listening for racers.
 * onActivityCreated then observes raceModel, catLive and partiList, each of which can call
 * refreshParticipants to rebuild the participant list adapter and the conveyor and admin labels.
 * Taps on a racer open their coordinates in maps, while taps on a racer's image give admins an
 * action dialog and give everyone else the tag gallery. The binding must exist before
 * onActivityCreated runs, and raceModel must already hold a value by then, because the edit-button
 * setup reads it with !!.
 */
package com.dranolix.loftmanager.ui.dorvoFen.raceInfo

import android.app.AlertDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.adapters.RacerItemCallback
import app.adapters.RacerListAdapter2
import app.approval.RaceDetailViewModel
import app.databinding.RaceInfoBinding as FragmentRaceInfoBinding
import app.race.gallery.TagGalleryDialogFragment
import app.dorvofen.raceinfo.RaceViewModel as RaceInfoViewModel
import app.dorvofen.raceinfo.RacerActionsListener
import app.util.OkDialogListener.INSTANCE as OkDialogListener
import app.util.ReportHelper
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.model.races.RacerModelSmall
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class RaceInfoFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRaceInfoBinding
    /**
     * Scoped to the activity, so fragments in the same activity share its raceModel, catLive and
     * partiList.
     */
    val viewModelMain: RaceDetailViewModel by activityViewModels()
    /**
     * Created in onActivityCreated and given the latest raceModel on each emission.
     */
    lateinit var viewModel: RaceInfoViewModel

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Returns quietly while partiList is null, but after that raceModel must be non-null or
         * the !! throws. A new adapter is built on every call instead of updating the existing
         * one.
         */
        fun refreshParticipants(fragment: RaceInfoFragment) {
            if (fragment.viewModelMain.partiList.value == null) {
                return
            }
            val raceModel = fragment.viewModelMain.raceModel.value!!
            val racers = fragment.viewModelMain.partiList.value!!.values.toList()
            val catModel = fragment.viewModelMain.catLive.value
            val catModelStopModel = catModel?.stopModel
            // Only stop type 3 passes a ratio to the participant list
            val catRatio: Double? =
                if (catModelStopModel != null && catModelStopModel.type == 3)
                    catModelStopModel.ratio else null
            // The count is the number of map values, so each uid key is counted once.
            fragment.binding.partiCount.text = "Participants - ${racers.size}"
            fragment.binding.partiRecycle.adapter =
                RacerListAdapter2(
                    racers,
                    fragment.racerListener, false, null, raceModel, catRatio
                )
            // The supervisor's username shows only if the supervisor is also a key in the
            // participant map; otherwise the label reads "Not Set".
            fragment.binding.conveyor.text =
                if (fragment.viewModelMain.partiList.value!!.containsKey(raceModel.supervisorUID))
                    fragment.viewModelMain.partiList.value!![raceModel.supervisorUID]!!.username
                else "Not Set"
            // Each admin found in the map adds their name and a comma, so two admins give "a,b,"
            // with a trailing comma. Admins who are not participants are skipped, and no matches
            // leaves the text empty.
            var adminNames = ""
            for (admin in raceModel.admins) {
                if (fragment.viewModelMain.partiList.value!!.containsKey(admin)) {
                    adminNames += fragment.viewModelMain.partiList.value!![admin]!!.username + ','
                }
            }
            fragment.binding.admins.text = adminNames
        }

        /**
         * Passes the racer's uid to the gallery dialog under the "item_count" key.
         */
        @JvmStatic
        fun showRacerDetails(
            fragment: RaceInfoFragment,
            racerModelSmall: RacerModelSmall
        ) {
            TagGalleryDialogFragment().apply {
                arguments = bundleOf("item_count" to racerModelSmall.uid)
            }.show(fragment.requireActivity().supportFragmentManager, "dialog")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(RaceInfoViewModel::class.java)
        // Records the current destination in the shared view model.
        viewModelMain.intLive.value = R.id.nav_race_home
        viewModelMain.raceModel.observe(viewLifecycleOwner, Observer { raceModel ->
            viewModel.raceModel = raceModel
            binding.raceName.text = raceModel.name
            binding.raceLocation.text = raceModel.locationName
            binding.clubName.text = raceModel.clubName
            binding.racePoint.text = raceModel.points?.toString() ?: "Points not set"
            binding.dfl.apply {
                text = "${raceModel.dfl} meters"
            }
            binding.libDate.apply {
                val currentTimestamp = raceModel.raceDate
                // The zone is fixed at GMT+5:30 whatever the device zone is. For example, raceDate
                // 0 is 05:30 on 1 January 1970 there, which gives "01-Jan-1970" in an English
                // locale.
                val timezone = TimeZone.getTimeZone("GMT+5:30")
                val sdf =
                    SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
                sdf.timeZone = timezone

                // The calendar returns the same millis it was given, so the output depends only on
                // the timestamp and the formatter's zone.
                val calendar = Calendar.getInstance(timezone)
                calendar.timeInMillis = currentTimestamp
                text = sdf.format(calendar.timeInMillis)
            }
            binding.singleDevice.apply {
                text = if (raceModel.singleDevice) "Yes" else "No"
            }
            // Refreshes so the conveyor and admin labels follow changes to supervisorUID and
            // admins.
            refreshParticipants(this)
        })
        viewModelMain.catLive.observe(viewLifecycleOwner, Observer { catModel1 ->
            binding.raceCat.text = catModel1!!.name
            binding.libTime.apply {
                val currentTimestamp = catModel1.raceStartTime
                // A category whose start time is null shows "Race Not started" instead of a time.
                text = if (currentTimestamp == null) {
                    "Race Not started"
                } else  {
                    val timezone = TimeZone.getTimeZone("GMT+5:30")
                    val sdf =
                        SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                    sdf.timeZone = timezone

                    val calendar = Calendar.getInstance(timezone)
                    calendar.timeInMillis = currentTimestamp
                    sdf.format(calendar.timeInMillis)
                }
            }
            // Only stop type 3 triggers a refresh, because that is the only case in which
            // refreshParticipants passes a ratio to the adapter.
            if (catModel1.stopModel != null) {
                if (catModel1.stopModel!!.type == 3)
                    refreshParticipants(this)
            }

        })
        viewModelMain.partiList.observe(viewLifecycleOwner, Observer {
            refreshParticipants(this)
        })
        // Checked once during setup: the button is hidden for non-admins and for races with status
        // 3 or higher.
        if (viewModelMain.isAdmin && viewModelMain.raceModel.value!!.status < 3) {
            binding.editParti.visibility = View.VISIBLE
            binding.editParti.setOnClickListener {
                // Checked again on click because the status can rise after the button has been set
                // up.
                if (viewModelMain.raceModel.value!!.status > 2) {
                    AlertDialog.Builder(requireContext())
                        .setMessage("Can't add participants after race is over")
                        .setNegativeButton("Ok", OkDialogListener)
                        .show()
                    return@setOnClickListener
                }
                val navController = findNavController()
                val raceModel = viewModelMain.raceModel.value!!
                val args = Bundle()
                // Chooses putParcelable or putSerializable from RaceModel's declared type, and
                // throws if RaceModel implements neither.
                if (Parcelable::class.java.isAssignableFrom(RaceModel::class.java)) {
                    args.putParcelable("raceModel", raceModel as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(RaceModel::class.java)) {
                        throw UnsupportedOperationException(
                            RaceModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    args.putSerializable("raceModel", raceModel as Serializable)
                }
                args.putBoolean("fromClub", false)
                navController.navigate(
                    R.id.action_nav_race_home_to_selectPartiForRaceFragment,
                    args
                )
            }
        } else {
            binding.editParti.visibility = View.INVISIBLE
        }
        // Tapping the ID label shows the race's idRef in a dialog.
        binding.raceInfoIdLabel.setOnClickListener {
            AlertDialog.Builder(requireContext()).setMessage(viewModelMain.raceModel.value!!.idRef)
                .setNegativeButton("Ok", OkDialogListener).show()
        }
    }


    /**
     * Shared by every adapter that refreshParticipants builds, so its callbacks always read the
     * current shared view model state.
     */
    private val racerListener = object : RacerItemCallback {
        override fun onRacerSelected(
            racerModelSmall: RacerModelSmall,
            imageView: ImageView
        ) {

        }

        override fun onRacerClicked(racerModelSmall: RacerModelSmall) {
            // Opens maps at the racer's lat/lon, labelled with their username.
            ReportHelper(requireActivity()).openInMaps(
                racerModelSmall.lat, racerModelSmall.lon,
                racerModelSmall.username
            )
        }



        override fun onRacerImageClicked(
            racerModelSmall: RacerModelSmall,
            imageView: ImageView
        ) {
            if(viewModelMain.isAdmin) {
                val raceModel = viewModelMain.raceModel.value!!
                // Each toggle label reflects the racer's current role, so the same option either
                // grants or removes it.
                val vText = if (raceModel.admins.contains(racerModelSmall.uid)) "Remove Admin" else "Make Admin"
                val cText = if (raceModel.supervisorUID == racerModelSmall.uid) "Remove Conveyor" else "Make Conveyor"
                val viewsText = "View TAG Gallery"
                val birdsText = "View Birds"
                val kText = "Kick Out"
                val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                // The array order sets the index that RacerActionsListener receives: 0 admin, 1
                // conveyor, 2 kick out, 3 tag gallery, 4 birds.
                val options = arrayOf<CharSequence>(vText, cText, kText, viewsText, birdsText)
                builder.setTitle("What to do with ${racerModelSmall.username}?").setItems(
                    options, RacerActionsListener(
                        this@RaceInfoFragment,
                        racerModelSmall
                    )
                )
                builder.create()
                builder.show()
            } else {
                showRacerDetails(this@RaceInfoFragment, racerModelSmall)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil
            .inflate(
                inflater,
                R.layout.fragment_race_info,
                container,
                false
            )

        // Called before the observers are attached in onActivityCreated, so partiList can start
        // filling early.
        viewModelMain.listenToRacers()
        // Needed for onCreateOptionsMenu to be called and the race settings menu to appear.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.race_settings, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.race_setting_option) {
            findNavController().navigate(R.id.action_nav_race_home_to_raceSettingsFragment, bundleOf())
        }
        // Returns false even after navigating, so the selection is not reported as handled.
        return false
    }
}
