/*
 * Resolves seven view slots with mapBindings, casts them into the base constructor and keeps the
 * root ConstraintLayout. It declares no variables, so invalidateAll, hasPendingBindings and
 * executeBindings just set, test and clear one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dranolix.loftmanager.R;

public class DelayPickerBindingImpl extends DelayPickerBinding {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.textView14, 1);
        viewIds.put(R.id.num_picker, 2);
        viewIds.put(R.id.delay_text, 3);
        viewIds.put(R.id.delay_time, 4);
        viewIds.put(R.id.DelayTimeUnit, 5);
        viewIds.put(R.id.ok, 6);
    }

    public DelayPickerBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 7 slots: the root at 0 and the six ids from the table at slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                null, sViewsWithIds));
    }

    private DelayPickerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Base parameter order differs from slot order. delayTimeUnit comes first, from slot 5,
        // and the title TextView comes last, from slot 1.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (EditText) bindings[4]
                , (NumberPicker) bindings[2]
                , (Button) bindings[6]
                , (TextView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears only the plain tag; the binding is attached under its own key next.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks the pending state. requestRebind then schedules executeBindings, which
                // resets the flag.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock its writers use, so a value set on another
            // thread is seen here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is recognised, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
