/*
 * Applies a time chosen in a time picker to the start or the end of the selected day's flying
 * window in FlyingTimeDialog. The time is stored as minutes in the FlyTimeModel at index dayNumber
 * minus one. A start later than the stored end, or an end earlier than the stored start, is
 * rejected with a message dialog and nothing changes. After a valid change, dayNumber is given its
 * own value again so its observers refresh.
 */
package ui.racetime.flying;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TimePicker;

import com.dranolix.loftmanager.model.races.FlyTimeModel;
import com.dranolix.loftmanager.ui.dorvoFen.flyingTime.FlyingTimeDialog;

import java.util.List;

import app.util.OkDialogListener;
import app.ui.helpers.UiHelper;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

public final class FlyingTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final FlyingTimeDialog dialog;
    /**
     * A value of 1 selects the start time; any other value edits the end time.
     */
    public final int isStartTime;

    @Override
    public final void onTimeSet(TimePicker timePicker, int h, int m) {
        // minutes since midnight
        int i = h * 60 + m;
        // With the minutes computed above, 07:30 becomes 7*60+30 = 450.
        if (this.isStartTime == 1) {
            FlyingTimeDialog dialog = this.dialog;
            List<FlyTimeModel> flyTimes = dialog.flyTimes;
            Object day = dialog.dayNumber.getValue();
            Intrinsics.checkNotNull(day);
            // dayNumber is 1-based, so day 1 reads element 0; a start equal to the end passes,
            // e.g. start 600 with end 600 is accepted.
            if (flyTimes.get(((Number) day).intValue() - 1).getEnd() < i) {
                String message = "Start time can't be greater than end time";
                String positiveText = "Ok";
                DialogInterface.OnClickListener onOk = OkDialogListener.INSTANCE;
                Context cc = this.dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(cc, "requireContext()");
                UiHelper.createMessageDialog(cc, message).setNegativeButton(positiveText, onOk).show();
                return;
            }

            FlyingTimeDialog current = this.dialog;
            List<FlyTimeModel> currentTimes = current.flyTimes;
            Object currentDay = current.dayNumber.getValue();
            Intrinsics.checkNotNull(currentDay);
            currentTimes.get(((Number) currentDay).intValue() - 1).setStart(i);
        } else {
            FlyingTimeDialog dialog = this.dialog;
            List<FlyTimeModel> flyTimes = dialog.flyTimes;
            Object day = dialog.dayNumber.getValue();
            Intrinsics.checkNotNull(day);
            // Mirrors the start check: an end equal to the start is allowed and only a strictly
            // earlier end is refused.
            if (flyTimes.get(((Number) day).intValue() - 1).getStart() > i) {
                String message = "End time can't be lesser than start time";
                String positiveText = "Ok";
                DialogInterface.OnClickListener onOk = OkDialogListener.INSTANCE;
                Context cc = this.dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(cc, "requireContext()");
                UiHelper.createMessageDialog(cc, message).setNegativeButton(positiveText, onOk).show();
                return;
            }

            FlyingTimeDialog current = this.dialog;
            List<FlyTimeModel> currentTimes = current.flyTimes;
            Object currentDay = current.dayNumber.getValue();
            Intrinsics.checkNotNull(currentDay);
            currentTimes.get(((Number) currentDay).intValue() - 1).setEnd(i);
        }

        MutableLiveData dayNumber = this.dialog.dayNumber;
        // LiveData.setValue notifies active observers even when the value is unchanged, so the
        // edited times redraw without switching day.
        dayNumber.setValue(dayNumber.getValue());
    }

    public FlyingTimeSetListener(FlyingTimeDialog dialog, int isStartTime) {
        this.dialog = dialog;
        this.isStartTime = isStartTime;
    }
}
