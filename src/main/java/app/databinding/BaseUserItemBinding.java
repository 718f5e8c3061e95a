/*
 * Keeps the container LinearLayout of a user list item, set once by the constructor from its first
 * view argument. UserItemBinding passes its slot 0 view there.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BaseUserItemBinding extends ViewDataBinding {
public final LinearLayout container;
public BaseUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
, LinearLayout container, 
 TextView phNumber, 
 CircleImageView userImage, 
 TextView userName) {
super(_bindingComponent, _root, _localFieldCount);
this.container = container;
}
}
