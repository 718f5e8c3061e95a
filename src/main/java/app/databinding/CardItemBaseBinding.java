package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Fields take arguments by position, not by name: cardView gets contentsLayout2, avatarImage gets
 * nameText2, scoreText gets dateText2 and statusText gets cardView2.
 */
public abstract class CardItemBaseBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final TextView nameText;
    public final TextView dateText;
    public final ImageView avatarImage;
    public final TextView scoreText;
    public final TextView statusText;

    public static final int EMPTY_FLAGS = 0;

    /**
     * The arguments named cardView, contentsLayout and avatarImage are accepted but not stored.
     */
    public CardItemBaseBinding(Object component, View root, int localFieldCount
            , CardView cardView
            , ConstraintLayout contentsLayout
            , ImageView avatarImage
            , MaterialCardView contentsLayout2
            , TextView nameText
            , TextView dateText
            , ImageView nameText2
            , TextView dateText2
            , TextView cardView2
    ) {
    	super(component, root, localFieldCount);
    	this.cardView = contentsLayout2;
    	this.nameText = nameText;
    	this.dateText = dateText;
    	this.avatarImage = nameText2;
    	this.scoreText = dateText2;
    	this.statusText = cardView2;
    }
}
