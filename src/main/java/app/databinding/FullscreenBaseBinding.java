/*
 * Keeps the content TextView and the Button of a full-screen layout as public final fields. The
 * ConstraintLayout argument between them is accepted but not stored, so that container can only be
 * reached through the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FullscreenBaseBinding extends ViewDataBinding {

    public final TextView fullscreenContent;
    public final Button raceRegButton;

    public FullscreenBaseBinding(Object component, View root, int localFieldCount
            , TextView fullscreenContent
            , ConstraintLayout fullscreenContentControls
            , Button raceRegButton
    ) {
    	super(component, root, localFieldCount);
    	this.fullscreenContent = fullscreenContent;
    	this.raceRegButton = raceRegButton;
    }
}
