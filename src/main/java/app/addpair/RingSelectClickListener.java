/*
 * Chooses which ring number to open a pair with from the fragment's two ring fields: with both
 * filled it asks the user through a dialog whose choice RingSelectDialogListener forwards,
 * otherwise it navigates directly.
 */
package app.addpair;

import android.app.AlertDialog;
import android.view.View;

import com.dranolix.loftmanager.model.PairModel;
import com.dranolix.loftmanager.ui.addPair.AddPairFragment;

public final class RingSelectClickListener implements View.OnClickListener {
    public final AddPairFragment fragment;
    public final PairModel pair;

    public RingSelectClickListener(AddPairFragment fragment, PairModel pair) {
        this.fragment = fragment;
        this.pair = pair;
    }

    @Override
    public final void onClick(View v) {
        String ring1 = String.valueOf((fragment.binding.addPairRing1.getText()));
        String ring2 = String.valueOf((fragment.binding.addPairRing2.getText()));
        boolean hasRing1 = ring1.length() > 0;
        boolean hasBothRings = false;
        String[] ringNos;
        // Only when both fields are non-empty is there a choice to offer.
        if (hasRing1 && ring2.length() > 0) {
            hasBothRings = true;
        }
        AddPairFragment addPairFragment;
        PairModel pairModel;
        if (hasBothRings) {
            addPairFragment = fragment;
            pairModel = pair;
            // The same array is given to the dialog items and to the listener, so the tapped index
            // picks the matching ring.
            ringNos = new String[] {ring1, ring2};
            (new AlertDialog.Builder(addPairFragment.requireContext())).setTitle("Select Ring No.").setItems(ringNos, new RingSelectDialogListener(addPairFragment, pairModel, ringNos)).create().show();
        } else if (ring1.length() > 0) {
            fragment.navigateToIxteNo(pair, ring1);
        } else if (ring2.length() > 0) {
            fragment.navigateToIxteNo(pair, ring2);
        } else {
            // With both fields empty, navigation still happens, with an empty ring number.
            fragment.navigateToIxteNo(pair, "");
        }

    }
}
