/*
 * Base type for one table row of results, holding the TableRow and four text views as final
 * fields. The constructor stores them by argument position, and inflate builds
 * item_table_notes_row with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public abstract class ResultRowBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextView clubName;
    @NonNull
    public final TextView distance;
    @NonNull
    public final TableRow rowLayout;
    @NonNull
    public final TextView prize;
    @NonNull
    public final TextView year;

    static {
        DEFAULT_VALUE = 0;
    }

    public ResultRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView distanceText
        , TextView nameText
        , TextView timeText
        , TableRow rowLayout
        , TextView velocityText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clubName = distanceText;
        this.distance = nameText;
        this.rowLayout = rowLayout;
        this.prize = timeText;
        this.year = velocityText;
    }

    public static ResultRowBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the row's XML layout parameters are not
        // applied; the caller must add the row to a table and set any parameters itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_table_notes_row, null, false);
    }

}
