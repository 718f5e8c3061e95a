/*
 * Long-press handler set on each pigeon card; it reports the bird of that row through
 * onBirdSelected.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.BirdInfo;

public final class PigeonCardLongClickListener2 implements View.OnLongClickListener {
    public final BirdInfoItemCallback listener;
    public final BirdInfo pair;

    @Override
    public final boolean onLongClick(View it) {
        this.listener.onBirdSelected(this.pair);
        // Returning true consumes the long press, so Android does not also run the card's click
        // listener.
        return true;
    }

    public PigeonCardLongClickListener2(BirdInfoItemCallback listener, BirdInfo pair) {
        this.listener = listener;
        this.pair = pair;
    }
}
