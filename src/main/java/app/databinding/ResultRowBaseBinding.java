package app.databinding;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds one result table row: name, distance, time and velocity texts.
 */
public abstract class ResultRowBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TableRow rowLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView velocityText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order is distance, name, time, row, velocity. Four are TextViews, so a
     * misordered call compiles unnoticed.
     */
    public ResultRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView distanceText
        , TextView nameText
        , TextView timeText
        , TableRow rowLayout
        , TextView velocityText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.distanceText = distanceText;
        this.nameText = nameText;
        this.rowLayout = rowLayout;
        this.timeText = timeText;
        this.velocityText = velocityText;
    }

}
