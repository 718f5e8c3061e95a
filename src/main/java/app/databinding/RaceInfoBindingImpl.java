/*
 * Concrete binding for the race details layout, which binds no expressions. The public constructor
 * has mapBindings fill 17 slots: slot 0 is the root LinearLayout and slots 1 to 16 are the views
 * listed in sViewsWithIds. The private constructor casts each slot into the base constructor's
 * parameter order, keeps slot 0 as rootLayout, tags the root view with this binding and calls
 * invalidateAll(). mDirtyFlags then tracks whether a rebind is pending, guarded by the instance
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

import androidx.databinding.DataBindingComponent;

public class RaceInfoBindingImpl extends RaceInfoBinding  {

    // Maps the layout's view ids to their slots in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must be unique and below 17, because the private constructor indexes
        // bindings by them. For example, admins at slot 13 becomes the first view argument.
        sViewsWithIds.put(R.id.race_info_scroll_view, 1);
        sViewsWithIds.put(R.id.race_info_id, 2);
        sViewsWithIds.put(R.id.race_name, 3);
        sViewsWithIds.put(R.id.race_location, 4);
        sViewsWithIds.put(R.id.race_cat, 5);
        sViewsWithIds.put(R.id.club_name, 6);
        sViewsWithIds.put(R.id.lib_date, 7);
        sViewsWithIds.put(R.id.lib_time, 8);
        sViewsWithIds.put(R.id.dfl, 9);
        sViewsWithIds.put(R.id.race_point, 10);
        sViewsWithIds.put(R.id.single_device, 11);
        sViewsWithIds.put(R.id.conveyor, 12);
        sViewsWithIds.put(R.id.admins, 13);
        sViewsWithIds.put(R.id.parti_count, 14);
        sViewsWithIds.put(R.id.edit_parti, 15);
        sViewsWithIds.put(R.id.parti_recycle, 16);
    }
    /**
     * Every bit stays set until invalidateAll() in the constructor writes 0x1.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 0, the layout's root view.
     */
    public final LinearLayout rootLayout;

    public RaceInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the root plus the sixteen ids above; null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private RaceInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. For example, bindings[13]
        // (admins) comes first, bindings[1] (the scroll view) is the twelfth and bindings[11]
        // (single_device) is last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil find this binding later from the root view.
        root.setTag(R.id.dataBinding, this);
        // Must come after every field is assigned; it replaces the -1 flags with 0x1 and schedules
        // the first rebind.
        invalidateAll();
    }

    /**
     * The layout has no expressions to bind, so only the dirty flags are cleared.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Pending while any flag bit is set; read under the lock used by executeBindings() and
     * invalidateAll().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices; any non-zero value makes hasPendingBindings() true.
                this.mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0).
        return false;
    }
}
