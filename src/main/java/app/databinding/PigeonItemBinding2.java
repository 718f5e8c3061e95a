/*
 * Exposes four views of a list item as public final fields: a CardView, an ImageView, a TextView
 * and a ConstraintLayout. The constructor sets them once. The LinearLayout argument imageCover is
 * accepted but not stored. This class has neither a DEFAULT_VALUE constant nor an inflate method.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PigeonItemBinding2 extends ViewDataBinding {
    /**
     * In the subclass, itemPigeonCardView is the root view of the item.
     */
    public PigeonItemBinding2(Object dataBindingComponent, View root, int localFieldCount,
            LinearLayout imageCover, CardView pigeonCard, ImageView pigeonImage, TextView pigeonName,
            ConstraintLayout itemTreeBackground) {
        super(dataBindingComponent, root, localFieldCount);
        this.itemPigeonCardView = pigeonCard;
        this.itemPigeonImage = pigeonImage;
        this.itemPigeonName = pigeonName;
        // itemPigeonLayout is filled from the argument named itemTreeBackground.
        this.itemPigeonLayout = itemTreeBackground;
    }

    public final CardView itemPigeonCardView;

    public final ImageView itemPigeonImage;

    public final TextView itemPigeonName;

    public final ConstraintLayout itemPigeonLayout;
}
