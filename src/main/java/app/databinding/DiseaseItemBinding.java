/*
 * Binds one disease list item: a MaterialCardView root and 8 id'd views mapped into 9 slots. The
 * views are date and month text, an image, a name and a disease name, inside nested layouts. The
 * constructor casts the slots into CardItemBaseBinding's order, clears the root's tag through the
 * superclass field itemDiseaseMainLayout and registers itself. invalidateAll marks the binding
 * dirty, executeBindings clears the flag, and variables and observables are rejected.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.R;

public class DiseaseItemBinding extends CardItemBaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 1 to 8 follow layout order, and slot 0 is the root card.
        VIEWS_WITH_IDS.put(R.id.cons2, 1);
        VIEWS_WITH_IDS.put(R.id.imageView2, 2);
        VIEWS_WITH_IDS.put(R.id.item_disease_main_date, 3);
        VIEWS_WITH_IDS.put(R.id.item_disease_main_month, 4);
        VIEWS_WITH_IDS.put(R.id.cons1, 5);
        VIEWS_WITH_IDS.put(R.id.item_disease_main_image, 6);
        VIEWS_WITH_IDS.put(R.id.item_disease_main_name, 7);
        VIEWS_WITH_IDS.put(R.id.item_disease_main_disease_name, 8);
    }

    public DiseaseItemBinding(DataBindingComponent component, View view) {
        // 9 covers the root plus 8 id'd views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, VIEWS_WITH_IDS));
    }

    private DiseaseItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The first argument is slot 5 (cons1, a CardView), and the root at slot 0 is the fourth,
        // cast to MaterialCardView. Every cast must match the layout or a ClassCastException is
        // thrown.
        super(component, view, 0, (CardView) bindings[5], (ConstraintLayout) bindings[1], (ImageView) bindings[2],
                (MaterialCardView) bindings[0], (TextView) bindings[3], (TextView) bindings[8],
                (ImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[7]);
        this.dirtyFlags = -1;
        // Clears the layout tag through the superclass field itemDiseaseMainLayout.
        this.itemDiseaseMainLayout.setTag((Object) null);
        // Stores the binding under R.id.dataBinding for DataBindingUtil.getBinding(view).
        view.setTag(R.id.dataBinding, this);
        // Sets the flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared under the same lock used by invalidateAll() and hasPendingBindings(), because
            // a long write is not guaranteed atomic otherwise.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                // Nonzero, including -1 during construction, means a pass is still owed.
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit used.
            this.dirtyFlags = 1;
        }
        // Scheduled outside the lock.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so changes never mark the binding dirty.
        return false;
    }
}
