/*
 * Abstract binding base for the fragment_race_result layout, which inflate() loads through
 * DataBindingUtil. The fields do not share their parameters' names: raceLabel becomes noResult,
 * contentLayout becomes raceResultLayout and itemsRecycler becomes recycle.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;

public abstract class RaceListBinding extends ViewDataBinding {
    public static final int includedId = 0;

    public final LinearLayout raceResultLayout;

    public final RecyclerView recycle;

    public final TextView noResult;

    public RaceListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView raceLabel,
        LinearLayout contentLayout, RecyclerView itemsRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.raceResultLayout = contentLayout;
        this.recycle = itemsRecycler;
        this.noResult = raceLabel;
    }

    /**
     * The layout's generated binding must extend RaceListBinding, or the generic cast inside
     * DataBindingUtil.inflate fails.
     */
    public static RaceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_race_result, root, attachToRoot);
    }
}
