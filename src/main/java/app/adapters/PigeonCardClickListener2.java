/*
 * Click handler that PigeonListAdapter2 creates each time it binds a row. A plain tap on the card
 * is passed to onBirdCardLongClicked, together with the row's bird and the card view taken from
 * the holder's binding.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.BirdInfo;

public final class PigeonCardClickListener2 implements View.OnClickListener {
    public final BirdInfoItemCallback listener;
    public final PigeonListAdapter2.PigeonViewHolder holder;
    public final BirdInfo pair;

    @Override
    public final void onClick(View it) {
        BirdInfoItemCallback listener = this.listener;
        BirdInfo bird = this.pair;
        // Taps and long presses use swapped callback names: a tap goes here to
        // onBirdCardLongClicked, while the long-press handler calls onBirdSelected.
        listener.onBirdCardLongClicked(bird, holder.binding.itemPigeonCardView);
    }

    public PigeonCardClickListener2(PigeonListAdapter2.PigeonViewHolder holder, BirdInfoItemCallback listener, BirdInfo pair) {
        this.holder = holder;
        this.listener = listener;
        this.pair = pair;
    }
}
