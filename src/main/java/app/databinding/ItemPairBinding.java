package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.R;

/**
 * Binds a pair row whose root, slot 0, is a MaterialCardView kept only as card. There is no
 * separate root field.
 */
public class ItemPairBinding extends ItemPairBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.cons1, 1);
        viewIds.put(R.id.imageView2, 2);
        viewIds.put(R.id.item_pair_date, 3);
        viewIds.put(R.id.item_pair_month, 4);
        viewIds.put(R.id.item_race_history_bird_name, 5);
        viewIds.put(R.id.item_race_history_velocity, 6);
        viewIds.put(R.id.item_race_history_time_taken, 7);
        viewIds.put(R.id.item_race_history_distance, 8);
        viewIds.put(R.id.item_race_history_location, 9);
        viewIds.put(R.id.view_race, 10);
    }

    public long dirtyFlags = -1L;

    public ItemPairBinding(t.l.c bindingComponent, View root) {
        // Eleven slots: the card at 0 and ten viewIds entries at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 11, (ViewDataBinding.c) null, viewIds));
    }

    // bindings holds the root card at index 0 and the views mapped by viewIds at their indices
    private ItemPairBinding(t.l.c bindingComponent, View root, Object[] bindings) {
        // The time view in slot 7 is passed before the velocity view in slot 6, and slots 8 and 9
        // follow afterwards. The arguments track the superclass parameter order, not the slot
        // order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[8],
                (TextView) bindings[9], (MaterialCardView) bindings[0], (TextView) bindings[7],
                (TextView) bindings[6], (Button) bindings[10]);
        // Clears the plain tag on the card. The binding itself is stored under the
        // R.id.dataBinding key on the next line.
        card.setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public void g() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        l();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    /**
     * Resets the flags to 0, after which e() returns false until g() sets them again.
     */
    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
