package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public class PigeonDetailBinding extends PigeonDetailBindingBase {

    // Layouts included under the view at index 1, placed at indices 2 to 8
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // Sized 26, the same count passed to mapBindings() below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(26);
        // The names, slots and layout ids are matched by position. Male layouts land at slots 2,
        // 4, 6 and 8, and female layouts at 3, 5 and 7. All three arrays must keep the same
        // length.
        includedLayouts.setIncludes(1,
                new String[]{"item_pigeon_male_layout",
                        "item_pigeon_female_layout",
                        "item_pigeon_male_layout",
                        "item_pigeon_female_layout",
                        "item_pigeon_male_layout",
                        "item_pigeon_female_layout",
                        "item_pigeon_male_layout"},
                new int[]{2, 3, 4, 5, 6, 7, 8},
                new int[]{R.layout.item_pigeon_male_layout,
                        R.layout.item_pigeon_female_layout,
                        R.layout.item_pigeon_male_layout,
                        R.layout.item_pigeon_female_layout,
                        R.layout.item_pigeon_male_layout,
                        R.layout.item_pigeon_female_layout,
                        R.layout.item_pigeon_male_layout});
        // viewIds continue at slot 9, right after the include slots, and end at 25.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.loft_name, 9);
        viewIds.put(R.id.bird_name, 10);
        viewIds.put(R.id.fat_1, 11);
        viewIds.put(R.id.fat_3, 12);
        viewIds.put(R.id.fat_2, 13);
        viewIds.put(R.id.fat_4, 14);
        viewIds.put(R.id.mom_1, 15);
        viewIds.put(R.id.mom_3, 16);
        viewIds.put(R.id.mom_2, 17);
        viewIds.put(R.id.mom_4, 18);
        viewIds.put(R.id.hero_1, 19);
        viewIds.put(R.id.hero_3, 20);
        viewIds.put(R.id.hero_2, 21);
        viewIds.put(R.id.hero_4, 22);
        viewIds.put(R.id.notes_table, 23);
        viewIds.put(R.id.table_layout, 24);
        viewIds.put(R.id.add_notes, 25);
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public PigeonDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 26 slots are split as follows: the scroll view at 0, the inner layout at 1, the
        // includes at 2 to 8 and the viewIds entries at 9 to 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewIds));
    }

    // bindings holds the root at index 0 and the views mapped by includedLayouts and viewIds at their indices
    private PigeonDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field names do not follow slot order. father is slot 6, fatherFather 2, hero 8 and
        // motherFather 4. The females fatherMother, mother and motherMother are slots 3, 7 and 5.
        super(bindingComponent, root, 7, (Button) bindings[25], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[14],
                (PigeonItemBinding2) bindings[6], (PigeonItemBinding2) bindings[2], (BasePigeonItemBinding) bindings[3],
                (PigeonItemBinding2) bindings[8], (TextView) bindings[19], (TextView) bindings[21],
                (TextView) bindings[20], (TextView) bindings[22], (TextView) bindings[9], (TextView) bindings[15],
                (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[18],
                (BasePigeonItemBinding) bindings[7], (PigeonItemBinding2) bindings[4],
                (BasePigeonItemBinding) bindings[5], (LinearLayout) bindings[23], (TableLayout) bindings[24],
                (NestedScrollView) bindings[0]);
        // Each included binding that is present gets this binding as its containing binding.
        setContainedBinding(father);
        setContainedBinding(fatherFather);
        setContainedBinding(fatherMother);
        setContainedBinding(hero);
        // The rootLayout is the inner layout at slot 1. The scroll view at slot 0 is stored as
        // treeScrollView instead.
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        setContainedBinding(mother);
        setContainedBinding(motherFather);
        setContainedBinding(motherMother);
        treeScrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 7 (128), then runs invalidateAll() on every included binding before
            // requestRebind() runs on this one.
            dirtyFlags = 128;
        }
        fatherFather.invalidateAll();
        fatherMother.invalidateAll();
        motherFather.invalidateAll();
        motherMother.invalidateAll();
        father.invalidateAll();
        mother.invalidateAll();
        hero.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding's own flags are set or if any included binding's
        // hasPendingBindings() is true. Checking stops at the first true, in the order below.
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        if (fatherFather.hasPendingBindings()) {
            return true;
        }
        if (fatherMother.hasPendingBindings()) {
            return true;
        }
        if (motherFather.hasPendingBindings()) {
            return true;
        }
        if (motherMother.hasPendingBindings()) {
            return true;
        }
        if (father.hasPendingBindings()) {
            return true;
        }
        if (mother.hasPendingBindings()) {
            return true;
        }
        if (hero.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears this binding's own flags, then runs executeBindingsOn() on each included binding
        // in the same order that invalidateAll() uses.
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(fatherFather);
        executeBindingsOn(fatherMother);
        executeBindingsOn(motherFather);
        executeBindingsOn(motherMother);
        executeBindingsOn(father);
        executeBindingsOn(mother);
        executeBindingsOn(hero);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
