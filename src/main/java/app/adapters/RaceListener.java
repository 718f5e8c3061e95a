/*
 * Receives the race of a tapped card or of a long-pressed card.
 */
package app.adapters;

import com.dranolix.loftmanager.model.races.RaceModel;

public interface RaceListener {
    void onRaceClick(RaceModel raceModel);
    void onRaceLongClick(RaceModel raceModel);
}
