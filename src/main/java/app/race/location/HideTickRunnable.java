/*
 * Runnable that hides the fragment's tick animation view by setting it to View.INVISIBLE (4),
 * which keeps its layout space, unlike GONE.
 */
package app.race.location;

import android.widget.ImageView;

import com.dranolix.loftmanager.ui.dorvoFen.trapBird.TrapBirdFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HideTickRunnable implements Runnable {
    public final TrapBirdFragment fragment;

    @Override
    public final void run() {
        // Reads the binding through the fragment's static accessor.
        ImageView imageView = TrapBirdFragment.getBinding(this.fragment).tickAnim;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.tickAnim");
        imageView.setVisibility(4);
    }

    public HideTickRunnable(TrapBirdFragment trapBirdFragment) {
        this.fragment = trapBirdFragment;
    }
}
