/*
 * Wraps the dashboard screen: a ConstraintLayout in slot 0, seventeen text and card views found by
 * id, and two included dashboard card layouts that each have their own child binding. The private
 * constructor passes the twenty mapped slots to DashboardBaseBinding and registers both child
 * bindings. invalidateAll, hasPendingBindings and executeBindings each act on this binding's flag
 * and then on the two children, so a refresh here also refreshes the included cards.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public class DashboardBinding extends DashboardBaseBinding {

    /**
     * Sized 20 to match the slot count given to mapBindings; only slot 0 holds includes.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Both includes sit under slot 0 and use the same card layout; their bindings land in
        // slots 1 and 2, which the constructor casts to DashValueBindingBase.
        sIncludes.setIncludes(
            0,
            new String[] { "extra_item_dashboard_card", "extra_item_dashboard_card" },
            new int[] { 1, 2 },
            new int[] {
                R.layout.extra_item_dashboard_card, R.layout.extra_item_dashboard_card
            });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dash_pigeon_no, 3);
        sViewsWithIds.put(R.id.dash_header, 4);
        sViewsWithIds.put(R.id.dash_total_pigeons, 5);
        sViewsWithIds.put(R.id.dash_total_cock, 6);
        sViewsWithIds.put(R.id.dash_total_hen, 7);
        sViewsWithIds.put(R.id.dash_total_young, 8);
        sViewsWithIds.put(R.id.dash_total_alive_pigeon, 9);
        sViewsWithIds.put(R.id.dash_pair_no, 10);
        sViewsWithIds.put(R.id.dash_header_pair_view, 11);
        sViewsWithIds.put(R.id.dash_total_pairs, 12);
        sViewsWithIds.put(R.id.dash_total_activated, 13);
        sViewsWithIds.put(R.id.dash_total_hatched, 14);
        sViewsWithIds.put(R.id.dash_total_wear_ring, 15);
        sViewsWithIds.put(R.id.dash_total_dummy_pairs, 16);
        sViewsWithIds.put(R.id.dash_time, 17);
        sViewsWithIds.put(R.id.dash_time_zone, 18);
        sViewsWithIds.put(R.id.dash_date, 19);
    }
    // views
    public final ConstraintLayout mboundView0;

    public DashboardBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty slots: slot 0, includes in 1 and 2, and ids 3 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two included bindings; arguments follow the
        // superclass parameter order, not slot order, so slot 19 (dash_date) comes first.
        super(bindingComponent, root, 2
            , (TextView) bindings[19]
            , (DashValueBindingBase) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (DashValueBindingBase) bindings[1]
            , (CardView) bindings[10]
            , (CardView) bindings[3]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            );
        // Registers each included card's binding as contained in this one.
        setContainedBinding(this.dashMissingNo);
        setContainedBinding(this.dashDiseaseNo);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is 1 << 2, the bit just above the two local field slots passed to super.
                this.mDirtyFlags = 0x4L;
        }
        dashDiseaseNo.invalidateAll();
        dashMissingNo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked after this binding's own flag, so pending work in either included
        // card makes the whole dashboard report pending.
        if (dashDiseaseNo.hasPendingBindings()) {
            return true;
        }
        if (dashMissingNo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings; this layout has none of its own beyond clearing the
        // flag.
        executeBindingsOn(dashDiseaseNo);
        executeBindingsOn(dashMissingNo);
    }
    // dirty flag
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
