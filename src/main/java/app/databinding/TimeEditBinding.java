/*
 * Binds a time-entry layout with six EditTexts and five TextViews under a ConstraintLayout root.
 * mapBindings fills a twelve-slot array from sViewsWithIds. The private constructor reorders the
 * slots into TimeEditBaseBinding's order (HH1, HH2, MM1, MM2, SS1, SS2, then the labels), keeps
 * slot 0 as rootLayout, tags the root and calls invalidateAll(). The rebind methods share
 * mDirtyFlags under the instance lock. Because setVariable() and onFieldChange() both return
 * false, only invalidateAll() marks the binding dirty again after executeBindings() has cleared
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public class TimeEditBinding extends TimeEditBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        {
            android.util.SparseIntArray processBinding_viewsWithIds = new android.util.SparseIntArray();
            processBinding_viewsWithIds.put(R.id.textView3, 1);
            processBinding_viewsWithIds.put(R.id.textView4, 2);
            processBinding_viewsWithIds.put(R.id.textView5, 3);
            processBinding_viewsWithIds.put(R.id.textView6, 4);
            processBinding_viewsWithIds.put(R.id.HH1, 5);
            processBinding_viewsWithIds.put(R.id.MM1, 6);
            processBinding_viewsWithIds.put(R.id.SS1, 7);
            processBinding_viewsWithIds.put(R.id.textView7, 8);
            processBinding_viewsWithIds.put(R.id.HH2, 9);
            processBinding_viewsWithIds.put(R.id.MM2, 10);
            processBinding_viewsWithIds.put(R.id.SS2, 11);
            sViewsWithIds = processBinding_viewsWithIds;
        }
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TimeEditBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0 plus the eleven ids numbered 1 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private TimeEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The table interleaves the two groups (HH1 5, MM1 6, SS1 7, then HH2 9, MM2 10, SS2 11),
        // so the base receives slots 5, 9, 6, 10, 7, 11. The labels follow as 1, 2, 3, 4 and 8,
        // with textView7 at slot 8 last.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the initial mask of -1 with 0x1 and requests the first rebind.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // -1 marks every binding dirty until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
