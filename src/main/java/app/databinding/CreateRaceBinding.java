/*
 * Abstract data-binding base for the create-race form, holding public final references to its
 * eleven text inputs, chip group, two buttons and switch. The constructor stores each view exactly
 * once, in the order a subclass passes them. inflate() asks DataBindingUtil to load
 * fragment_create_race and returns the binding it builds for that layout. Callers then read and
 * wire the form through these fields.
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

import com.dranolix.loftmanager.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public abstract class CreateRaceBinding extends ViewDataBinding {
    public static final int includedId = 0;

    public final Button addNewCatButton;

    public final ChipGroup catAddChipGroup;

    public final Button createRaceButton;

    public final TextInputEditText dfl;

    public final TextInputEditText fromTimeInput;

    public final TextInputEditText point;

    public final TextInputEditText raceDateInput;

    public final TextInputEditText raceLocation;

    public final TextInputEditText raceName;

    public final TextInputEditText secretoryName;

    public final SwitchCompat singleDevice;

    public final TextInputEditText toTimeInput;

    /**
     * Arguments are matched by position, not by name, and several share a type, so swapping two
     * TextInputEditText arguments compiles but fills the wrong fields. For example, addNewCat is
     * stored in addNewCatButton and fromTime in fromTimeInput. Nothing here checks for null.
     */
    public CreateRaceBinding(Object _bindingComponent, View _root, int _localFieldCount, Button addNewCat,
        ChipGroup catAddChipGroup, Button createRace, TextInputEditText dfl, TextInputEditText fromTime,
        TextInputEditText point, TextInputEditText raceDate, TextInputEditText raceLocation,
        TextInputEditText raceName, TextInputEditText secretoryName, SwitchCompat singleDevice,
        TextInputEditText toTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewCatButton = addNewCat;
        this.catAddChipGroup = catAddChipGroup;
        this.createRaceButton = createRace;
        this.dfl = dfl;
        this.fromTimeInput = fromTime;
        this.point = point;
        this.raceDateInput = raceDate;
        this.raceLocation = raceLocation;
        this.raceName = raceName;
        this.secretoryName = secretoryName;
        this.singleDevice = singleDevice;
        this.toTimeInput = toTime;
    }

    /**
     * DataBindingUtil.inflate is generic and casts its result to this type, so the layout id must
     * be one whose generated binding extends CreateRaceBinding. With attachToRoot false, root only
     * supplies layout parameters.
     */
    public static CreateRaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_create_race, root, attachToRoot);
    }
}
