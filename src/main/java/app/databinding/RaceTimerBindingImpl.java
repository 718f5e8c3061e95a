/*
 * Lists nineteen view ids with their slots, lets mapBindings fill a 20-slot array, and passes the
 * views to the base constructor in its parameter order. It keeps the root ConstraintLayout as its
 * own field. No variables are declared, so the dirty-flag methods only record and clear a pending
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranolix.loftmanager.R;

import androidx.databinding.DataBindingComponent;

public class RaceTimerBindingImpl extends RaceTimerBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, every bit set, so it reads as pending before the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // Slots follow the listed order, 1 to 19. The two CardViews sit at slots 1 and 11.
        viewIds.put(R.id.card_stop_time, 1);
        viewIds.put(R.id.timer_layout, 2);
        viewIds.put(R.id.text_time_passed, 3);
        viewIds.put(R.id.timer, 4);
        viewIds.put(R.id.text_untill, 5);
        viewIds.put(R.id.end_time, 6);
        viewIds.put(R.id.message, 7);
        viewIds.put(R.id.dfl_text, 8);
        viewIds.put(R.id.dfl, 9);
        viewIds.put(R.id.generate_report, 10);
        viewIds.put(R.id.card_photos, 11);
        viewIds.put(R.id.tag_photos, 12);
        viewIds.put(R.id.no_photos_text, 13);
        viewIds.put(R.id.photos_recycle, 14);
        viewIds.put(R.id.tick_anim, 15);
        viewIds.put(R.id.stop_race, 16);
        viewIds.put(R.id.photo, 17);
        viewIds.put(R.id.goto_request, 18);
        viewIds.put(R.id.new_req, 19);
    }

    public RaceTimerBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 20 slots: the root at 0 plus the nineteen ids at slots 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20,
                null, sViewsWithIds));
    }

    /**
     * Several slots hold TextViews, so a wrong index in a TextView position still compiles and
     * casts. Only the numbers keep textTimePassed (3), textUntill (5), message (7), dflText (8)
     * and dfl (9) apart.
     */
    private RaceTimerBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The order must follow the base constructor's parameters, which are not in slot order.
        // For example, cardPhotos comes first from slot 11, and the base stores photo in slot 17 as
        // takePhoto.
        super(bindingComponent, root, 0
                , (CardView) bindings[11]
                , (CardView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (Chronometer) bindings[6]
                , (Button) bindings[10]
                , (FloatingActionButton) bindings[18]
                , (TextView) bindings[7]
                , (ImageView) bindings[19]
                , (TextView) bindings[13]
                , (ImageButton) bindings[17]
                , (RecyclerView) bindings[14]
                , (Button) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (LottieAnimationView) bindings[15]
                , (Chronometer) bindings[4]
                , (LinearLayout) bindings[2]
                );
        // Slot 0 must hold a ConstraintLayout, or this cast throws ClassCastException.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag. The binding is stored under its own key on the next line.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The last step, after all fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag value this class uses. Any nonzero value counts as pending.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock that guards writes, so updates from other threads are visible.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag. There are no bound expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
