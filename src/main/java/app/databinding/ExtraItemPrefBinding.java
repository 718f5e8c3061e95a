/*
 * Abstract binding base for a preference row. The constructor takes an image and two text views
 * but keeps none of them, so only ViewDataBinding state remains.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExtraItemPrefBinding extends ViewDataBinding {

    public ExtraItemPrefBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView prefImage,
        TextView prefTitle, TextView prefValue) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
