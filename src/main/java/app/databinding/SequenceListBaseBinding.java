package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the sequence list. The title view is passed in but never stored, so noTagText,
 * progressBar and sequenceRecycler are the only views kept.
 */
public abstract class SequenceListBaseBinding extends ViewDataBinding {

    public final TextView noTagText;
    public final ProgressBar progressBar;
    public final RecyclerView sequenceRecycler;

    public static final int EMPTY_FLAGS = 0;

    public SequenceListBaseBinding(Object component, View root, int localFieldCount
            , TextView noTagText
            , ProgressBar progressBar
            , RecyclerView sequenceRecycler
            , TextView title
    ) {
    	super(component, root, localFieldCount);
    	this.noTagText = noTagText;
    	this.progressBar = progressBar;
    	this.sequenceRecycler = sequenceRecycler;
    }
}
