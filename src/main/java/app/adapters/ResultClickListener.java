/*
 * On tap, passes the result bound to the card to onResultClick of the ResultListener held in the
 * field named adapter.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.races.ResultModel;

public final class ResultClickListener implements View.OnClickListener {

    public final ResultListener adapter;

    public final ResultModel model;

    @Override
    public final void onClick(View view) {
        adapter.onResultClick(model);
    }

    public ResultClickListener(ResultListener adapter, ResultModel model) {
        this.adapter = adapter;
        this.model = model;
    }
}
