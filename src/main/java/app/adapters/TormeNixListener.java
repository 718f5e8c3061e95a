/*
 * Declares callbacks for tapping or long-pressing a BirdAndTormeNix entry, each given the entry's
 * card view, for selecting a TormeNixModel, and for deleting an entry.
 */
package app.adapters;

import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.model.BirdAndTormeNix;
import com.dranolix.loftmanager.model.TormeNixModel;

public interface TormeNixListener {
    void onHistoryClick(BirdAndTormeNix history, MaterialCardView holder);
    void onHistoryLongClick(BirdAndTormeNix history, MaterialCardView holder);
    void onRaceSelected(TormeNixModel tormeNixModel);
    void onHistoryDelete(BirdAndTormeNix history);
}
