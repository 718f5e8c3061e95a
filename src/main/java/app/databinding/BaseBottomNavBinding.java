/*
 * Abstract binding that keeps three views of its layout as final fields. A subclass finds the
 * views in the inflated layout and passes them to the constructor, which runs the ViewDataBinding
 * setup first and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base for content_race: the category radio group in its scroll view and the bottom navigation.
 */
public abstract class BaseBottomNavBinding extends ViewDataBinding {
    public final RadioGroup catRadioGroup;

    public final HorizontalScrollView catRadioGroupView;

    public final BottomNavigationView raceBottomNavView;

    public BaseBottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup catRadioGroup,
        HorizontalScrollView catRadioGroupView, BottomNavigationView raceBottomNavView) {
        // _localFieldCount sets the size of ViewDataBinding's table of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.catRadioGroup = catRadioGroup;
        this.catRadioGroupView = catRadioGroupView;
        this.raceBottomNavView = raceBottomNavView;
    }
}
