/*
 * Exposes three views of a picker dialog as public final fields: a NumberPicker, an EditText and a
 * Button. The constructor sets them once from views a subclass supplies. There is no inflate
 * method, so instances come only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DelayPickerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final Button okButton;

    public final EditText delayTime;

    public final NumberPicker numPicker;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * okButton comes from ok. delayTimeUnit, delayText and title
     * are not kept.
     */
    public DelayPickerBinding(Object dataBindingComponent, View root, int localFieldCount,
            TextView delayTimeUnit, TextView delayText, EditText delayTime, NumberPicker numPicker,
            Button ok, TextView title) {
        super(dataBindingComponent, root, localFieldCount);
        this.delayTime = delayTime;
        this.numPicker = numPicker;
        this.okButton = ok;
    }
}
