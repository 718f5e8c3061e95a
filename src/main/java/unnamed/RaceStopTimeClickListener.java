/*
 * Sets the stop time on a RaceStopTimeFragment. Type 0 opens a date picker. Types 1 and 2 build
 * the time from SystemClock.elapsedRealtime() plus the delta from TPreference.getTD(), zero the
 * seconds and milliseconds of the fragment's calendar, and pass the result to updateStopTime.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.dranolix.loftmanager.model.TPreference;
import com.dranolix.loftmanager.ui.dorvoFen.raceStopTime.RaceStopTimeFragment;

import java.util.Calendar;
import java.util.Objects;

import app.dorvofen.racestoptime.StopDateSetListener;

public final class RaceStopTimeClickListener implements View.OnClickListener {
    // 0 picks a date, 1 sets the stop time to now, 2 to one day ahead.
    public final int type;
    public final Object fragment;

    public RaceStopTimeClickListener(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // The picker starts on the current year, month and day (Calendar fields 1, 2 and 5), and
        // StopDateSetListener receives the chosen date.
        if (i == 0) {
            RaceStopTimeFragment raceStopTimeFragment = (RaceStopTimeFragment) this.fragment;
            int requestCode = RaceStopTimeFragment.REQUEST_CODE;
            // A null fragment fails here with NullPointerException, before any dialog is built.
            Objects.requireNonNull(raceStopTimeFragment);
            StopDateSetListener dateSetListener = new StopDateSetListener(raceStopTimeFragment);
            new DatePickerDialog(raceStopTimeFragment.B0(), dateSetListener, Calendar.getInstance().get(1), Calendar.getInstance().get(2), Calendar.getInstance().get(5)).show();
        } else if (i == 1) {
            Calendar calendar = ((RaceStopTimeFragment) this.fragment).getCalendar();
            Context context = ((RaceStopTimeFragment) this.fragment).B0();
            p.x.d.j.d(context, "requireContext()");
            p.x.d.j.e(context, "cc");
            long timeDelta = new TPreference(context).getTD();
            // elapsedRealtime counts milliseconds since boot. The stored delta from getTD is added
            // to it to form the calendar time.
            calendar.setTimeInMillis(SystemClock.elapsedRealtime() + timeDelta);
            ((RaceStopTimeFragment) this.fragment).getCalendar().set(14, 0);
            ((RaceStopTimeFragment) this.fragment).getCalendar().set(13, 0);
            // Fields 14 and 13 were zeroed above, so the time is truncated to the minute. For
            // example, 12:34:56.789 becomes 12:34:00.000 before updateStopTime.
            RaceStopTimeFragment raceStopTimeFragment2 = (RaceStopTimeFragment) this.fragment;
            raceStopTimeFragment2.updateStopTime(raceStopTimeFragment2.getCalendar().getTimeInMillis());
        } else if (i == 2) {
            Calendar calendar2 = ((RaceStopTimeFragment) this.fragment).getCalendar();
            Context context2 = ((RaceStopTimeFragment) this.fragment).B0();
            p.x.d.j.d(context2, "requireContext()");
            p.x.d.j.e(context2, "cc");
            long timeDelta2 = new TPreference(context2).getTD();
            // 86400000 ms is 24 hours, so the stop time is the same computed moment one day later,
            // then truncated to the minute.
            calendar2.setTimeInMillis(SystemClock.elapsedRealtime() + timeDelta2 + 86400000);
            ((RaceStopTimeFragment) this.fragment).getCalendar().set(14, 0);
            ((RaceStopTimeFragment) this.fragment).getCalendar().set(13, 0);
            RaceStopTimeFragment raceStopTimeFragment3 = (RaceStopTimeFragment) this.fragment;
            raceStopTimeFragment3.updateStopTime(raceStopTimeFragment3.getCalendar().getTimeInMillis());
        } else {
            // Types other than 0, 1 and 2 throw a NullPointerException.
            throw null;
        }
    }
}
