/*
 * Binds a notes screen with a RecyclerView, a message layout, an edit text and a send button.
 * mapBindings fills five slots; slots 1 to 4 go to BaseSearchListBinding and slot 0 becomes the
 * root ConstraintLayout. The binding state is one dirty flag that invalidateAll sets to 1 and
 * executeBindings clears to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dranolix.loftmanager.R;

public class NotesBinding extends BaseSearchListBinding  {

    /**
     * Slots 1 to 4 must stay under the count of 5 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notes_recycle_view, 1);
        sViewsWithIds.put(R.id.notes_msg_layout, 2);
        sViewsWithIds.put(R.id.notes_edit_text, 3);
        sViewsWithIds.put(R.id.notes_send, 4);
    }
    // views
            public final ConstraintLayout root;
            public long dirtyFlags = -1L;
    public NotesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private NotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the edit text (slot 3), the message layout (slot 2), the RecyclerView
        // (slot 1), then the send button (slot 4). A missing id passes null, and a view of another
        // class fails its cast.
        super(bindingComponent, root
                , 0
                , (EditText) bindings[3]
 , (LinearLayout) bindings[2]
 , (RecyclerView) bindings[1]
 , (MaterialButton) bindings[4]
        );
        this.root = (ConstraintLayout) bindings[0];
this.root.setTag(null);
// Here root is the View parameter; this keyed tag lets DataBindingUtil.getBinding return this
// binding for it.
root.setTag(R.id.dataBinding,this);

        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        // Runs outside the lock and schedules a later executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings, because the
            // constructor calls invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
