/*
 * Wraps a LinearLayout that holds the select-all button, the participant RecyclerView and the
 * submit button. The public constructor has mapBindings collect these views into a four-slot
 * array, and the private one assigns each slot to its final field. It extends ViewDataBinding
 * directly and tags the root itself. The only mutable state is dirtyFlags, which invalidateAll,
 * hasPendingBindings and executeBindings each access under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;

/**
 * Binding for the participant selection layout: a select-all button, the participant list and a
 * submit button. It declares no variables, so executeBindings only clears the flag.
 */
public class ParticipantListBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Begins as -1 with all bits set; the constructor's invalidateAll replaces it with 1, so a new
     * binding already reports pending bindings.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public final Button selectAllButton;

    public final RecyclerView partiRecycle;

    public final Button submitButton;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // Slot 0 is the LinearLayout root.
        viewIds.put(R.id.select_all_button, 1);
        viewIds.put(R.id.parti_recycle, 2);
        viewIds.put(R.id.submit_button, 3);
    }

    public ParticipantListBinding(DataBindingComponent bindingComponent,
            View root) {
        // 4 is the array length: root slot 0 plus slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }

    private ParticipantListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.selectAllButton = (Button) bindings[1];
        this.partiRecycle = (RecyclerView) bindings[2];
        this.submitButton = (Button) bindings[3];
        // A null slot 0 makes the setTag call below throw NullPointerException; a null in slots 1
        // to 3 raises no error here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding under the root's dataBinding tag, the same tag that setRootTag
        // writes in the other bindings, so the root view leads back to this object.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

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
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
