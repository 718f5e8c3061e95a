/*
 * Sends a tap on a history row's view-race button to the listener's onRaceSelected. Only the
 * TormeNix model inside the captured item is passed on.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.BirdAndTormeNix;

public final class ViewRaceClickListener
implements View.OnClickListener {
    public final TormeNixListener listener;
    public final BirdAndTormeNix item;

    @Override
    public final void onClick(View view) {
        // The bird info in the item is not passed, only its TormeNix model.
        this.listener.onRaceSelected(this.item.getTormeNixModel());
    }

    public ViewRaceClickListener(TormeNixListener listener, BirdAndTormeNix item) {
        this.listener = listener;
        this.item = item;
    }
}
