/*
 * Abstract binding that exposes an ImageView and a Button as final fields. A subclass maps both
 * from its layout and passes them in, and the ViewDataBinding setup runs before they are stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for content_main: the new message icon and the notes button.
 */
public abstract class BaseImageBinding extends ViewDataBinding {
    public final ImageView newMessage;

    public final Button notesButton;

    public BaseImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView newMessage,
        Button notesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newMessage = newMessage;
        this.notesButton = notesButton;
    }
}
