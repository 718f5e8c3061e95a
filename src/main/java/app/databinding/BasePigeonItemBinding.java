package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the card, image and title views of an item. Subclasses pass them after cover, in this
 * constructor's parameter order.
 */
public abstract class BasePigeonItemBinding extends ViewDataBinding {
public final CardView cardView;
public final ImageView image;
public final TextView title;
public BasePigeonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
, LinearLayout cover, 
 CardView cardView, 
 ImageView image, 
 TextView title) {
super(_bindingComponent, _root, _localFieldCount);
this.cardView = cardView;
this.image = image;
this.title = title;
}
}
