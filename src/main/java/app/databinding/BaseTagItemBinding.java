/*
 * Holds the views of one tag list item: a card, an image, an inner layout, a name text and a
 * details text. A subclass such as TagItemBinding passes them in once through the constructor, and
 * every field is final.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class BaseTagItemBinding extends ViewDataBinding {
public final MaterialCardView itemPigeonCardView;
public final ImageView itemPigeonImage;
public final ConstraintLayout itemLayout;
public final TextView itemPigeonName;
public final TextView tagDetails;
/**
 * cover is the first argument but is not kept. Subclasses pass their slot 0 view as
 * itemPigeonCardView.
 */
public BaseTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount
, LinearLayout cover, 
 MaterialCardView cardView, 
 ImageView image, 
 ConstraintLayout itemLayout, 
 TextView itemName, 
 TextView tagDetails) {
super(_bindingComponent, _root, _localFieldCount);
// The stored order is card, image, layout, name, details; TagItemBinding supplies these from slots
// 0, 4, 1, 5 and 3.
this.itemPigeonCardView = cardView;
this.itemPigeonImage = image;
this.itemLayout = itemLayout;
this.itemPigeonName = itemName;
this.tagDetails = tagDetails;
}
    public static final int noId;
    static {
        noId = 0;
    }
}
