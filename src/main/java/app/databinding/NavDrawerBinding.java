/*
 * Base type for a navigation drawer screen, keeping the drawer layout and the binding of the app
 * bar included inside it; subclasses pass both in from their slot mapping.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class NavDrawerBinding extends ViewDataBinding {
    // views
    public final ToolbarBaseBinding2 appBarMainIncluded;
    public final DrawerLayout drawerLayout;

    public NavDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBaseBinding2 appBarRace
        , DrawerLayout drawerLayout
        , NavigationView navViewRace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarMainIncluded = appBarRace;
        this.drawerLayout = drawerLayout;
    }

}
