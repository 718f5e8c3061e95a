/*
 * On tap, sends the race bound to the card to the adapter's RaceListener through onRaceClick. The
 * listener is read from the adapter when the tap happens.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.races.RaceModel;

public final class RaceClickListener implements View.OnClickListener {

    public final RaceAdapter adapter;

    public final RaceModel model;

    @Override
    public final void onClick(View view) {
        adapter.clickListener.onRaceClick(model);
    }

    public RaceClickListener(RaceAdapter adapter, RaceModel model) {
        this.adapter = adapter;
        this.model = model;
    }
}
