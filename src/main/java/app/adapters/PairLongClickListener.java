/*
 * On long press, passes the bound pair's model to onPairSelected and returns true. That marks the
 * press as consumed, so Android does not also deliver a normal click.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.PairAndParents;

public final class PairLongClickListener implements View.OnLongClickListener {

    public final PairActionListener listener;

    public final PairAndParents parents;

    @Override
    public final boolean onLongClick(View view) {
        listener.onPairSelected(parents.getPairModel());
        return true;
    }

    public PairLongClickListener(PairActionListener listener, PairAndParents pair){
        this.listener = listener;
        this.parents = pair;
    }
}
