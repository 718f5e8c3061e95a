/*
 * Forwards a click on a TormeNixModel item to TormeNixActionListener, calling onViewRace for type
 * 0 or onRaceSelected for type 1.
 */
package unnamed;

import android.view.View;

import com.dranolix.loftmanager.model.TormeNixModel;

import app.adapters.TormeNixActionListener;

public final class TormeNixClickListener implements View.OnClickListener {
    // Selects which listener action a click triggers.
    public final int type;
    public final Object listener;
    public final Object item;

    public TormeNixClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.listener = obj;
        this.item = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // Both branches pass the same stored item and differ only in the callback.
        if (i == 0) {
            ((TormeNixActionListener) this.listener).onViewRace((TormeNixModel) this.item);
        } else if (i == 1) {
            ((TormeNixActionListener) this.listener).onRaceSelected((TormeNixModel) this.item);
        } else {
            // Unknown types throw a NullPointerException.
            throw null;
        }
    }
}
