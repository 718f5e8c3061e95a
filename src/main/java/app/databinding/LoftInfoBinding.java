/*
 * Binds the loft-info form: a LinearLayout root and 10 id'd views, including latitude and
 * longitude inputs, a GPS sync button, map and photo buttons, and a date and time card with an
 * image. The views are collected into an 11-slot array. The constructor passes them to
 * CardFormBaseBinding, keeps the root as rootLayout and registers itself. The flag lifecycle
 * matches the other bindings, with no variables or observables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.loftmanager.R;

public class LoftInfoBinding extends CardFormBaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        // Slots 1 to 10 follow layout order, and slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.lat, 1);
        VIEWS_WITH_IDS.put(R.id.lon, 2);
        VIEWS_WITH_IDS.put(R.id.sync_gps, 3);
        VIEWS_WITH_IDS.put(R.id.view_in_map, 4);
        VIEWS_WITH_IDS.put(R.id.conv_control, 5);
        VIEWS_WITH_IDS.put(R.id.take_photo, 6);
        VIEWS_WITH_IDS.put(R.id.lib_info_card, 7);
        VIEWS_WITH_IDS.put(R.id.lib_date, 8);
        VIEWS_WITH_IDS.put(R.id.lib_time, 9);
        VIEWS_WITH_IDS.put(R.id.loft_image, 10);
    }

    public LoftInfoBinding(DataBindingComponent component, View view) {
        // 11 is the highest slot plus one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, VIEWS_WITH_IDS));
    }

    private LoftInfoBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The first argument is slot 5 (conv_control), followed by slot 1 (lat); the order is the
        // superclass's, not the slots'. A wrong cast throws ClassCastException.
        super(component, view, 0, (LinearLayout) bindings[5], (TextInputEditText) bindings[1],
                (TextView) bindings[8], (CardView) bindings[7], (TextView) bindings[9], (ImageView) bindings[10],
                (TextInputEditText) bindings[2], (ImageButton) bindings[3], (Button) bindings[6],
                (Button) bindings[4]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // Clears the root's layout tag once it has been captured in rootLayout.
        linearLayout.setTag((Object) null);
        // Registers this binding on the view for DataBindingUtil.getBinding(view).
        view.setTag(R.id.dataBinding, this);
        // Schedules the first pass during construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used.
            this.dirtyFlags = 1;
        }
        // Scheduled outside the lock.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never trigger a rebind.
        return false;
    }
}
