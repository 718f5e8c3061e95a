/*
 * Stores the date picked in a Material date picker as the fragment's raceDate, then refreshes its
 * date text.
 */
package app.tormenix.ui.delete;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class TimestampObserver<S> implements MaterialPickerOnPositiveButtonClickListener<Long> {

    public TimestampObserver(TormeNixFragment fragment) {
        this.fragment = fragment;
    }

    public final TormeNixFragment fragment;

    @Override
    public void onPositiveButtonClick(Long it) {
        // Assigned before updateDateText so the refresh shows the new value.
        fragment.raceDate = it;
        fragment.updateDateText();
    }
}
