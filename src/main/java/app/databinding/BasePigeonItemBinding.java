/*
 * Holds the card, image and name text of one pigeon list item, each assigned once from constructor
 * arguments supplied by a subclass such as PigeonItemBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BasePigeonItemBinding extends ViewDataBinding {
public final CardView itemPigeonCardView;
public final ImageView itemPigeonImage;
public final TextView itemPigeonName;
public BasePigeonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
, LinearLayout cover, 
 CardView cardView, 
 ImageView image, 
 TextView title) {
super(_bindingComponent, _root, _localFieldCount);
// cardView becomes itemPigeonCardView, which PigeonItemBinding fills with slot 0, the item's root.
this.itemPigeonCardView = cardView;
this.itemPigeonImage = image;
this.itemPigeonName = title;
}
}
