/*
 * Builds and shows AlertDialogs, formats epoch millis as text, and turns a creation time into a
 * numeric code. The dialog helpers differ only in their buttons. The nested listener classes are
 * passed as those buttons' click handlers. The activation dialog needs an Activity because its
 * positive button starts a view intent.
 */
package app.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dranolix.loftmanager.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object DialogUtils {

    /**
     * JvmOverloads gives Java callers overloads for the defaulted arguments. The output zone is
     * set on the formatter. For example, time 0 in UTC with the default pattern gives
     * 01-Jan-1970,00:00:00, with the month abbreviation taken from the default locale.
     */
    @JvmOverloads fun formatDate(
            time: Long,
            dateFormat: String = "dd-MMM-yyyy,HH:mm:ss",
            timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        sdf.timeZone = timeZone
        val calendar = Calendar.getInstance(timeZone)
        calendar.timeInMillis = time
        return sdf.format(calendar.timeInMillis)
    }


    /**
     * The dismiss listener runs however the dialog closes, including through the Ok button or a
     * back press.
     */
    fun showMessageDialog(cc: Context, msg: String, title: String? = null,listener: DialogInterface.OnDismissListener?=null) {
        AlertDialog.Builder(cc)
                .setMessage(msg)
                .setNegativeButton("Ok", OkDialogListener())
                .setTitle(title)
                .setOnDismissListener(listener)
                .show()
    }

    /**
     * Show the Dialog Message
     *
     * @param title the Title of the message
     * @param msg   The message to display to the user
     * @param cc    The Context
     */
    fun showDialog(
            cc: Context,
            msg: String,
            title: String? = null,
            posLis: DialogInterface.OnClickListener,
            posName: String = "Yes",
            negName: String = "No"

    ) {
        val d = AlertDialog.Builder(cc)
                .setMessage(msg)
                .setPositiveButton(posName, posLis)
                .setNegativeButton(negName, DismissClickListener())
        // The title is set only when non-null. The negative button just dismisses through
        // DismissClickListener.
        if (title != null)
            d.setTitle(title)
        d.show()
    }

    /**
     * Cancelable, so a back press or an outside touch closes it without any button running.
     */
    fun showActivateAccountDialog(cc: Activity, msg: String) {
        AlertDialog.Builder(cc)
                .setMessage(msg)
                .setCancelable(true)
                .setPositiveButton("Activate Account", ActivateAccountClickListener(cc))
                .setNegativeButton("Close", CloseClickListener())
                .create()
                .show()
    }

    /**
     * Dismisses the dialog on click.
     */
    private class DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    class CloseClickListener : DialogInterface.OnClickListener {
        companion object {
            /**
             * A shared instance exposed as a static field for Java callers.
             */
            @JvmField val CLOSE = CloseClickListener()
        }

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    class ActivateAccountClickListener(private val activity: Activity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // The link is read from Remote Config at click time. The dialog is dismissed after the
            // activity is started.
            val url = FirebaseRemoteConfig.getInstance().getString("ContactWhatsAppLink")
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            activity.startActivity(i)
            dialog.dismiss()
        }
    }

    /**
     * Not cancelable, so the caller must dismiss it. It is returned unshown, so the caller must
     * also call show().
     */
    fun createWaitingDialog(cc: Context, message: String?): AlertDialog {
        val v = LayoutInflater.from(cc).inflate(R.layout.al_waiting_dialog, null)
        val pB = v.findViewById<TextView>(R.id.al_waiting_message)
        pB.text = message
        return AlertDialog.Builder(cc).setView(v).setCancelable(false).create()
    }

    /**
     * Drops the first five digits of createdTime and appends userCode when present. For example,
     * 1712345678901 gives 45678901, and with userCode 42 it gives "4567890142". That exceeds
     * Int.MAX_VALUE, so toInt throws NumberFormatException.
     */
    fun parseCodeFromTime(createdTime:Long,userCode:Int?):Int{
        var ts = createdTime.toString()
        val s = ts.substring(5)
        if(userCode==null) {
            return s.toInt()
        }
        else{
            ts = StringBuilder(s).append(userCode.toString()).toString()
            return ts.toInt()
        }
    }

}
