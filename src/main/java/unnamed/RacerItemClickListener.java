/*
 * Forwards a click on a racer item to one of three RacerActionListener callbacks, chosen by type
 * and always passing the stored RacerModelSmall.
 */
package unnamed;

import android.view.View;

import com.dranolix.loftmanager.model.races.RacerModelSmall;

import app.adapters.RacerActionListener;

public final class RacerItemClickListener implements View.OnClickListener {
    // Selects which listener action a click triggers.
    public final int type;
    public final Object listener;
    public final Object item;

    public RacerItemClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.listener = obj;
        this.item = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // 0 calls onRacerClick, 1 onRacerLongClick and 2 onRacerAction. Even type 1 fires on an
        // ordinary click, since only onClick is implemented.
        if (i == 0) {
            ((RacerActionListener) this.listener).onRacerClick((RacerModelSmall) this.item);
        } else if (i == 1) {
            ((RacerActionListener) this.listener).onRacerLongClick((RacerModelSmall) this.item);
        } else if (i == 2) {
            ((RacerActionListener) this.listener).onRacerAction((RacerModelSmall) this.item);
        } else {
            // Unknown types throw a NullPointerException.
            throw null;
        }
    }
}
