/*
 * Builds the settings screen for the signed-in user. It shows account details from Firebase Auth
 * and the activity's view model, the locally stored notification time, and three day counts, and
 * lets the user edit them. onCreatePreferences inflates the preference XML, reads the user and
 * SPreference, and fills every summary; it must run before any click, because the lateinit fields
 * are set only there. onPreferenceTreeClick routes each click by key: day counts and the name go
 * through showInputDialog, the time goes to a TimePickerDialog, and the sign-out keys end the
 * session. Saving a day count restarts SetAllAlarmService.
 */
package com.dranolix.loftmanager.ui.settings

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.SPreference
import com.dranolix.loftmanager.services.SetAllAlarmService
import app.util.DialogUtils
import app.viewmodel.MainActivityViewModel
import app.settings.listeners.NameSavedListener
import app.settings.listeners.SettingsTimeListener
import app.settings.listeners.SignOutListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.FieldValue

class SettingsFragment : PreferenceFragmentCompat() {


    /**
     * All of these are assigned in onCreatePreferences; touching one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sPreference: SPreference
    lateinit var user: FirebaseUser
    lateinit var namePref: Preference
    lateinit var timeHourPref: Preference
    lateinit var activationPref: Preference
    lateinit var hatchingPref: Preference
    lateinit var ringPref: Preference
    /**
     * Obtained from the activity's ViewModelProvider, so this fragment shares the instance, and
     * its userModel, with the host activity and its other fragments.
     */
    lateinit var viewModelMain: MainActivityViewModel

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)
        viewModelMain = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        sPreference = SPreference(requireContext())
        // This screen needs a signed-in user with a display name, plus a loaded
        // userModel in the activity-scoped view model; if any is null, these !! calls throw.
        user = FirebaseAuth.getInstance().currentUser!!
        // Every key looked up here must exist in root_preferences, otherwise findPreference
        // returns null and the !! throws.
        namePref = findPreference("name")!!
        namePref.summary = user.displayName!!
        findPreference<Preference>("phno")!!.summary = user.phoneNumber
        findPreference<Preference>("account_expiry")!!.summary =
            DialogUtils.formatDate(viewModelMain.userModel.value!!.endTime.time, "dd/MMM/yyyy")
        // The stored hour is a count of minutes since midnight, as formatTime and the picker split
        // it by 60; for example 810 becomes 13:30 and shows as "01:30 pm".
        val hourTime = sPreference.hour
        timeHourPref = findPreference("timeHour1")!!
        timeHourPref.summary = formatTime(hourTime)
        activationPref = findPreference("activation1")!!
        activationPref.summary = sPreference.activation.toString() + " days"
        hatchingPref = findPreference("hatching1")!!
        hatchingPref.summary = sPreference.hatching.toString() + " days"
        ringPref = findPreference("ring1")!!
        ringPref.summary = sPreference.ring.toString() + " days"
        // The version text is a fixed string; it is not read from the package info.
        findPreference<Preference>("appVersion")!!.summary = "1.2.5"
    }

    /**
     * The change code picks what is saved: 1 is activation, 2 is hatching, 3 is ring, all parsed
     * as Int days, and 4 is the display name. An empty field saves nothing for any code, and a
     * non-numeric entry saves nothing for codes 1 to 3.
     */
    fun showInputDialog(name: String, dialogTitle: String, change: Int, inputType: Int) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(dialogTitle)
        val editText = EditText(requireContext())
        editText.inputType = inputType
        editText.setText(name)
        builder.setView(editText)
        builder.setPositiveButton("OK") { _: DialogInterface, _: Int ->
            if (editText.text.isNotEmpty()) {
                // A day count too large for an Int saves nothing either
                if (change in 1..3 && editText.text.toString().toIntOrNull() == null) return@setPositiveButton
                // Any code outside 1 to 4 matches no branch, so OK just closes the dialog.
                when (change) {
                    1 -> {
                        // store the new activation days and reschedule the alarms
                        val days = editText.text.toString().toInt()
                        sPreference.putActivation(days)
                        activationPref.summary = "$days days"
                        // The new value is stored before the service starts, so the restart
                        // happens after the save.
                        restartAlarmService()
                    }

                    2 -> {
                        // store the new hatching days and reschedule the alarms
                        val days = editText.text.toString().toInt()
                        sPreference.putHatching(days)
                        hatchingPref.summary = "$days days"
                        restartAlarmService()
                    }

                    3 -> {
                        // store the new ring days and reschedule the alarms
                        val days = editText.text.toString().toInt()
                        sPreference.putRing(days)
                        ringPref.summary = "$days days"
                        restartAlarmService()
                    }

                    4 -> {
                        // save the new name to Firestore and to the auth profile
                        val myName = editText.text.toString()
                        if (myName.isNotEmpty()) {
                            val context = requireContext()
                            val view = LayoutInflater.from(context)
                                .inflate(R.layout.al_waiting_dialog, null)
                            val text = view.findViewById<TextView>(R.id.al_waiting_message)
                            text.text = "Changing Name pls wait"
                            // The waiting dialog cannot be cancelled by the user; it is dismissed
                            // on the failure path below, and on success it is handed to
                            // NameSavedListener.
                            val alertDialog =
                                AlertDialog.Builder(context).setView(view).setCancelable(false)
                                    .create()
                            alertDialog.show()
                            val map = mapOf("name" to myName)
                            val userRef =
                                FirebaseFirestore.getInstance().collection("User").document(user.uid)
                            // The Firestore update's result is not observed; the waiting dialog
                            // follows only the Auth profile update.
                            userRef.update(map)
                            val changeNameRequest = UserProfileChangeRequest.Builder().setDisplayName(myName).build()
                            // Both listeners run on the main thread executor, so they can dismiss
                            // the dialog and show a Toast directly.
                            user.updateProfile(changeNameRequest)
                                .addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                                    NameSavedListener(this, myName, alertDialog))
                                .addOnFailureListener(TaskExecutors.MAIN_THREAD) { e ->
                                    alertDialog.dismiss()
                                    Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                                }
                        }
                    }
                }
            }
        }

        // Cancel uses the shared stateless listener object rather than a new lambda per dialog.
        builder.setNegativeButton("Cancel", CancelDialogListener)

        builder.show()
    }

    @SuppressLint("DefaultLocale")
    fun formatTime(totalMinutes: Int): String {
        // Worked examples: 0 gives "00:00 am", 720 gives "12:00 pm", 1439 gives 23 h 59 m, which
        // shows as "11:59 pm".
        val hour = totalMinutes / 60
        val minut = totalMinutes % 60
        // isPM is decided from the 24-hour value before the hour is shifted below.
        val isPM = hour >= 12
        var formattedMinutes = String.format("%02d", minut)
        var formattedHour = String.format("%02d", hour)
        // Only hours above 12 are shifted, so 12 stays "12" with "pm", while 13 becomes "01".
        if (hour > 12)
            formattedHour = String.format("%02d", hour - 12)
        val time = "$formattedHour:$formattedMinutes " + if (isPM) "pm" else "am"
        return time
    }

    /**
     * The intent carries no extras; the service is simply started again after a value changes.
     */
    fun restartAlarmService() {
        val serviceIntent =
            Intent(requireActivity(), SetAllAlarmService::class.java)
        requireActivity().startService(serviceIntent)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        when (preference.key) {
            "DARK_THEME" -> {
                // The stored dark-mode flag is read when the preference is clicked and applied to
                // the whole app's night mode.
                if (sPreference.isDarkMode())
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                else
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            "timeHour1" -> {
                val timeSetListener =
                    SettingsTimeListener(this)
                // get time
                val hour = sPreference.hour / 60
                val minuted = sPreference.hour % 60
                TimePickerDialog(requireContext(), timeSetListener, hour, minuted, false).show()
            }
            "name" -> {
                val name1=user.displayName
                showInputDialog(name1!!, "Enter Your New Name", 4, InputType.TYPE_CLASS_TEXT)
            }
            "signout" -> {
                // This signs out only on this device, then finishes the host activity.
                FirebaseAuth.getInstance().signOut()
                requireActivity().finish()
            }
            "signoutAll" -> {
                val context = requireContext()
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.al_waiting_dialog, null)
                val text = view.findViewById<TextView>(R.id.al_waiting_message)
                text.text = "Signing You Out pls wait..."
                val alertDialog =
                    AlertDialog.Builder(context).setView(view).setCancelable(false).create()
                alertDialog.show()
                // Signing out everywhere writes a server-side timestamp to passwordTime on the
                // user's document. Success goes to SignOutListener with the waiting dialog;
                // failure dismisses it and shows the error.
                val map = mapOf("passwordTime" to FieldValue.serverTimestamp())
                val userRef =
                    FirebaseFirestore.getInstance().collection("User").document(user.uid)
                userRef.update(map)
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                        SignOutListener(
                            this,
                            alertDialog
                        )
                    )
                    .addOnFailureListener(TaskExecutors.MAIN_THREAD) { e ->
                        alertDialog.dismiss()
                        Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                    }
            }
            "checkUpdate"->{
                // The link comes from Remote Config. If no app can handle the resulting URI,
                // startActivity throws, and the message is shown as a Toast.
                val uri: Uri = Uri.parse(FirebaseRemoteConfig.getInstance().getString("AppLink"))
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(goToMarket)
                }  catch (e: Exception) {
                    Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
                }
            }
            "activation1" -> {
                // The three day-count keys pass the current stored value as the prefilled text and
                // use a number-only keyboard.
                showInputDialog(
                    "${sPreference.activation}",
                    "Activation days after first egg",
                    1,
                    InputType.TYPE_CLASS_NUMBER
                )
            }
            "hatching1" ->
                showInputDialog(
                    "${sPreference.hatching}",
                    "Hatching days after first egg",
                    2,
                    InputType.TYPE_CLASS_NUMBER
                )

            "ring1" ->
                showInputDialog(
                    "${sPreference.ring}",
                    "Day to Wear ring after first egg",
                    3,
                    InputType.TYPE_CLASS_NUMBER
                )

        }
        return super.onPreferenceTreeClick(preference)

    }

    /**
     * A single stateless object serves every dialog's Cancel button; it calls cancel on the dialog
     * that was clicked.
     */
    object CancelDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.cancel()
        }
    }

    /**
     * Only calls super; the fragment adds no teardown of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
