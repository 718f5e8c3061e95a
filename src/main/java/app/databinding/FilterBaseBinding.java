/*
 * Base type for the follow-up list screen, keeping the chip group, its horizontal scroll
 * container, the add-pair button and the recycler view as final fields. A subclass supplies these
 * views from its own slot mapping through the constructor. inflate builds the fragment_follow_up
 * layout and returns the binding the library creates for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dranolix.loftmanager.R;

public abstract class FilterBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final HorizontalScrollView chipGroupScroll;
    @NonNull
    public final MaterialButton followUpAddPair;
    @NonNull
    public final RecyclerView followUpRecycleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ChipGroup chipGroup
        , HorizontalScrollView chipGroupScroll
        , MaterialButton followUpAddPair
        , RecyclerView followUpRecycleView
        , Chip statusFilterActivate
        , Chip statusFilterAllPair
        , Chip statusFilterHatch
        , Chip statusFilterRing
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.chipGroupScroll = chipGroupScroll;
        this.followUpAddPair = followUpAddPair;
        this.followUpRecycleView = followUpRecycleView;
    }

    public static FilterBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view takes root's layout parameters but is not added to it,
        // so the caller must add it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_follow_up, root, attachToRoot);
    }

}
