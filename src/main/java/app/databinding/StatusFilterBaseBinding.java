/*
 * Holds the views of a list screen with a status filter as public final fields: an empty-state
 * TextView, a RecyclerView, a RadioGroup and two RadioButtons. inflate() builds the binding from
 * R.layout.fragment_races_list through DataBindingUtil.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;

public abstract class StatusFilterBaseBinding extends ViewDataBinding {

    public final TextView noData;
    public final RecyclerView recycle;
    public final RadioGroup statusGroup;
    public final RadioButton statusActive;
    public final RadioButton statusAll;

    public static final int EMPTY_FLAGS = 0;

    public StatusFilterBaseBinding(Object component, View root, int localFieldCount
            , TextView noDataText
            , RecyclerView recycleView
            , RadioGroup statusGroup
            , RadioButton statusActiveButton
            , RadioButton statusAllButton
    ) {
    	super(component, root, localFieldCount);
    	// Every argument is kept, and only the names change: noDataText becomes noData,
    	// recycleView becomes recycle, and the two button arguments lose their Button suffix.
    	this.noData = noDataText;
    	this.recycle = recycleView;
    	this.statusGroup = statusGroup;
    	this.statusActive = statusActiveButton;
    	this.statusAll = statusAllButton;
    }

    public static StatusFilterBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_races_list, root, attachToRoot);
    }
}
