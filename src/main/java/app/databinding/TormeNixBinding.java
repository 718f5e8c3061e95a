/*
 * Exposes the views of a form as public final fields: five text inputs, two buttons, a radio group
 * with its three time-type buttons, two more radio buttons, and tormeNixTimeRange. A subclass
 * supplies twenty views and one binding, and the constructor stores fourteen of these. inflate
 * builds the binding from R.layout.fragment_race_history through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.loftmanager.R;

/**
 * Base binding for the race history form. tormeNixTimeRange is a nested binding, not a view.
 */
public abstract class TormeNixBinding extends ViewDataBinding {
    /**
     * Set in the static block, so it is not a compile-time constant and is read at run time.
     */
    public static final int DEFAULT_VALUE;

    /**
     * These field names are those of the constructor arguments, except tormeNixTimeRange, which
     * comes from tormeNixTimeEnter.
     */
    public final TextInputEditText tormeNixLocation;

    public final MaterialButton tormeNixDelete;

    public final TextInputEditText tormeNixDistance;

    public final TextInputEditText tormeNixDate;

    public final MaterialButton tormeNixOk;

    /**
     * Only the time-type RadioGroup is kept. The race-type buttons are stored without their group,
     * so that choice is read from tormeNixRaceTypeRace and tormeNixRaceTypeTrain directly.
     */
    public final RadioGroup tormeNixRaceTimeTypeGroup;

    public final RadioButton tormeNixRaceTypeRace;

    public final RadioButton tormeNixRaceTypeTrain;

    public final RadioButton tormeNixRaceTimeTypeHomer;

    public final RadioButton tormeNixRaceTimeTypeRoll;

    public final RadioButton tormeNixRaceTimeTypeTime;

    /**
     * Its views are reached through its own fields. The subclass keeps it in step by invalidating
     * and executing it together with this binding.
     */
    public final TimeEditBaseBinding tormeNixTimeRange;

    public final TextInputEditText tormeNixVelocity;

    public final TextInputEditText tormeNixTimeTaken;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The Lay wrappers, tormeNixRaceTypeGroup and tormeNixTextView have no fields here.
     */
    public TormeNixBinding(Object dataBindingComponent, View root, int localFieldCount,
            TextInputEditText tormeNixDate, TextInputLayout tormeNixDateLay,
            MaterialButton tormeNixDelete, TextInputEditText tormeNixDistance,
            TextInputLayout tormeNixDistanceLay, TextInputEditText tormeNixLocation,
            TextInputLayout tormeNixLocationLay, MaterialButton tormeNixOk,
            RadioGroup tormeNixRaceTimeTypeGroup, RadioButton tormeNixRaceTimeTypeHomer,
            RadioButton tormeNixRaceTimeTypeRoll, RadioButton tormeNixRaceTimeTypeTime,
            RadioGroup tormeNixRaceTypeGroup, RadioButton tormeNixRaceTypeRace,
            RadioButton tormeNixRaceTypeTrain, TextView tormeNixTextView,
            TimeEditBaseBinding tormeNixTimeEnter, TextInputEditText tormeNixTimeTaken,
            TextInputLayout tormeNixTimeTakenLay, TextInputEditText tormeNixVelocity,
            TextInputLayout tormeNixVelocityLay) {
        super(dataBindingComponent, root, localFieldCount);
        // Five arguments share the RadioButton type, so only position tells them apart: Homer,
        // Roll and Time are the 10th to 12th arguments after localFieldCount, and Race and Train
        // are the 14th and 15th.
        this.tormeNixDate = tormeNixDate;
        this.tormeNixOk = tormeNixOk;
        this.tormeNixDistance = tormeNixDistance;
        this.tormeNixLocation = tormeNixLocation;
        this.tormeNixDelete = tormeNixDelete;
        this.tormeNixRaceTimeTypeGroup = tormeNixRaceTimeTypeGroup;
        this.tormeNixRaceTypeTrain = tormeNixRaceTypeTrain;
        this.tormeNixRaceTypeRace = tormeNixRaceTypeRace;
        this.tormeNixRaceTimeTypeHomer = tormeNixRaceTimeTypeHomer;
        this.tormeNixRaceTimeTypeRoll = tormeNixRaceTimeTypeRoll;
        this.tormeNixRaceTimeTypeTime = tormeNixRaceTimeTypeTime;
        this.tormeNixTimeRange = tormeNixTimeEnter;
        this.tormeNixVelocity = tormeNixVelocity;
        this.tormeNixTimeTaken = tormeNixTimeTaken;
    }

    public static TormeNixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned binding's concrete type is chosen by DataBindingUtil from the layout passed
        // here.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_race_history, root, attachToRoot);
    }
}
