/*
 * Schedules or cancels three exact wake-up alarms for each pair. Each alarm is a broadcast to
 * AlarmReceiver that carries the pair's idRef and a type number. onStartCommand either handles one
 * PairModel passed in the intent, or, with no such extra or a null intent, loads pairs from the
 * database in a coroutine and schedules each one. scheduleAlarms derives the times from
 * SPreference, and setAlarm arms or cancels each alarm. onCreate must run first, because it sets
 * the preference and AlarmManager fields the others read.
 */
package com.dranolix.loftmanager.services

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.util.DialogUtils
import com.dranolix.loftmanager.database.LocalDatabase
import com.dranolix.loftmanager.model.PairModel
import com.dranolix.loftmanager.model.SPreference
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetAllAlarmService : Service() {

    private lateinit var alarmManager: AlarmManager
    private val DEFAULT_CODE = 0
    private lateinit var sPreference: SPreference

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    fun scheduleAlarms(pairModel: PairModel) {

        val currentDate = System.currentTimeMillis()
        val isValidForActivation = pairModel.idRef.isNotEmpty()


        // The base time is the first-egg day with its clock time replaced by sPreference.hour,
        // read as minutes since midnight, so 450 gives 07:30; seconds and milliseconds stay as in
        // firstEggDate. With no firstEggDate the base is 0, so all three times fall near the
        // epoch, are already past, and every alarm is cancelled.
        val hatchingOffset = pairModel.firstEggDate?.let {
            val duration = sPreference.hour
            val calendar: Calendar = Calendar.getInstance(Locale.getDefault())
            calendar.timeInMillis = it
            val hours = duration / 60
            val minute = duration - (hours * 60)
            calendar.set(Calendar.HOUR_OF_DAY, hours)
            calendar.set(Calendar.MINUTE, minute)
            calendar.timeInMillis
        } ?: 0

        // Each alarm fires a preference-given number of days after the base, so activation 5 adds
        // 432,000,000 ms. It is armed only while that moment is still ahead and the pair has an
        // idRef; otherwise it is cancelled. The activation alarm sends type 2 with code suffix 1,
        // while the hatching alarm sends type 1 with suffix 2.
        setAlarm(
            sPreference.activation.toLong() * 24 * 60 * 60 * 1000 + hatchingOffset,
            DialogUtils.parseCodeFromTime(createdTime = pairModel.createdTime, 1),
            2,
            pairModel,
            currentDate <= sPreference.activation.toLong() * 24 * 60 * 60 * 1000 + hatchingOffset && isValidForActivation
        )

        setAlarm(
            sPreference.hatching.toLong() * 24 * 60 * 60 * 1000 + hatchingOffset,
            DialogUtils.parseCodeFromTime(createdTime = pairModel.createdTime, 2),
            1,
            pairModel,
            currentDate <= sPreference.hatching.toLong() * 24 * 60 * 60 * 1000 + hatchingOffset && isValidForActivation
        )

        setAlarm(
            sPreference.ring.toLong() * 24 * 60 * 60 * 1000 + hatchingOffset,
            DialogUtils.parseCodeFromTime(createdTime = pairModel.createdTime, 3),
            3,
            pairModel,
            currentDate <= sPreference.ring.toLong() * 24 * 60 * 60 * 1000 + hatchingOffset && isValidForActivation
        )

    }

    private fun setAlarm(
        time: Long,
        uniqueCode: Int,
        type: Int,
        pairModel: PairModel,
        mode: Boolean
    ) {
        // The request code identifies the PendingIntent. The same code with FLAG_UPDATE_CURRENT
        // replaces the extras of an earlier alarm, so rescheduling a pair overwrites it rather
        // than adding a second one, and the cancel branch removes the alarm armed before.
        val intent = Intent(this, AlarmReceiver::class.java)
        intent.putExtra("fromNotification", "Pair")
        intent.putExtra("pairType", type)
        intent.putExtra("PAIR_INPUT_REF", pairModel.idRef)
        val pendingIntent =
            PendingIntent.getBroadcast(
                this,
                uniqueCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        if (mode)
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        else {
            pendingIntent.cancel()
            alarmManager.cancel(pendingIntent)
        }
    }

    override fun onCreate() {
        sPreference = SPreference(this)
        alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    override fun onStart(intent: Intent?, startId: Int) {


    }

    private fun setUpAlarm() {
        val pairDao = LocalDatabase.getInstance(application).raceDao()

        GlobalScope.launch {

            // Look back one extra day before the ring period
            val currentDate = System.currentTimeMillis() - 24 * 60 * 60 * 1000L
            // The lower bound passed to the dao is now minus one day minus the ring days, so ring
            // 18 reaches 19 days back.
            val range =
                sPreference.ring.toLong() * 24 * 60 * 60 * 1000
            val start = currentDate - range
            pairDao.getAllFollowUpIdList(start)?.forEach {
                scheduleAlarms(it)
            }
            // stopSelf runs on the main thread after all pairs are handled, including when the dao
            // returns null.
            withContext(Dispatchers.Main) {
                stopSelf()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when {
            intent != null -> {
                if (intent.hasExtra(PAIR_MODEL)) {

                    // Scheduling here runs on the thread that called onStartCommand, and the
                    // service stops right after.
                    val pairModel = intent.getParcelableExtra<PairModel>(PAIR_MODEL)!!
                    scheduleAlarms(pairModel)
                    stopSelf()
                } else {
                    setUpAlarm()
                }
            }
            else -> {
                setUpAlarm()
            }
        }

        // A sticky restart delivers a null intent, which takes the database rescan path.
        return START_STICKY
    }

    companion object {
        private const val PAIR_MODEL = "pairModel"
    }
}
