/*
 * Keeps six of the nine views a subclass passes in as public final fields, after forwarding the
 * component, root and local field count to ViewDataBinding. The cardView, contentsLayout and
 * avatarImage arguments are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Fields take arguments by position, not by name: itemDiseaseMainLayout gets contentsLayout2,
 * itemDiseaseMainImage gets nameText2, itemDiseaseMainMonth gets dateText2 and itemDiseaseMainName
 * gets cardView2.
 */
public abstract class CardItemBaseBinding extends ViewDataBinding {

    public final MaterialCardView itemDiseaseMainLayout;
    public final TextView itemDiseaseMainDate;
    public final TextView itemDiseaseMainDiseaseName;
    public final ImageView itemDiseaseMainImage;
    public final TextView itemDiseaseMainMonth;
    public final TextView itemDiseaseMainName;

    public static final int EMPTY_FLAGS = 0;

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
    	// The MaterialCardView is the fourth argument; the plain CardView in first position has no
    	// field.
    	this.itemDiseaseMainLayout = contentsLayout2;
    	// The TextViews nameText and dateText fill the Date and DiseaseName fields, in that order,
    	// so setting text on itemDiseaseMainDate writes into the view passed as nameText.
    	this.itemDiseaseMainDate = nameText;
    	this.itemDiseaseMainDiseaseName = dateText;
    	this.itemDiseaseMainImage = nameText2;
    	this.itemDiseaseMainMonth = dateText2;
    	this.itemDiseaseMainName = cardView2;
    }
}
