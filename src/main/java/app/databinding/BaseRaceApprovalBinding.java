/*
 * Keeps the root layout, a no-request text view and the RecyclerView of a race approval screen,
 * all set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRaceApprovalBinding extends ViewDataBinding {
public final ConstraintLayout root;
public final TextView noReq;
public final RecyclerView raceApprovalRecycle;
public BaseRaceApprovalBinding(Object _bindingComponent, View _root, int _localFieldCount
, ConstraintLayout root, 
 TextView noRequest, 
 ContentLoadingProgressBar pgb, 
 RecyclerView recycleView) {
super(_bindingComponent, _root, _localFieldCount);
// This root is a ConstraintLayout field of this class; RaceApprovalBinding passes slot 0 into it
// and later clears its tag.
this.root = root;
this.noReq = noRequest;
this.raceApprovalRecycle = recycleView;
}
    public static final int noId;
    static {
        noId = 0;
    }
}
