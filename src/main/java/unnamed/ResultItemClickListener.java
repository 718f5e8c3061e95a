/*
 * Forwards clicks on a pending-request row to ResultActionListener. Each click passes the stored
 * ResultModel together with the row holder's binding to one of four callbacks chosen by type.
 */
package unnamed;

import android.view.View;

import com.dranolix.loftmanager.model.races.ResultModel;

import app.adapters.PendingRequestAdapter;
import app.adapters.ResultActionListener;

public final class ResultItemClickListener implements View.OnClickListener {
    // Selects which listener action a click triggers.
    public final int type;
    /**
     * holder must be a PendingRequestAdapter.PendingRequestViewHolder. Its binding is read at
     * click time, not at construction.
     */
    public final Object holder;
    public final Object listener;
    public final Object item;

    public ResultItemClickListener(int i2, Object obj, Object obj2, Object obj3) {
        this.type = i2;
        this.holder = obj;
        this.listener = obj2;
        this.item = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = this.type;
        // 0 opens, 1 edits, 2 selects and 3 shares the result. Every branch passes the same
        // binding.
        if (i2 == 0) {
            ((ResultActionListener) this.listener).onResultOpen((ResultModel) this.item, ((PendingRequestAdapter.PendingRequestViewHolder) this.holder).binding);
        } else if (i2 == 1) {
            ((ResultActionListener) this.listener).onResultEdit((ResultModel) this.item, ((PendingRequestAdapter.PendingRequestViewHolder) this.holder).binding);
        } else if (i2 == 2) {
            ((ResultActionListener) this.listener).onResultSelect((ResultModel) this.item, ((PendingRequestAdapter.PendingRequestViewHolder) this.holder).binding);
        } else if (i2 == 3) {
            ((ResultActionListener) this.listener).onResultShare((ResultModel) this.item, ((PendingRequestAdapter.PendingRequestViewHolder) this.holder).binding);
        } else {
            // Types outside 0 to 3 throw a NullPointerException.
            throw null;
        }
    }
}
