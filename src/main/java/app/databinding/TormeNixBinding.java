package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the race history form. timeEnterLayout is a nested binding, not a view.
 */
public abstract class TormeNixBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    /**
     * These field names drop the tormeNix prefix of the constructor arguments. For example,
     * dateInput comes from tormeNixDate and okButton from tormeNixOk.
     */
    public final TextInputEditText locationInput;

    public final MaterialButton deleteButton;

    public final TextInputEditText distanceInput;

    public final TextInputEditText dateInput;

    public final MaterialButton okButton;

    /**
     * Only the time-type RadioGroup has a field. The race-type buttons are kept, but their group
     * is not.
     */
    public final RadioGroup timeTypeGroup;

    public final RadioButton raceTypeRace;

    public final RadioButton raceTypeTrain;

    public final RadioButton timeTypeHomer;

    public final RadioButton timeTypeRoll;

    public final RadioButton timeTypeTime;

    public final TimeEditBaseBinding timeEnterLayout;

    public final TextInputEditText velocityInput;

    public final TextInputEditText timeTakenInput;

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
        this.dateInput = tormeNixDate;
        this.okButton = tormeNixOk;
        this.distanceInput = tormeNixDistance;
        this.locationInput = tormeNixLocation;
        this.deleteButton = tormeNixDelete;
        this.timeTypeGroup = tormeNixRaceTimeTypeGroup;
        this.raceTypeTrain = tormeNixRaceTypeTrain;
        this.raceTypeRace = tormeNixRaceTypeRace;
        this.timeTypeHomer = tormeNixRaceTimeTypeHomer;
        this.timeTypeRoll = tormeNixRaceTimeTypeRoll;
        this.timeTypeTime = tormeNixRaceTimeTypeTime;
        this.timeEnterLayout = tormeNixTimeEnter;
        this.velocityInput = tormeNixVelocity;
        this.timeTakenInput = tormeNixTimeTaken;
    }
}
