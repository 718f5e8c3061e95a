/*
 * Abstract binding base for the main drawer layout. It keeps the DrawerLayout and the nested
 * ToolbarBaseBinding of the included app bar. The NavigationView parameter is accepted but not
 * stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final ToolbarBaseBinding appBarMainIncluded;

    public final DrawerLayout drawerLayout;

    public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ToolbarBaseBinding appBarMain, DrawerLayout drawerLayout, NavigationView navView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarMainIncluded = appBarMain;
        this.drawerLayout = drawerLayout;
    }
}
