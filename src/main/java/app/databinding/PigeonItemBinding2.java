package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one pigeon list item. Its fields are declared after the constructor. imageCover
 * is accepted but not kept.
 */
public abstract class PigeonItemBinding2 extends ViewDataBinding {
    /**
     * In the subclass, pigeonCard is the root view of the item.
     */
    public PigeonItemBinding2(Object dataBindingComponent, View root, int localFieldCount,
            LinearLayout imageCover, CardView pigeonCard, ImageView pigeonImage, TextView pigeonName,
            ConstraintLayout itemTreeBackground) {
        super(dataBindingComponent, root, localFieldCount);
        this.pigeonCard = pigeonCard;
        this.pigeonImage = pigeonImage;
        this.pigeonName = pigeonName;
        this.itemTreeBackground = itemTreeBackground;
    }

    public final CardView pigeonCard;

    public final ImageView pigeonImage;

    public final TextView pigeonName;

    public final ConstraintLayout itemTreeBackground;
}
