/*
 * Holds final references to the views of a date and time dialog: two arrow images, two text views,
 * two time input fields and a button. A subclass sets all of them once through the constructor.
 * The static inflate method builds the binding for R.layout.dialog_flying_time_layout through
 * DataBindingUtil, which picks the concrete class registered for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.loftmanager.R;

public abstract class BaseDateTimeBinding extends ViewDataBinding {
public final ImageView arrowLeft;
public final ImageView arrowRight;
public final TextView date;
public final TextView dayText;
public final TextInputEditText fromTime;
public final Button okButton;
public final TextInputEditText toTime;
public BaseDateTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
, ImageView arrowLeft, 
 ImageView arrowRight, 
 TextView date, 
 TextView dayText, 
 TextInputEditText fromTime, 
 Button ok, 
 TextInputEditText toTime) {
// _localFieldCount is the number of observable fields the binding tracks; DateTimeBinding passes
// 0.
super(_bindingComponent, _root, _localFieldCount);
this.arrowLeft = arrowLeft;
this.arrowRight = arrowRight;
this.date = date;
this.dayText = dayText;
this.fromTime = fromTime;
this.okButton = ok;
this.toTime = toTime;
}
    public static final int noId;
    static {
        noId = 0;
    }

    /**
     * The result is cast to this type, so the layout must resolve to a binding class that extends
     * it. root and attachToRoot behave as in LayoutInflater.inflate.
     */
    public static BaseDateTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_flying_time_layout, root, attachToRoot);
    }
}
