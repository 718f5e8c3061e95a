/*
 * Forwards a tap on a final result row to the adapter's click listener, along with the result
 * model captured when the listener was created.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.races.FinalResultModel;

public final class FinalResultClickListener
implements View.OnClickListener {
    public final ResultListAdapter adapter;
    public final FinalResultModel model;

    @Override
    public final void onClick(View view) {
        // The listener is read from the adapter when the tap happens, not stored here.
        adapter.clickListener.onResultClick(model);
    }

    public FinalResultClickListener(ResultListAdapter adapter, FinalResultModel model) {
        this.adapter = adapter;
        this.model = model;
    }
}
