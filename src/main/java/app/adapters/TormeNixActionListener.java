/*
 * Declares the callbacks a TormeNix row can trigger, each receiving the row's model.
 */
package app.adapters;

import com.dranolix.loftmanager.model.TormeNixModel;

public interface TormeNixActionListener {
    public void onRaceSelected(TormeNixModel tormeNix);

    public void onViewRace(TormeNixModel tormeNix);
}
