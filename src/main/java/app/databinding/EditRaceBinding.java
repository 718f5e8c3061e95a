/*
 * Abstract binding base whose inflate() loads the fragment_velocity_calculator layout. The
 * constructor stores eight EditText inputs, a MaterialButton, a NestedScrollView and three result
 * TextViews (kph, timeTaken, velocity) in public final fields. The eleven label TextView
 * parameters are accepted but not kept, so those views are reachable only through the view
 * hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dranolix.loftmanager.R;

public abstract class EditRaceBinding extends ViewDataBinding {
    public static final int includedId = 0;

    public final EditText HH1;

    public final EditText HH2;

    public final EditText KMs;

    public final EditText MM1;

    public final EditText MM2;

    public final EditText Mts;

    public final EditText SS1;

    public final EditText SS2;

    public final MaterialButton submitButton;

    public final NestedScrollView calculateVelocityScrollview;

    public final TextView velocity;

    public final TextView timeTaken;

    public final TextView kph;

    /**
     * Matching is by position: swapping two same-typed arguments, such as HH1 and HH2 or timeTaken
     * and velocity, compiles but puts each view in the other's field.
     */
    public EditRaceBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText HH1,
        EditText HH2, EditText KMs, EditText MM1, EditText MM2, EditText Mts, EditText SS1,
        EditText SS2, MaterialButton submitButton, NestedScrollView calculateVelocityScrollview,
        TextView kph, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5,
        TextView label6, TextView label7, TextView label8, TextView label9, TextView label10, TextView label11,
        TextView timeTaken, TextView velocity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.HH1 = HH1;
        this.HH2 = HH2;
        this.KMs = KMs;
        this.MM1 = MM1;
        this.MM2 = MM2;
        this.Mts = Mts;
        this.SS1 = SS1;
        this.SS2 = SS2;
        this.submitButton = submitButton;
        this.calculateVelocityScrollview = calculateVelocityScrollview;
        this.kph = kph;
        this.timeTaken = timeTaken;
        this.velocity = velocity;
    }

    /**
     * The returned binding must extend EditRaceBinding, or the generic cast inside
     * DataBindingUtil.inflate fails.
     */
    public static EditRaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_velocity_calculator, root, attachToRoot);
    }
}
