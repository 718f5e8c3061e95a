/*
 * Defines the callbacks for a row that shows a pair: one reports a selection, and two apply or
 * remove highlighting on that row's card.
 */
package app.adapters;

import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.model.PairModel;

public interface PairActionListener {
    void onPairSelected(PairModel pair);

    void highlightPair(PairModel item, MaterialCardView itemLayout);

    void clearPairHighlight(PairModel item, MaterialCardView itemLayout);
}
