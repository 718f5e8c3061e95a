/*
 * Shows and edits a race's settings as a preference screen backed by the activity-scoped
 * RaceDetailViewModel and the Firestore "Races" collection. On creation it inflates the preference
 * XML, stores its destination id in the view model and binds the preferences, then rebinds each
 * time catLive emits so summaries and listeners follow the current race and category. Numeric and
 * text settings go through showEditDialog, which writes the new value to the race document and
 * updates the matching summary locally. Tag color uses a color picker fed by remote config, while
 * board time and stop time navigate to other destinations. raceLive must already hold a value when
 * binding runs, since every handler reads it with !!.
 */
package com.dranolix.loftmanager.ui.dorvoFen.settings

import android.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.approval.RaceDetailViewModel
import app.race.settings.RaceColorSelectedHandler
import app.util.OkDialogListener.INSTANCE as OkDialogListener
import com.github.dhaval2404.colorpicker.MaterialColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dranolix.loftmanager.R

class RaceSettingsFragment : PreferenceFragmentCompat() {

    /**
     * Firestore handle used by showEditDialog to update fields on the race document whose id is
     * idRef.
     */
    val firestore = FirebaseFirestore.getInstance()
    /**
     * Scoped to the hosting activity, so raceLive, catLive and isAdmin are read from the same
     * instance other destinations of that activity share.
     */
    val viewModel by activityViewModels<RaceDetailViewModel>()

    /**
     * Assigned in bindPreferences on every rebind; the edit dialogs later write to their summaries
     * directly.
     */
    private lateinit var boardTimePref: Preference
    lateinit var dfl: Preference
    lateinit var tagColor: Preference
    lateinit var stopTime: Preference
    lateinit var point: Preference
    lateinit var secName: Preference

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.race_preferences, rootKey)
        viewModel.intLive.value = R.id.raceSettingsFragment
        bindPreferences()
        // Each category change reruns the binding, which refreshes summaries and replaces the
        // click listeners on the same preferences.
        viewModel.catLive.observe(this, {
            bindPreferences()
        })
    }

    /**
     * code picks the field to write: 1 writes dfl, 2 writes points, 3 writes secretoryName; type
     * becomes the EditText input type. Nothing opens while the race status is 4.
     */
    fun showEditDialog(initialText: String, title: String, code: Int, type: Int) {
        val race = viewModel.raceLive.value!!
        if (race.status == 4) return
        val mAlert = AlertDialog.Builder(requireContext()).apply {
            setTitle(title)
            val inputText = EditText(requireContext()).apply {
                inputType = type
                setText(initialText)
            }
            setView(inputText)
            setPositiveButton("OK") { dialog, which ->
                if (inputText.text.isNullOrEmpty()) {
                    AlertDialog.Builder(requireContext())
                        .setMessage("Can't be empty")
                        .setNegativeButton("Ok", OkDialogListener).show()
                } else {
                    if (code == 1) {
                        // Input that is not a valid Int falls back to 100, e.g. 99999999999 saves
                        // dfl as 100 and shows "100 Meters".
                        val dfl = inputText.text.toString().toIntOrNull() ?: 100
                        firestore.collection("Races").document(viewModel.raceLive.value!!.idRef).update(
                            mapOf("dfl" to dfl)
                        )
                        // The qualifier reaches the field, since the local dfl shadows it.
                        this@RaceSettingsFragment.dfl.summary = "$dfl Meters"
                    } else if (code == 2) {
                        // There is no fallback here, so text toIntOrNull cannot parse is written
                        // as null.
                        val points = inputText.text.toString().toIntOrNull()

                        firestore.collection("Races").document(viewModel.raceLive.value!!.idRef).update(
                            mapOf("points" to points)
                        )
                        point.summary = points.toString()
                    } else if (code == 3) {
                        val secName = inputText.text.toString()
                        this@RaceSettingsFragment.secName.summary = secName
                        firestore.collection("Races").document(viewModel.raceLive.value!!.idRef).update(
                            mapOf("secretoryName" to secName)
                        )
                    }
                }
            }
            setNegativeButton("Cancel", CancelClickListener)
        }
        mAlert.show()
    }

    /**
     * Looks up all six preferences by key, throwing through !! if a key is absent from
     * race_preferences, then fills the summaries from the current race.
     */
    private fun bindPreferences() {
        boardTimePref = findPreference("race_board_time")!!
        dfl = findPreference("race_dfl")!!
        tagColor = findPreference("race_tag_color")!!
        stopTime = findPreference("race_stop_time")!!
        point = findPreference("race_point")!!
        secName = findPreference("secretory_name")!!

        val race = viewModel.raceLive.value!!
        dfl.summary = "${race.dfl} Meters"
        // Shows "Not Set" when the race has no points value.
        point.summary = if (race.points != null) "${race.points}" else "Not Set"
        secName.summary = race.secretoryName
        // Tag color is read-only at status 4 and needs at least two categories; the handler
        // consumes the click in every branch.
        tagColor.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val racev = viewModel.raceLive.value!!
            if (racev.status == 4) {
                true
            } else {
                if (racev.cat.size < 2) {
                    AlertDialog.Builder(requireContext())
                        .setMessage("Allowed for only multiple category races")
                        .setNegativeButton("Ok", OkDialogListener).show()
                    return@OnPreferenceClickListener true
                }
                // The remote string holds colors separated by "?"; entries Color.parseColor
                // rejects are dropped, so "#FF0000?x?#00FF00" yields two colors.
                val tagColors = FirebaseRemoteConfig.getInstance().getString("TagColor")
                val remoteConfig = tagColors.split("?")
                    .filterTo(mutableListOf()) {
                        try {
                            Color.parseColor(it)
                            true
                        } catch (e: Exception) {
                            //tag color is invalid
                            false
                        }
                    }
                val builder = MaterialColorPickerDialog
                    .Builder(requireActivity())                        // Pass Activity Instance
                    .setTitle("Select Tag Color for ${viewModel.catLive.value!!.name}")
                    .setColorShape(ColorShape.SQAURE)
                    .setColors(remoteConfig)
                    .setColorListener(RaceColorSelectedHandler(this))
                // If the raw remote string already contains the category's color it becomes the
                // default as is; otherwise it is appended to the list and made default only when
                // it parses.
                val catColor = viewModel.catLive.value!!.color
                if (!catColor.isNullOrEmpty()) {
                    if (tagColors.contains(catColor)) {
                        builder.setDefaultColor(catColor)
                    } else {
                        try {
                            Color.parseColor(catColor)
                            remoteConfig.add(catColor)
                            builder.setColors(remoteConfig)
                            builder.setDefaultColor(catColor)
                        } catch (e: Exception) {
                            //category tag color is invalid, no default color
                        }
                    }
                }
                val dialog = builder.build()
                dialog.show()
                true
            }
        }
        // Board time opens its dialog for every user, whatever the race status.
        boardTimePref.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            findNavController().navigate(R.id.action_raceSettingsFragment_to_flyingTimeDialog, Bundle())
            true
        }
        // Non-admin users return here, so dfl, point, stopTime and secName get no click listener
        // from this call.
        if (!viewModel.isAdmin) return
        dfl.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val racev = viewModel.raceLive.value!!
            showEditDialog("${racev.dfl}", "Allowed distance from loft range", 1, InputType.TYPE_CLASS_NUMBER)
            true
        }
        point.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val racev = viewModel.raceLive.value!!
            // A race without points starts the dialog at 10.
            showEditDialog("${racev.points ?: 10}", "Point for 1st placement", 2, InputType.TYPE_CLASS_NUMBER)
            true
        }
        stopTime.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val racev = viewModel.raceLive.value!!
            // Navigation is skipped at status 4, but the click is still consumed.
            if (racev.status != 4)
                findNavController().navigate(R.id.action_raceSettingsFragment_to_raceStopTimeFragment, Bundle())
            true
        }
        secName.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            val racev = viewModel.raceLive.value!!
            showEditDialog(racev.secretoryName, "Enter New Secretory Name", 3, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
            true
        }
    }
}
