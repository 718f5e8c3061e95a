package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dranolix.loftmanager.R;

import support.binding.BindingComponent;

public class RemindersBinding extends BaseSwitchGroupBinding  {

            /**
             * 11 matches the count passed below: slot 0 for the root, 1 to 6 for the included
             * layouts, and 7 to 10 for the ids.
             */
            public static final ViewDataBinding.c sIncludes = new ViewDataBinding.c(11);
            public static final SparseIntArray sViewsWithIds;
    static {
        // All six included slots use extra_item_pref_layout. These are the slots the constructor
        // casts to ExtraItemPrefBinding.
        sIncludes.a(0, new String[] {"extra_item_pref_layout", "extra_item_pref_layout", "extra_item_pref_layout", "extra_item_pref_layout", "extra_item_pref_layout", "extra_item_pref_layout"},
            new int[] {1, 2, 3, 4, 5, 6},
            new int[] {R.layout.extra_item_pref_layout, R.layout.extra_item_pref_layout, R.layout.extra_item_pref_layout, R.layout.extra_item_pref_layout, R.layout.extra_item_pref_layout, R.layout.extra_item_pref_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dark, 7);
        sViewsWithIds.put(R.id.rem_activation, 8);
        sViewsWithIds.put(R.id.rem_hatching, 9);
        sViewsWithIds.put(R.id.rem_ring, 10);
    }
    // views
            public final LinearLayout root;
            public long dirtyFlags = -1L;
    public RemindersBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RemindersBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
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
            firstToggle.i = this;
        }
        if (secondToggle != null) {
            secondToggle.i = this;
        }
        if (thirdToggle != null) {
            thirdToggle.i = this;
        }
        if (fourthToggle != null) {
            fourthToggle.i = this;
        }
        if (fifthToggle != null) {
            fifthToggle.i = this;
        }
        if (sixthToggle != null) {
            sixthToggle.i = this;
        }
// Set only after every included binding has been linked. root is the parameter, not the field.
root.setTag(R.id.dataBinding,this);

        g();
    }
    /**
     * Clears this binding's flags, then calls c() on all six included bindings.
     */
    @Override
    public void b() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
        firstToggle.c();
        fifthToggle.c();
        sixthToggle.c();
        secondToggle.c();
        thirdToggle.c();
        fourthToggle.c();
    }

    @Override
    public void g() {
        synchronized(this) {
                // 0x40 is 1 << 6, the bit just above the six local field slots passed to super.
                // Any nonzero value makes e() true.
                dirtyFlags = 0x40L;
        }
        firstToggle.g();
        fifthToggle.g();
        sixthToggle.g();
        secondToggle.g();
        thirdToggle.g();
        fourthToggle.g();
        l();
    }

    /**
     * This binding's flags are checked under its own lock. The included bindings are asked
     * afterwards, outside it, and the first true answer is returned.
     */
    @Override
    public boolean e() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (firstToggle.e()) {
            return true;
        }
        if (fifthToggle.e()) {
            return true;
        }
        if (sixthToggle.e()) {
            return true;
        }
        if (secondToggle.e()) {
            return true;
        }
        if (thirdToggle.e()) {
            return true;
        }
        if (fourthToggle.e()) {
            return true;
        }
        return false;
    }
}
