/*
 * Holds the race history main screen's radio group, its all, race and training radio buttons, and
 * a recycler view as final fields, each assigned once. The static inflate() inflates
 * R.layout.fragment_race_history_main through DataBindingUtil and returns the binding as this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;

public abstract class TormeNixMainBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final RadioButton tormeNixMainRadioAll;

    /**
     * Unlike the other fields, this one keeps its parameter's name.
     */
    public final RadioGroup radioGroup;

    public final RadioButton tormeNixMainRadioRace;

    public final RadioButton tormeNixMainRadioTraining;

    public final RecyclerView tormeNixMainRecycle;

    /**
     * The parameter names differ from the field names: radioAll becomes tormeNixMainRadioAll,
     * radioRace tormeNixMainRadioRace, radioTraining tormeNixMainRadioTraining, recycle
     * tormeNixMainRecycle.
     */
    public TormeNixMainBindingBase(Object bindingComponent, View root, int localFieldCount, RadioButton radioAll, RadioGroup radioGroup, RadioButton radioRace, RadioButton radioTraining, RecyclerView recycle) {
        super(bindingComponent, root, localFieldCount);
        this.tormeNixMainRadioAll = radioAll;
        this.radioGroup = radioGroup;
        this.tormeNixMainRadioRace = radioRace;
        this.tormeNixMainRadioTraining = radioTraining;
        this.tormeNixMainRecycle = recycle;
    }

    public static TormeNixMainBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding registered for fragment_race_history_main has to extend this class, or the
        // return from inflate() fails its cast.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_race_history_main, root, attachToRoot);
    }
}
