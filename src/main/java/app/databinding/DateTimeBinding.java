/*
 * Binds the date and time dialog views. mapBindings fills an 8-slot array from the seven id slots
 * in sViewsWithIds plus the root. The constructor hands slots 1 to 7 to BaseDateTimeBinding, keeps
 * slot 0 as the root LinearLayout, then invalidates. With no variables, the binding state is just
 * dirtyFlags, set to 1 by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.loftmanager.R;

import androidx.databinding.DataBindingComponent;

public class DateTimeBinding extends BaseDateTimeBinding  {

    /**
     * Each slot must be below the 8 passed to mapBindings; slot 0 is reserved for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow_left, 1);
        sViewsWithIds.put(R.id.day_text, 2);
        sViewsWithIds.put(R.id.arrow_right, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.from_time, 5);
        sViewsWithIds.put(R.id.to_time, 6);
        sViewsWithIds.put(R.id.ok, 7);
    }
    // views
            public final LinearLayout root;
            /**
             * The constructor's final invalidateAll call overwrites -1 with 1.
             */
            public long dirtyFlags = -1L;
    public DateTimeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DateTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in base parameter order: arrowLeft gets slot 1, arrowRight slot 3, date
        // slot 4, dayText slot 2, fromTime slot 5, the ok button slot 7 and toTime slot 6.
        super(bindingComponent, root
                , 0
                , (ImageView) bindings[1]
 , (ImageView) bindings[3]
 , (TextView) bindings[4]
 , (TextView) bindings[2]
 , (TextInputEditText) bindings[5]
 , (Button) bindings[7]
 , (TextInputEditText) bindings[6]
        );
        this.root = (LinearLayout) bindings[0];
this.root.setTag(null);
// Uses the constructor parameter root, not the field; the keyed tag lets
// DataBindingUtil.getBinding find this binding from the view.
root.setTag(R.id.dataBinding,this);

        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is bound to views, so the pass only resets the flag.
                dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        // Called after the lock is released. It schedules executeBindings rather than running it
        // at once.
        requestRebind();
    }

    /**
     * The flag is read under the lock that executeBindings() and invalidateAll() write it under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
}
