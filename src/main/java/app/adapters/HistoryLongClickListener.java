/*
 * Turns a long press on a bird history card into a call to the listener's onHistoryDelete for the
 * item captured at bind time.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.BirdAndTormeNix;

public final class HistoryLongClickListener
implements View.OnLongClickListener {
    public final TormeNixListener listener;
    public final BirdAndTormeNix item;

    @Override
    public final boolean onLongClick(View view) {
        this.listener.onHistoryDelete(this.item);
        // Returning true marks the long press as handled, so no ordinary click is delivered after
        // it.
        return true;
    }

    public HistoryLongClickListener(TormeNixListener listener, BirdAndTormeNix item) {
        this.listener = listener;
        this.item = item;
    }
}
