/*
 * Binds the bird-info layout: 10 id'd views plus the root, collected into an 11-slot array. The
 * views are ring, year, color, sex and tag text, two button rows, and a zoomable image. The
 * constructor passes them in PhotoViewBaseBinding's order, clears the tag on resultDetailsLayout
 * and registers itself. The flag is set by invalidateAll and cleared by executeBindings, and no
 * variables or observables are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.dranolix.loftmanager.R;

public class BirdInfoBinding extends PhotoViewBaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 1 to 10 follow layout order, and slot 0 is the root LinearLayout.
        VIEWS_WITH_IDS.put(R.id.bird_info, 1);
        VIEWS_WITH_IDS.put(R.id.ring_no, 2);
        VIEWS_WITH_IDS.put(R.id.year, 3);
        VIEWS_WITH_IDS.put(R.id.color, 4);
        VIEWS_WITH_IDS.put(R.id.sex, 5);
        VIEWS_WITH_IDS.put(R.id.tag_no, 6);
        VIEWS_WITH_IDS.put(R.id.enter_bird_info, 7);
        VIEWS_WITH_IDS.put(R.id.select_tag_info, 8);
        VIEWS_WITH_IDS.put(R.id.view_basket, 9);
        VIEWS_WITH_IDS.put(R.id.image, 10);
    }

    public BirdInfoBinding(DataBindingComponent component, View view) {
        // 11 covers slots 0 to 10.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, VIEWS_WITH_IDS));
    }

    private BirdInfoBinding(DataBindingComponent component, View view, Object[] bindings) {
        // bindings[0], the root LinearLayout, goes in as the fifth argument. The other arguments
        // are reordered to match the superclass, and a wrong cast throws ClassCastException.
        super(component, view, 0, (LinearLayout) bindings[1], (TextView) bindings[4], (LinearLayout) bindings[7],
                (PhotoView) bindings[10], (LinearLayout) bindings[0], (TextView) bindings[2], (Button) bindings[8],
                (TextView) bindings[5], (TextView) bindings[6], (Button) bindings[9], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        // Clears the layout tag on the superclass field resultDetailsLayout.
        this.resultDetailsLayout.setTag((Object) null);
        // Registers the binding on the view, so DataBindingUtil.getBinding(view) can find it.
        view.setTag(R.id.dataBinding, this);
        // Runs once during construction, so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The same lock guards the reads in hasPendingBindings() and the write in invalidateAll().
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
            this.dirtyFlags = 1;
        }
        // Schedules the pass outside the lock.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
