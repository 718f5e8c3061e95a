/*
 * Keeps the two views of a list screen, an empty-state text view and a RecyclerView, which a
 * subclass fills in through the constructor. It also inflates R.layout.fragment_club_approval
 * through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;

public abstract class BaseListBinding extends ViewDataBinding {
public final TextView noPending;
public BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount
, TextView noPending, 
 RecyclerView recycleView) {
super(_bindingComponent, _root, _localFieldCount);
this.noPending = noPending;
this.recycleView = recycleView;
}
/**
 * Declared below the constructor but, being final, it is still assigned there.
 */
public final RecyclerView recycleView;
    public static final int noId;
    static {
        noId = 0;
    }

    /**
     * The returned binding is cast to BaseListBinding, so the layout's binding class must extend
     * it or the call throws ClassCastException.
     */
    public static BaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_club_approval, root, attachToRoot);
    }
}
