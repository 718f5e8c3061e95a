package app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.app.Service
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.dranolix.loftmanager.R

/**
 * A foreground service that stops itself once its running-task count reaches zero or below.
 */
abstract class BaseTaskService : Service() {

    private var taskCount = 0
    private val notificationManager: NotificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Synchronized so concurrent count changes are not lost.
     */
    @Synchronized
    fun changeTaskCount(change: Int) {
        Log.d("MyBaseTaskService", "changeNumberOfTasks:$taskCount:$change")
        taskCount += change
        if (taskCount <= 0) {
            Log.d("MyBaseTaskService", "stopping")
            // Passing true removes the progress notification when leaving the foreground.
            stopForeground(true)
            stopSelf()
        }
    }

    fun createNotificationChannel2() {
        // Create a notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("default", "Default", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun showProgressNotification(caption: String, completed: Long, total: Long) {
        // For example, 512 of 2048 gives 25. A total of 0 gives 0, which avoids dividing by zero.
        val percent = if (total > 0) ((100 * completed) / total).toInt() else 0
        createNotificationChannel2()
        val notification = NotificationCompat.Builder(this, "default")
            .setSmallIcon(R.drawable.ic_upload)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(caption)
            .setProgress(100, percent, false)
            .setOngoing(true)
            .setAutoCancel(false)
            .build()
        // The fixed id 2 makes each call update the same notification.
        startForeground(2, notification);
    }

    /** One more upload running: counted until changeTaskCount(-1) at its end. */
    fun taskStarted() {
        changeTaskCount(1)
    }

    /** Replaces the progress notification by the finished one, which opens intent when tapped. */
    fun showFinishedNotification(caption: String, intent: Intent, success: Boolean) {
        createNotificationChannel2()
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(this, "default")
            .setSmallIcon(R.drawable.ic_upload)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(caption)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // The finished notification gets its own id, so it stays after the progress one (id 2) goes.
        notificationManager.notify(if (success) 3 else 4, notification)
    }
}
