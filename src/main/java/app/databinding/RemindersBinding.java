/*
 * Binds a reminders screen made of four switches and six included preference rows. sIncludes tells
 * mapBindings that slots 1 to 6 under the root come from extra_item_pref_layout includes, so those
 * slots hold ExtraItemPrefBinding objects rather than views. sViewsWithIds places the switches in
 * slots 7 to 10. The constructor links each included binding to this one. invalidateAll,
 * executeBindings and hasPendingBindings each forward to all six includes in the same order:
 * first, fifth, sixth, second, third, fourth.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dranolix.loftmanager.R;

public class RemindersBinding extends BaseSwitchGroupBinding  {

            /**
             * Sized 11 to match the slot count passed to mapBindings.
             */
            public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
            public static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 says the includes sit directly in the root view. The three arrays line up by
        // position, so the nth name, slot and layout id describe the same include.
        sIncludes.setIncludes(0, new String[] {"extra_item_pref_layout", "extra_item_pref_layout", "extra_item_pref_layout", "extra_item_pref_layout", "extra_item_pref_layout", "extra_item_pref_layout"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {R.layout.extra_item_pref_layout, R.layout.extra_item_pref_layout, R.layout.extra_item_pref_layout, R.layout.extra_item_pref_layout, R.layout.extra_item_pref_layout, R.layout.extra_item_pref_layout});
        // The four switch ids take slots 7 to 10, after the six include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dark, 7);
        sViewsWithIds.put(R.id.rem_activation, 8);
        sViewsWithIds.put(R.id.rem_hatching, 9);
        sViewsWithIds.put(R.id.rem_ring, 10);
    }
    // views
            public final LinearLayout root;
            public long dirtyFlags = -1L;
    public RemindersBinding(DataBindingComponent bindingComponent, View root) {
        // Uses 11 slots: the root in 0, includes in 1 to 6 and switches in 7 to 10. Passing
        // sIncludes makes mapBindings bind those six includes instead of storing raw views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RemindersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 is the local field count, which matches the six included bindings. Arguments
        // follow the base order: the switch with id dark from slot 7, then includes from slots 1,
        // 4, 5, 6 and 2, the switches in slots 8 to 10, and finally the include in slot 3.
        super(bindingComponent, root
                , 6
 , (SwitchMaterial) bindings[7]
 , (ExtraItemPrefBinding) bindings[1]
 , (ExtraItemPrefBinding) bindings[4]
 , (ExtraItemPrefBinding) bindings[5]
 , (ExtraItemPrefBinding) bindings[6]
 , (ExtraItemPrefBinding) bindings[2]
 , (SwitchMaterial) bindings[8]
 , (SwitchMaterial) bindings[9]
 , (SwitchMaterial) bindings[10]
 , (ExtraItemPrefBinding) bindings[3]
        );
        this.root = (LinearLayout) bindings[0];
this.root.setTag(null);
        // link each included layout's binding back to this one
        if (firstToggle != null) {
            // setContainedBinding makes the included binding send its rebind requests through this
            // binding; a null include is skipped.
            setContainedBinding(firstToggle);
        }
        if (secondToggle != null) {
            setContainedBinding(secondToggle);
        }
        if (thirdToggle != null) {
            setContainedBinding(thirdToggle);
        }
        if (fourthToggle != null) {
            setContainedBinding(fourthToggle);
        }
        if (fifthToggle != null) {
            setContainedBinding(fifthToggle);
        }
        if (sixthToggle != null) {
            setContainedBinding(sixthToggle);
        }
// Here root is the View parameter; the keyed tag lets DataBindingUtil.getBinding find this
// binding.
root.setTag(R.id.dataBinding,this);

        // Runs after the includes are linked, so their invalidation already routes through this
        // binding.
        invalidateAll();
    }
    /**
     * Clears this binding's flags, then runs executeBindingsOn on all six included bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
        // Each call runs that include's pending work now, before this pass returns.
        executeBindingsOn(firstToggle);
        executeBindingsOn(fifthToggle);
        executeBindingsOn(sixthToggle);
        executeBindingsOn(secondToggle);
        executeBindingsOn(thirdToggle);
        executeBindingsOn(fourthToggle);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is 1 << 6, the bit just above the six local field slots passed to super.
                // Any nonzero value makes hasPendingBindings() true.
                dirtyFlags = 0x40L;
        }
        // These calls have no null check, so all six includes must exist by now. Because of
        // setContainedBinding, each child's invalidateAll requests its rebind through this
        // binding.
        firstToggle.invalidateAll();
        fifthToggle.invalidateAll();
        sixthToggle.invalidateAll();
        secondToggle.invalidateAll();
        thirdToggle.invalidateAll();
        fourthToggle.invalidateAll();
        // Requests one rebind for this binding after all children are marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0. The first include with pending work ends
        // the search, in the same order used by invalidateAll and executeBindings.
        if (firstToggle.hasPendingBindings()) {
            return true;
        }
        if (fifthToggle.hasPendingBindings()) {
            return true;
        }
        if (sixthToggle.hasPendingBindings()) {
            return true;
        }
        if (secondToggle.hasPendingBindings()) {
            return true;
        }
        if (thirdToggle.hasPendingBindings()) {
            return true;
        }
        if (fourthToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables here, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
