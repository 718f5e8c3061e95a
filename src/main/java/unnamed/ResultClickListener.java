/*
 * Forwards a click on a result item to ResultActionListener, calling onResultDetails for type 0 or
 * onResultDelete for type 1 with the stored ResultModel.
 */
package unnamed;

import android.view.View;

import com.dranolix.loftmanager.model.races.ResultModel;

import app.adapters.ResultActionListener;

public final class ResultClickListener implements View.OnClickListener {
    // Selects which listener action a click triggers.
    public final int type;
    public final Object listener;
    public final Object item;

    public ResultClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.listener = obj;
        this.item = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        // listener and item are cast on each click, so wrong types surface only as
        // ClassCastException at click time.
        if (i == 0) {
            ((ResultActionListener) this.listener).onResultDetails((ResultModel) this.item);
        } else if (i == 1) {
            ((ResultActionListener) this.listener).onResultDelete((ResultModel) this.item);
        } else {
            // Unknown types throw a NullPointerException.
            throw null;
        }
    }
}
