/*
 * On tap, reads the card view from the captured holder and passes it, with the bound pair's model,
 * to highlightPair. The view argument itself is not used.
 */
package app.adapters;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.model.PairAndParents;

public final class PairClickListener implements View.OnClickListener {

    public final PairAdapter.PairViewHolder holder;

    public final PairActionListener listener;

    public final PairAndParents parents;

    @Override
    public final void onClick(View view) {
        listener.highlightPair(parents.getPairModel(), (MaterialCardView) holder.binding.itemPairCardView);
    }

    public PairClickListener(PairAdapter.PairViewHolder holder, PairActionListener listener, PairAndParents pair){
        this.holder = holder;
        this.listener = listener;
        this.parents = pair;
    }
}
