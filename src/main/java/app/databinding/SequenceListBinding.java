/*
 * Binds a sequence list whose ConstraintLayout root holds a title, a RecyclerView, a ProgressBar
 * and an empty-state TextView. mapBindings fills a five-slot array from sViewsWithIds. The private
 * constructor casts slots 4 down to 1 into SequenceListBaseBinding, keeps slot 0 as rootLayout,
 * tags the root and calls invalidateAll(). The three rebind methods share mDirtyFlags under the
 * instance lock. setVariable() and onFieldChange() reject everything, so once executeBindings()
 * has run, only another invalidateAll() marks the binding dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public class SequenceListBinding extends SequenceListBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        {
            android.util.SparseIntArray processBinding_viewsWithIds = new android.util.SparseIntArray();
            processBinding_viewsWithIds.put(R.id.title, 1);
            processBinding_viewsWithIds.put(R.id.sequence_recycle_view, 2);
            processBinding_viewsWithIds.put(R.id.progressBar2, 3);
            processBinding_viewsWithIds.put(R.id.no_tag_available, 4);
            sViewsWithIds = processBinding_viewsWithIds;
        }
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SequenceListBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus the four ids the table numbers 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SequenceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes slots in reverse table order: no_tag_available at 4 becomes noTagAvailable,
        // and sequence_recycle_view at 2 becomes the recycler.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is absent from sViewsWithIds and holds the root. It is cast to ConstraintLayout,
        // so a different root type in the layout fails here with a ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears every dirty bit under the same lock that invalidateAll() and hasPendingBindings() use.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // -1 marks every binding dirty until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
