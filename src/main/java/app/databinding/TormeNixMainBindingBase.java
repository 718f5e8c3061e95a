package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the three filter radio buttons, their group and the history list. All are final and set
 * once by a subclass.
 */
public abstract class TormeNixMainBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final RadioButton allRadio;

    public final RadioGroup radioGroup;

    public final RadioButton raceRadio;

    public final RadioButton trainingRadio;

    public final RecyclerView historyList;

    /**
     * The parameter names differ from the field names: radioAll becomes allRadio, radioRace
     * raceRadio, radioTraining trainingRadio, recycle historyList.
     */
    public TormeNixMainBindingBase(Object bindingComponent, View root, int localFieldCount, RadioButton radioAll, RadioGroup radioGroup, RadioButton radioRace, RadioButton radioTraining, RecyclerView recycle) {
        super(bindingComponent, root, localFieldCount);
        this.allRadio = radioAll;
        this.radioGroup = radioGroup;
        this.raceRadio = radioRace;
        this.trainingRadio = radioTraining;
        this.historyList = recycle;
    }
}
