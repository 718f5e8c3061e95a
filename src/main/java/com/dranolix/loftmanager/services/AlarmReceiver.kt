/*
 * Handles broadcasts that either dismiss the app's reminder notification or post a breeding-pair
 * reminder. Every broadcast first makes sure the high-importance "important" channel exists. A
 * "Pair" broadcast then turns its pairType into a message and checks the matching user preference.
 * If that preference is on, it posts a notification that opens MainActivity. Both posting and
 * dismissing use notification id 1, so only one reminder shows at a time and "close" removes
 * whichever one is current.
 */
package com.dranolix.loftmanager.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dranolix.loftmanager.MainActivity
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.SPreference

class AlarmReceiver : BroadcastReceiver() {

    lateinit var cc: Context
    /**
     * Re-read on every onReceive, so it is valid only after the first broadcast with a non-null
     * context.
     */
    lateinit var manager: NotificationManager
    var pairInputRef: String? = null
    /**
     * The default of 2 lasts only until a "Pair" broadcast overwrites it.
     */
    var pairType: Int = 2

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null) {
            this.cc = context
            manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from API 26. Creating an existing channel again with the same id
            // does not reset its importance, so repeating this on each broadcast is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val id = "important"
                val name: CharSequence = "NEW REQUEST"

                val mChannel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
                mChannel.setShowBadge(true)

                manager.createNotificationChannel(mChannel)
            }
            if (intent != null) {
                // Intents without this extra only cause the channel to be created, and nothing
                // else happens.
                if (intent.hasExtra("fromNotification")) {
                    when (intent.getStringExtra("fromNotification")) {
                        "close" -> {
                            // Id 1 is the same id used by notify below, so this dismisses the pair
                            // reminder.
                            manager.cancel(1)
                        }
                        "Pair" -> {
                            if (intent.hasExtra("pairType")) {
                                // The fallback of 1 is used only when the extra exists but is not
                                // an int, because hasExtra has already confirmed it is present.
                                pairType = intent.getIntExtra("pairType", 1)
                                pairInputRef = intent.getStringExtra("PAIR_INPUT_REF")
                                // An unknown type, such as 4, gets empty text.
                                val msg = when (pairType) {
                                    1 -> "Your pair has hatched. Pls enter results"
                                    2 -> "Your Pair has been activated"
                                    3 -> "Time to put rings"
                                    else -> ""
                                }
                                val sPreference = SPreference(context)
                                // An unknown type falls back to the ring reminder's setting. For
                                // example, pairType 4 posts a notification with empty text
                                // whenever ring reminders are enabled.
                                val showRemainder = when (pairType) {
                                    1 -> sPreference.showRemainderForHatching()
                                    2 -> sPreference.showRemainderForActivation()
                                    3 -> sPreference.showRemainderForRing()
                                    else -> sPreference.showRemainderForRing()
                                }
                                if (showRemainder) {
                                    val i =
                                        Intent(context, MainActivity::class.java)
                                            .putExtra(
                                                "fromNotification",
                                                "Pair"
                                            )
                                            .putExtra(
                                                "PAIR_INPUT_REF",
                                                pairInputRef
                                            )
                                            .putExtra(
                                                "pairType",
                                                pairInputRef
                                            )
                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    // Request code 0 with FLAG_UPDATE_CURRENT means every reminder
                                    // shares one PendingIntent, and its extras are replaced by the
                                    // latest broadcast's extras.
                                    val pIntent = PendingIntent.getActivity(
                                        context,
                                        0,
                                        i,
                                        PendingIntent.FLAG_UPDATE_CURRENT
                                    )
                                    val soundUri =
                                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                                    // build notification
                                    val builder =
                                        NotificationCompat.Builder(context, "important")
                                    builder.setSmallIcon(R.drawable.ic_add)
                                    builder.setAutoCancel(true)
                                    builder.setContentTitle("Loft Manager")
                                    builder.setContentText(msg)
                                    builder.setContentIntent(pIntent)
                                    builder.setSound(soundUri)
                                    // The action reuses pIntent, so tapping the button does the
                                    // same as tapping the notification. An icon of 0 means the
                                    // action has no icon.
                                    builder.addAction(
                                        NotificationCompat.Action(
                                            0,
                                            "Enter Result",
                                            pIntent
                                        )
                                    )

                                    // Up to API 25 there are no channels, so the builder's
                                    // priority decides how intrusive the notification is. From API
                                    // 26 the channel's importance decides.
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                                        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                                    }
                                    // Posting under id 1 replaces any reminder already shown.
                                    manager.notify(1, builder.build())
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
