/*
 * Concrete binding for fragment_basketing with no variables. A static table gives each view id a
 * slot. The public constructor has mapBindings fill an array from the inflated root, and the
 * private one casts each slot to its view type and stores it. The only state is mDirtyFlags:
 * invalidateAll sets it and requests a rebind, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.loftmanager.R;

/**
 * Binds the basket screen: the participant search field, the bird list and the select and add
 * buttons.
 */
public class BirdSearchBinding extends ViewDataBinding {


    public static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers must match the array indexes read in the private constructor. An id
        // the inflated layout lacks leaves its slot null, and the field cast from it is then null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.race_birds_user_search_layout, 1);
        sViewsWithIds.put(R.id.race_birds_user_search, 2);
        sViewsWithIds.put(R.id.clear_button, 3);
        sViewsWithIds.put(R.id.no_birds_text, 4);
        sViewsWithIds.put(R.id.birds_recycle_race, 5);
        sViewsWithIds.put(R.id.select_bird, 6);
        sViewsWithIds.put(R.id.add_bird, 7);
    }
    // views
    public final LinearLayout mboundView0;
    public final TextInputLayout raceBirdsUserSearchLayout;
    public final AutoCompleteTextView raceBirdsUserSearch;
    public final Button clearButton;
    public final TextView noBirdsText;
    public final RecyclerView birdsRecycleRace;
    public final Button selectBird;
    public final Button addBird;

    public BirdSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the LinearLayout root at 0 and the seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private BirdSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field initializer for mDirtyFlags runs right after this super call and sets all
        // bits. The invalidateAll call at the end of the constructor then replaces that value with
        // 1.
        super(bindingComponent, root, 0);
        this.raceBirdsUserSearchLayout = (TextInputLayout) bindings[1];
        this.raceBirdsUserSearch = (AutoCompleteTextView) bindings[2];
        this.clearButton = (Button) bindings[3];
        this.noBirdsText = (TextView) bindings[4];
        this.birdsRecycleRace = (RecyclerView) bindings[5];
        this.selectBird = (Button) bindings[6];
        this.addBird = (Button) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain view tag. setRootTag then records this binding on the root so
        // that DataBindingUtil.getBinding can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static BirdSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The binding is built by the app's mapper for fragment_basketing. Its generic result is
        // cast at this return, so the mapper must produce a BirdSearchBinding or the call throws
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_basketing, root, attachToRoot);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
