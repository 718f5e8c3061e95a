/*
 * Lets a user register a device for a race after a visible countdown. The race id, user id and
 * device id come from the intent extras in onCreate. A button tap starts a 15-second
 * CountDownTimer that shows the seconds left. When it finishes, the timer writes the device id
 * into the user's participant document under that race in Firestore and passes success to
 * RegisterSuccessListener on the main thread. The timer is kept in registerTimer so onDestroy can
 * cancel it.
 */
package com.dranolix.loftmanager.ui.dorvoFen.registerDevice

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import app.databinding.FullscreenBaseBinding
import app.race.register.RegisterSuccessListener
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.R
import com.google.android.gms.tasks.TaskExecutors

class RaceRegisterActivity : AppCompatActivity() {

    private lateinit var binding: FullscreenBaseBinding
    private var raceId: String = "NA";
    private var userId: String = ""
    private var deviceId: String = ""
    private val hideHandler = Handler()
    private var registerTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)


        binding = DataBindingUtil.setContentView(this, R.layout.activity_race_register)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // The !! makes a missing extra throw NullPointerException, so the activity must be started
        // with all three extras.
        raceId = intent.getStringExtra("raceid")!!
        userId = intent.getStringExtra("user")!!
        deviceId = intent.getStringExtra("deviceID")!!


        binding.raceRegButton.setOnClickListener {

            // Disabling the button stops a second tap from starting a second timer and a second
            // write.
            it.isEnabled = false;

            // It runs for 15000 ms with a tick every 1000 ms, and onTick shows whole seconds by
            // integer division, so 14999 ms left displays 14.
            val timer = object : CountDownTimer(15000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                    val text = StringBuilder().append("Registering in \n").append(
                            millisUntilFinished / 1000
                    ).toString()

                    binding.fullscreenContent.text = text

                }

                // The Firestore update happens only when the countdown runs to the end, so a timer
                // cancelled in onDestroy never writes.
                override fun onFinish() {

                    // store the device id on the user's entry of this race
                    FirebaseFirestore.getInstance().collection("Races").document(raceId).collection("RaceParti").document(userId)
                            .update(mapOf("deviceID" to deviceId))
                            .addOnSuccessListener(TaskExecutors.MAIN_THREAD, RegisterSuccessListener<Void>(this@RaceRegisterActivity))
                }

            }

            registerTimer = timer
            timer.start()

        }
    }

    override fun onDestroy() {
        // Cancelling here stops onFinish from firing after the activity is gone.
        registerTimer?.cancel()
        registerTimer = null
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
