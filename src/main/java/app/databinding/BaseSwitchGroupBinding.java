/*
 * Abstract binding for the settings layout. It keeps plain switches as SwitchMaterial fields and
 * each included preference row as its own child ExtraItemPrefBinding. A subclass supplies all ten
 * objects in a fixed parameter order, in which sixthToggle comes last, after remActivation,
 * remHatching and remRing, rather than next to the other toggles.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Base for fragment_settings: six included preference rows and four switches. RemindersBinding
 * passes the rows from slots 1, 4, 5, 6, 2 and 3 as the first to sixth toggle.
 */
public abstract class BaseSwitchGroupBinding extends ViewDataBinding {
    public final SwitchMaterial dark;

    /**
     * ExtraItemPrefBinding keeps none of the views it is given. Code that needs a row's image,
     * title or value therefore has to find them from that binding's root view, for example through
     * getRoot().
     */
    public final ExtraItemPrefBinding firstToggle;

    public final ExtraItemPrefBinding secondToggle;

    public final ExtraItemPrefBinding thirdToggle;

    public final ExtraItemPrefBinding fourthToggle;

    public final ExtraItemPrefBinding fifthToggle;

    public final SwitchMaterial remActivation;

    public final SwitchMaterial remHatching;

    public final SwitchMaterial remRing;

    public final ExtraItemPrefBinding sixthToggle;

    public BaseSwitchGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchMaterial dark,
        ExtraItemPrefBinding firstToggle, ExtraItemPrefBinding secondToggle, ExtraItemPrefBinding thirdToggle,
        ExtraItemPrefBinding fourthToggle, ExtraItemPrefBinding fifthToggle, SwitchMaterial remActivation,
        SwitchMaterial remHatching, SwitchMaterial remRing, ExtraItemPrefBinding sixthToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dark = dark;
        this.firstToggle = firstToggle;
        this.secondToggle = secondToggle;
        this.thirdToggle = thirdToggle;
        this.fourthToggle = fourthToggle;
        this.fifthToggle = fifthToggle;
        this.remActivation = remActivation;
        this.remHatching = remHatching;
        this.remRing = remRing;
        this.sixthToggle = sixthToggle;
    }
}
