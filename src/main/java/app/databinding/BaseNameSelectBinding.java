package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseNameSelectBinding extends ViewDataBinding {
public final TextInputEditText nameInput;
public final TextInputLayout nameLayout;
public final MaterialButton okButton;
/**
 * recycleView is declared after the constructor, but as a final field it still has to be set here.
 */
public BaseNameSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
, TextInputEditText nameInput, 
 TextInputLayout nameLayout, 
 MaterialButton okButton, 
 RecyclerView recycleView) {
super(_bindingComponent, _root, _localFieldCount);
this.nameInput = nameInput;
this.nameLayout = nameLayout;
this.okButton = okButton;
this.recycleView = recycleView;
}
public final RecyclerView recycleView;
    /**
     * Assigned in a static block, so noId is not a compile-time constant and is not inlined
     * elsewhere.
     */
    public static final int noId;
    static {
        noId = 0;
    }
}
