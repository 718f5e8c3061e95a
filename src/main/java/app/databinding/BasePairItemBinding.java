/*
 * Abstract binding for a pair card whose eight views reach it only through the constructor. A
 * subclass maps them from the inflated layout and passes them by position, and each is then kept
 * in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of a pair card: the card itself, the pair and parent names, the two parent
 * images, the hatch date and the nest numbers.
 */
public abstract class BasePairItemBinding extends ViewDataBinding {

    public final MaterialCardView itemPairCardView;

    public final TextView itemPairHatchDate;

    public final ImageView itemPairImage;

    public final ImageView itemPairImageMother;

    public final TextView nameText;

    public final TextView itemPairNestNo;

    public final TextView itemPairNestNoOri;

    public final TextView itemPairParentName;

    /**
     * Arguments are matched by position only. The two ImageViews share a type, and so do the five
     * TextViews, so passing itemPairImage and itemPairImageMother, or any two texts, in swapped
     * order still compiles but shows the data in the wrong view.
     */
    public BasePairItemBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialCardView itemPairCardView, TextView itemPairHatchDate, ImageView itemPairImage,
            ImageView itemPairImageMother, TextView nameText, TextView itemPairNestNo,
            TextView itemPairNestNoOri, TextView itemPairParentName) {
        super(bindingComponent, root, localFieldCount);
        this.itemPairCardView = itemPairCardView;
        this.itemPairHatchDate = itemPairHatchDate;
        this.itemPairImage = itemPairImage;
        this.itemPairImageMother = itemPairImageMother;
        this.nameText = nameText;
        this.itemPairNestNo = itemPairNestNo;
        this.itemPairNestNoOri = itemPairNestNoOri;
        this.itemPairParentName = itemPairParentName;
    }
}
