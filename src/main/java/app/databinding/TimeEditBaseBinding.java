package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the time editor, with two EditTexts each for hours, minutes and seconds. The five label
 * TextViews are accepted but not stored.
 */
public abstract class TimeEditBaseBinding extends ViewDataBinding {

    public final EditText hours1Input;
    public final EditText hours2Input;
    public final EditText minutes1Input;
    public final EditText minutes2Input;
    public final EditText seconds1Input;
    public final EditText seconds2Input;

    /**
     * All six inputs share one type, so their order here is the only guard against a mix-up.
     */
    public TimeEditBaseBinding(Object component, View root, int localFieldCount
            , EditText hours1Input
            , EditText hours2Input
            , EditText minutes1Input
            , EditText minutes2Input
            , EditText seconds1Input
            , EditText seconds2Input
            , TextView label3Text
            , TextView label4Text
            , TextView label5Text
            , TextView label6Text
            , TextView label7Text
    ) {
    	super(component, root, localFieldCount);
    	this.hours1Input = hours1Input;
    	this.hours2Input = hours2Input;
    	this.minutes1Input = minutes1Input;
    	this.minutes2Input = minutes2Input;
    	this.seconds1Input = seconds1Input;
    	this.seconds2Input = seconds2Input;
    }
}
