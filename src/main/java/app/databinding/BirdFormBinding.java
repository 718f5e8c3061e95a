/*
 * Abstract binding for the fragment_result_report layout, holding its text inputs, a save button
 * and a switch. The constructor fills each field from one positional argument, then points five
 * extra fields at views it has already stored. Those pairs share one view object. inflate creates
 * the concrete binding through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.loftmanager.R;

public abstract class BirdFormBinding extends ViewDataBinding {
    /**
     * Always 0; it is set once in the static block.
     */
    public static final int DEFAULT_VALUE;

    public final TextInputEditText nameInput;

    public final TextInputEditText ringInput;

    public final Button saveButton;

    public final TextInputEditText nosResult;

    public final TextInputEditText point;

    public final TextInputEditText sexInput;

    public final TextInputEditText tagInput;

    public final SwitchCompat resultBirdRingOption;
    public final TextInputEditText noteInput;
    public final TextInputEditText extraInput;
    public final TextInputEditText velocityDecimal;

    // The same views under their layout ids (club_name, race_name, race_location, category, total_birds)
    public final TextInputEditText clubName;
    public final TextInputEditText raceName;
    public final TextInputEditText raceLocation;
    public final TextInputEditText category;
    public final TextInputEditText totalBirds;

    static {
        DEFAULT_VALUE = 0;
    }

    public BirdFormBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText nameInput,
            TextInputEditText ringInput, Button saveButton, TextInputEditText yearInput,
            TextInputEditText colorInput, TextInputEditText sexInput, TextInputEditText tagInput,
            SwitchCompat activeSwitch, TextInputEditText noteInput, TextInputEditText extraInput,
            TextInputEditText commentInput) {
        // localFieldCount sizes the superclass's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.ringInput = ringInput;
        this.saveButton = saveButton;
        // Go by position, not by name: yearInput is stored as nosResult, colorInput as point,
        // activeSwitch as resultBirdRingOption, and commentInput as velocityDecimal.
        this.nosResult = yearInput;
        this.point = colorInput;
        this.sexInput = sexInput;
        this.tagInput = tagInput;
        this.resultBirdRingOption = activeSwitch;
        this.noteInput = noteInput;
        this.extraInput = extraInput;
        this.velocityDecimal = commentInput;
        // Each alias references the same view as its source: clubName and ringInput, raceName and
        // tagInput, raceLocation and sexInput, category and nameInput, and totalBirds and
        // extraInput. Text set through one field shows through the other.
        this.clubName = ringInput;
        this.raceName = tagInput;
        this.raceLocation = sexInput;
        this.category = nameInput;
        this.totalBirds = extraInput;
    }

    public static BirdFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is an unchecked generic cast, and it throws ClassCastException if the
        // layout's binding is not a BirdFormBinding.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_result_report, root, attachToRoot);
    }
}
