/*
 * Handles a tap in the ring-choice dialog built by RingSelectClickListener.
 */
package app.addpair;

import android.content.DialogInterface;

import com.dranolix.loftmanager.model.PairModel;
import com.dranolix.loftmanager.ui.addPair.AddPairFragment;

/**
 * Passes the ring the user tapped to navigateToIxteNo together with the pair.
 */
public final class RingSelectDialogListener implements DialogInterface.OnClickListener {
    public final AddPairFragment fragment;
    public final PairModel pair;
    public final String[] rings;

    public RingSelectDialogListener(
            AddPairFragment fragment,
            PairModel pair,
            String[] strings
    ) {
        this.fragment = fragment;
        this.pair = pair;
        this.rings = strings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AddPairFragment addPairFragment = fragment;
        PairModel pairModel = pair;
        // which is the tapped item's position and is valid as an index because rings is the same
        // array given to setItems; for items {"A1", "B2"}, a tap on the second gives which 1 and
        // ring "B2".
        String ringNo = rings[which];
        addPairFragment.navigateToIxteNo(pairModel, ringNo);
    }
}
