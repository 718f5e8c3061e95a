/*
 * Finds the club screen's views by id, hands them to the base class and keeps the root
 * LinearLayout itself. The public constructor lets mapBindings fill an 18-slot array using the
 * id-to-slot table, then the private constructor casts each slot to its parameter type. The layout
 * has no variables or observed fields, so the dirty-flag methods only track whether a rebind is
 * pending, and executeBindings has nothing to write to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;

import androidx.databinding.DataBindingComponent;
import de.hdodenhof.circleimageview.CircleImageView;

public class ClubInfoBindingImpl extends ClubInfoBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed and is read as the
     * root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with every bit set, so a pending rebind is reported even before the
     * constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.club_info, 1);
        viewIds.put(R.id.club_image, 2);
        viewIds.put(R.id.club_short_name, 3);
        viewIds.put(R.id.club_long_name, 4);
        viewIds.put(R.id.join_club, 5);
        viewIds.put(R.id.view_request, 6);
        viewIds.put(R.id.license_info_card, 7);
        viewIds.put(R.id.club_license_date, 8);
        viewIds.put(R.id.club_license_available, 9);
        viewIds.put(R.id.club_options_card, 10);
        viewIds.put(R.id.view_loft, 11);
        viewIds.put(R.id.view_history, 12);
        viewIds.put(R.id.create_race, 13);
        viewIds.put(R.id.give_license, 14);
        viewIds.put(R.id.parti_info_card, 15);
        viewIds.put(R.id.parti_count, 16);
        viewIds.put(R.id.parti_recycle, 17);
    }

    public ClubInfoBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 18 is the slot count: the root at 0 plus the 17 ids in the table at slots 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18,
                null, sViewsWithIds));
    }

    private ClubInfoBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the second argument, clubInfo, comes from slot 1, while clubLicenseAvailable comes from
        // slot 9. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (CardView) bindings[10]
                , (TextView) bindings[3]
                , (Button) bindings[13]
                , (Button) bindings[14]
                , (Button) bindings[5]
                , (CardView) bindings[7]
                , (TextView) bindings[16]
                , (CardView) bindings[15]
                , (RecyclerView) bindings[17]
                , (Button) bindings[12]
                , (Button) bindings[11]
                , (Button) bindings[6]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the view's plain tag. The binding itself is stored under a separate key on the
        // next line, and keyed tags do not overwrite the plain one.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so it can be found again
        // from that view.
        root.setTag(R.id.dataBinding, this);
        // Called last, so the first rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. Within this class the flag only
                // ever holds -1, 1 or 0.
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
            // Only clears the flag. With no variables, there is no view value to update.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false reports that the id is not a variable of this layout. Every id is
        // rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so no change
        // ever asks for a rebind.
        return false;
    }
}
