package app.util;

import android.content.Context;
import android.os.SystemClock;

import com.dranolix.loftmanager.model.TPreference;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

/**
 * TimeHelper Class
 * Converts in date-time format
 */
public final class TimeHelper {

    public static final TimeHelper instance = new TimeHelper();
    /**
     * Converts the time in milliseconds to a date-time format
     *
     * @param milliSeconds time in milliseconds
     * @param dateFormat   format in which it needs to be converted
     * @param timezone     replaced by "Asia/Kolkata" when bit 4 of mask is set, otherwise by null
     * @return converted date-time
     */
    public static String formatDate(TimeHelper timeHelper, long milliSeconds, String dateFormat, String timezone,int mask) {
        // The timezone argument is always replaced: only the bit of value 4 in mask selects
        // Asia/Kolkata, and any other mask leaves it null.
        if ((mask & 4) != 0) {
            timezone = "Asia/Kolkata";
        } else {
            timezone = null;
        }
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        SimpleDateFormat formater = new SimpleDateFormat(dateFormat);
        formater.setTimeZone(TimeZone.getTimeZone(timezone));
        // The Calendar round trip returns the same milliseconds, so only the formatter's zone
        // decides the local time shown.
        Calendar calender = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calender, "calender");
        calender.setTimeInMillis(milliSeconds);
        String format = formater.format(calender.getTimeInMillis());
        Intrinsics.checkNotNullExpressionValue(format, "formater.format(calender.timeInMillis)");
        return format;
    }

    /**
     * The time in the default zone, Asia/Kolkata.
     */
    public static String formatDate(long milliSeconds, String dateFormat) {
        return formatDate(instance, milliSeconds, dateFormat, null, 4);
    }

    /**
     * Adds the stored getTD value to time since boot, for example 5000 + 200 = 5200.
     */
    public final long getElapsedRealtimeWithOffset(Context context) {
        Intrinsics.checkNotNullParameter(context, "cc");
        long td = (new TPreference(context)).getTD();
        return (SystemClock.elapsedRealtime() + td);
    }

}
