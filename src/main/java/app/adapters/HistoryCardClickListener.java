/*
 * Forwards a tap on a bird history card to the listener's onHistoryClick. It sends both the item
 * captured at bind time and the card view taken from that row's holder.
 */
package app.adapters;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.model.BirdAndTormeNix;

public final class HistoryCardClickListener
implements View.OnClickListener {
    public final BirdHistoryAdapter.BirdHistoryViewHolder holder;
    public final TormeNixListener listener;
    public final BirdAndTormeNix item;

    @Override
    public final void onClick(View view) {
        TormeNixListener tormeNixListener = this.listener;
        BirdAndTormeNix birdAndTormeNix = this.item;
        // The card is read from the holder when the tap happens. The item, by contrast, was fixed
        // when this listener was created during bind.
        MaterialCardView mainCard = holder.binding.itemTormeNixMainCard;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainCard, "binding.itemTormeNixMainCard");
        tormeNixListener.onHistoryClick(birdAndTormeNix, mainCard);
    }

    public HistoryCardClickListener(BirdHistoryAdapter.BirdHistoryViewHolder holder, TormeNixListener listener, BirdAndTormeNix item) {
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }
}
