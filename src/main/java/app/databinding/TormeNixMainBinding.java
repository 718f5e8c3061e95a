/*
 * Binds the race history main screen: a radio group with three radio buttons and a recycler view,
 * and no data variables. mapBindings() fills a six-slot array, with the root ConstraintLayout at 0
 * and the five ids from viewIds at 1 to 5. The private constructor hands those views to
 * TormeNixMainBindingBase and tags the root with this binding. Dirty state lives in one long under
 * the instance lock, set by invalidateAll() and cleared by executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;

public class TormeNixMainBinding extends TormeNixMainBindingBase {

    /**
     * Five ids take slots 1 to 5, and slot 0 is the root, so mapBindings() is sized 6.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.race_history_main_radio_group, 1);
        viewIds.put(R.id.race_history_main_radio_all, 2);
        viewIds.put(R.id.race_history_main_radio_race, 3);
        viewIds.put(R.id.race_history_main_radio_training, 4);
        viewIds.put(R.id.race_history_main_recycle, 5);
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public TormeNixMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    // bindings holds the root at index 0 and the views mapped by viewIds at their indices
    private TormeNixMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The "all" button from slot 2 is passed before the group from slot 1, because the base's
        // first view parameter is radioAll.
        super(bindingComponent, root, 0, (RadioButton) bindings[2], (RadioGroup) bindings[1],
                (RadioButton) bindings[3], (RadioButton) bindings[4], (RecyclerView) bindings[5]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The flags start at -1L, and invalidateAll() then sets them to 1. Either way,
        // hasPendingBindings() returns true until executeBindings() clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit in use, and any nonzero value counts as pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are defined for this screen, so every id is reported as unset.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole binding pass here, since no expressions update
            // views.
            dirtyFlags = 0;
        }
    }

}
