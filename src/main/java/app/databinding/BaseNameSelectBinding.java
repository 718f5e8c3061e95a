/*
 * Keeps the views of a name selection screen: a manual text field with its input layout and OK
 * button, plus a RecyclerView of choices. A subclass hands them in once through the constructor,
 * and inflate creates the binding for R.layout.fragment_parent_selection through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.loftmanager.R;

public abstract class BaseNameSelectBinding extends ViewDataBinding {
public final TextInputEditText parSelNameManual;
public final TextInputLayout parSelNameManualLay;
public final MaterialButton parSelNameManualOk;
/**
 * parSelNameRecycle is declared after the constructor, but as a final field it still has to be set
 * here.
 */
public BaseNameSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
, TextInputEditText nameInput, 
 TextInputLayout nameLayout, 
 MaterialButton okButton, 
 RecyclerView recycleView) {
super(_bindingComponent, _root, _localFieldCount);
// Parameter names differ from the fields: nameInput becomes parSelNameManual, nameLayout becomes
// parSelNameManualLay and okButton becomes parSelNameManualOk. NameSelectBinding relies on this
// order when it passes slot 2 first.
this.parSelNameManual = nameInput;
this.parSelNameManualLay = nameLayout;
this.parSelNameManualOk = okButton;
this.parSelNameRecycle = recycleView;
}
public final RecyclerView parSelNameRecycle;
    public static final int noId;
    static {
        noId = 0;
    }

    /**
     * The result is cast to this type, so the layout must resolve to a subclass of it or the call
     * fails with a ClassCastException.
     */
    public static BaseNameSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_parent_selection, root, attachToRoot);
    }
}
