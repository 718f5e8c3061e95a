/*
 * Routes clicks to a LiberationFragment, either validating its coordinates or opening its time
 * picker depending on the type given at construction.
 */
package unnamed;

import android.view.View;

import com.dranolix.loftmanager.ui.dorvoFen.liberation.LiberationFragment;

public final class LiberationClickListener implements View.OnClickListener {
    // 0 and 1 validate coordinates, 2 shows the time picker.
    public final int type;
    public final Object fragment;

    public LiberationClickListener(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // Types 0 and 1 make the identical validateCoordinates call and differ only in the number
        // passed to the constructor.
        if (i == 0) {
            LiberationFragment.validateCoordinates((LiberationFragment) this.fragment);
        } else if (i == 1) {
            LiberationFragment.validateCoordinates((LiberationFragment) this.fragment);
        } else if (i == 2) {
            // Type 2 calls showTimePicker on the cast fragment.
            LiberationFragment liberationFragment = (LiberationFragment) this.fragment;
            int requestCode = LiberationFragment.REQUEST_CODE;
            liberationFragment.showTimePicker();
        } else {
            // Unknown types throw a NullPointerException.
            throw null;
        }
    }
}
