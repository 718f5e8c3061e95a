/*
 * Holds a header text view and a value text view, set once by the constructor. localFieldCount is
 * passed to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DashValueBindingBase extends ViewDataBinding {

    public final TextView dashHeader;

    public final TextView dashValue;

    public DashValueBindingBase(Object bindingComponent, View root, int localFieldCount, TextView dashHeader, TextView dashValue) {
        super(bindingComponent, root, localFieldCount);
        this.dashHeader = dashHeader;
        this.dashValue = dashValue;
    }
}
