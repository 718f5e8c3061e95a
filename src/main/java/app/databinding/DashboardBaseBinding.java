/*
 * Abstract binding for the dashboard. It receives nineteen objects from a subclass and keeps each
 * as a final field: fifteen TextViews, two CardViews and two DashValueBindingBase child bindings.
 * It declares no variables, so the code that owns the binding sets the dates, times and counts on
 * these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for fragment_dashboard. The two included cards are dashMissingNo (slot 1) and dashDiseaseNo
 * (slot 2).
 */
public abstract class DashboardBaseBinding extends ViewDataBinding {
    public final TextView dashDate;

    /**
     * An included layout arrives as its own binding, so its inner views are reached through this
     * object rather than through fields here.
     */
    public final DashValueBindingBase dashDiseaseNo;

    public final TextView dashHeader;

    public final TextView dashHeaderPairView;

    public final DashValueBindingBase dashMissingNo;

    /**
     * dashPairNo and dashPigeonNo are CardViews, not TextViews, so no count can be set on them
     * directly as text.
     */
    public final CardView dashPairNo;

    public final CardView dashPigeonNo;

    public final TextView dashTime;

    public final TextView dashTimeZone;

    public final TextView dashTotalActivated;

    public final TextView dashTotalAlivePigeon;

    public final TextView dashTotalCock;

    public final TextView dashTotalDummyPairs;

    public final TextView dashTotalHatched;

    public final TextView dashTotalHen;

    public final TextView dashTotalPairs;

    public final TextView dashTotalPigeons;

    public final TextView dashTotalWearRing;

    public final TextView dashTotalYoung;

    /**
     * The parameters run in alphabetical order of field name, and fifteen of them are TextViews.
     * Two texts passed in swapped order still compile, so keep this order exactly.
     */
    public DashboardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dashDate
        , DashValueBindingBase dashDiseaseNo
        , TextView dashHeader
        , TextView dashHeaderPairView
        , DashValueBindingBase dashMissingNo
        , CardView dashPairNo
        , CardView dashPigeonNo
        , TextView dashTime
        , TextView dashTimeZone
        , TextView dashTotalActivated
        , TextView dashTotalAlivePigeon
        , TextView dashTotalCock
        , TextView dashTotalDummyPairs
        , TextView dashTotalHatched
        , TextView dashTotalHen
        , TextView dashTotalPairs
        , TextView dashTotalPigeons
        , TextView dashTotalWearRing
        , TextView dashTotalYoung
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashDate = dashDate;
        this.dashDiseaseNo = dashDiseaseNo;
        this.dashHeader = dashHeader;
        this.dashHeaderPairView = dashHeaderPairView;
        this.dashMissingNo = dashMissingNo;
        this.dashPairNo = dashPairNo;
        this.dashPigeonNo = dashPigeonNo;
        this.dashTime = dashTime;
        this.dashTimeZone = dashTimeZone;
        this.dashTotalActivated = dashTotalActivated;
        this.dashTotalAlivePigeon = dashTotalAlivePigeon;
        this.dashTotalCock = dashTotalCock;
        this.dashTotalDummyPairs = dashTotalDummyPairs;
        this.dashTotalHatched = dashTotalHatched;
        this.dashTotalHen = dashTotalHen;
        this.dashTotalPairs = dashTotalPairs;
        this.dashTotalPigeons = dashTotalPigeons;
        this.dashTotalWearRing = dashTotalWearRing;
        this.dashTotalYoung = dashTotalYoung;
    }
}
