/*
 * Base type for the race stop-time form, holding the three stop-type radio buttons and their
 * group, one layout per stop type, and the date field with today and tomorrow chips. It also holds
 * a time picker, hour, minute and second fields, the ratio input with its list, and the refresh
 * and OK buttons. A subclass maps these views from its own slots and passes them through the
 * constructor, which stores them in final fields. inflate builds the fragment_race_stop_time
 * layout and returns the binding the library makes for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.loftmanager.R;

public abstract class FormBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final TextInputEditText actualDate;
    @NonNull
    public final Chip chipToday;
    @NonNull
    public final Chip chipTomorrow;
    @NonNull
    public final Button okButton;
    @NonNull
    public final EditText ratio;
    @NonNull
    public final RecyclerView ratioRecycleView;
    @NonNull
    public final Button refreshPartiButton;
    @NonNull
    public final ConstraintLayout stopActualLayout;
    @NonNull
    public final EditText stopFlyingHr;
    @NonNull
    public final ConstraintLayout stopFlyingLayout;
    @NonNull
    public final EditText stopFlyingMin;
    @NonNull
    public final EditText stopFlyingSec;
    @NonNull
    public final ConstraintLayout stopIndividualLayout;
    @NonNull
    public final TimePicker stopRaceTimePicker;
    @NonNull
    public final RadioButton stopTypeActual;
    @NonNull
    public final RadioButton stopTypeFlying;
    @NonNull
    public final RadioGroup stopTypeGroup;
    @NonNull
    public final RadioButton stopTypeIndividual;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments bind by position, so a subclass must pass them in exactly this order. Swapping two
     * EditText arguments, such as the hour and minute fields, still compiles but stores each under
     * the other's name.
     */
    public FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText actualDate
        , ChipGroup chipGroup
        , Chip chipToday
        , Chip chipTomorrow
        , Button okButton
        , EditText ratioInput
        , RecyclerView ratioRecycleView
        , Button refreshPartiButton
        , ConstraintLayout stopActualLayout
        , EditText stopFlyingHr
        , ConstraintLayout stopFlyingLayout
        , EditText stopFlyingMin
        , EditText stopFlyingSec
        , ConstraintLayout stopIndividualLayout
        , TimePicker raceTimePicker
        , RadioButton stopTypeActual
        , RadioButton stopTypeFlying
        , RadioGroup stopTypeGroup
        , RadioButton stopTypeIndividual
        , TextView textView23
        , TextView textView24
        , TextView textView25
        , TextView textView26
        , TextView textView27
        , TextView textView30
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actualDate = actualDate;
        this.chipToday = chipToday;
        this.chipTomorrow = chipTomorrow;
        this.okButton = okButton;
        this.ratio = ratioInput;
        this.ratioRecycleView = ratioRecycleView;
        this.refreshPartiButton = refreshPartiButton;
        this.stopActualLayout = stopActualLayout;
        this.stopFlyingHr = stopFlyingHr;
        this.stopFlyingLayout = stopFlyingLayout;
        this.stopFlyingMin = stopFlyingMin;
        this.stopFlyingSec = stopFlyingSec;
        this.stopIndividualLayout = stopIndividualLayout;
        this.stopRaceTimePicker = raceTimePicker;
        this.stopTypeActual = stopTypeActual;
        this.stopTypeFlying = stopTypeFlying;
        this.stopTypeGroup = stopTypeGroup;
        this.stopTypeIndividual = stopTypeIndividual;
    }

    public static FormBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the caller's parent and attach flag straight through; with attachToRoot true, the
        // new view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_race_stop_time, root, attachToRoot);
    }
}
