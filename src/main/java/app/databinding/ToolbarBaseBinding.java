package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base that keeps the nested BaseImageBinding as contentMainIncluded. The plain Toolbar
 * argument is not stored.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final app.databinding.BaseImageBinding contentMainIncluded;

    public ToolbarBaseBinding(Object component, View root, int localFieldCount
            , app.databinding.BaseImageBinding toolbar
            , Toolbar toolbar_toolbar
    ) {
    	super(component, root, localFieldCount);
    	this.contentMainIncluded = toolbar;
    }
}
