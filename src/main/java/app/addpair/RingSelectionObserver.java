/*
 * Routes a date chosen in a Material date picker to one of two date slots in the add-pair view
 * model.
 */
package app.addpair;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.dranolix.loftmanager.ui.addPair.AddPairFragment;

public final class RingSelectionObserver<S> implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final int ringNumber;
    public final AddPairFragment fragment;

    public RingSelectionObserver(AddPairFragment fragment, int ringNumber) {
        this.fragment = fragment;
        this.ringNumber = ringNumber;
    }

    @Override
    public final void onPositiveButtonClick(Long it) {
        // Only ringNumber 1 selects firstDate; every other value, not just 2, goes to secondDate.
        if (this.ringNumber == 1) {
            AddPairFragment.getViewModel(fragment).firstDate.k(it);
        } else {
            AddPairFragment.getViewModel(fragment).secondDate.k(it);
        }
    }
}
