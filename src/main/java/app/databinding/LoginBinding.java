/*
 * Abstract binding base for the login layout. It keeps the login button, the name input and the
 * title view in public final fields that the constructor sets once. No inflate() helper is
 * declared here, so instances come only from a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class LoginBinding extends ViewDataBinding {
    public final Button loginButton;

    public final TextInputEditText loginName;

    public final TextView title;

    public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button loginButton,
        TextInputEditText loginName, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.loginName = loginName;
        this.title = title;
    }
}
