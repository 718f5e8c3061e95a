package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the sequence list. The title view is passed in but never stored, so noTagAvailable,
 * progressBar2 and sequenceRecycleView are the only views kept.
 */
public abstract class SequenceListBaseBinding extends ViewDataBinding {

    public final TextView noTagAvailable;
    public final ProgressBar progressBar2;
    public final RecyclerView sequenceRecycleView;

    public static final int EMPTY_FLAGS = 0;

    public SequenceListBaseBinding(Object component, View root, int localFieldCount
            , TextView noTagText
            , ProgressBar progressBar
            , RecyclerView sequenceRecycler
            , TextView title
    ) {
    	super(component, root, localFieldCount);
    	this.noTagAvailable = noTagText;
    	this.progressBar2 = progressBar;
    	this.sequenceRecycleView = sequenceRecycler;
    }
}
