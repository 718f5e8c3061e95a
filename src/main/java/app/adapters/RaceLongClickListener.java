/*
 * On long press, sends the bound race to the adapter's listener through onRaceLongClick and
 * returns true. The press then counts as consumed, so no ordinary click follows.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.races.RaceModel;

public final class RaceLongClickListener implements View.OnLongClickListener {

    public final RaceAdapter adapter;

    public final RaceModel model;

    @Override
    public final boolean onLongClick(View view) {
        adapter.clickListener.onRaceLongClick(model);
        return true;
    }

    public RaceLongClickListener(RaceAdapter adapter, RaceModel model) {
        this.adapter = adapter;
        this.model = model;
    }
}
