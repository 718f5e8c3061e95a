/*
 * Declares the three callbacks a racer row can trigger, each receiving the racer model of that
 * row.
 */
package app.adapters;

import com.dranolix.loftmanager.model.races.RacerModelSmall;

public interface RacerActionListener {
    public void onRacerAction(RacerModelSmall racer);

    public void onRacerClick(RacerModelSmall racer);

    public void onRacerLongClick(RacerModelSmall racer);
}
