/*
 * On long press, passes the bound result to onResultLongClick and returns true. The press then
 * counts as consumed, so no ordinary click follows.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.races.ResultModel;

public final class ResultLongClickListener implements View.OnLongClickListener {

    public final ResultListener adapter;

    public final ResultModel model;

    @Override
    public final boolean onLongClick(View view) {
        adapter.onResultLongClick(model);
        return true;
    }

    public ResultLongClickListener(ResultListener adapter, ResultModel model) {
        this.adapter = adapter;
        this.model = model;
    }
}
