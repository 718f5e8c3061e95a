package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the detail screen views and seven included item bindings. Male entries use
 * PigeonItemBinding2 and female entries BasePigeonItemBinding, so the subclass casts must match
 * these types.
 */
public abstract class PigeonDetailBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final Button addNotesButton;

    public final TextView birdName;

    public final PigeonItemBinding2 firstMale;

    public final PigeonItemBinding2 secondMale;


    public final BasePigeonItemBinding firstFemale;

    public final PigeonItemBinding2 thirdMale;

    public final TextView loftName;

    public final BasePigeonItemBinding secondFemale;

    public final PigeonItemBinding2 fourthMale;

    public final BasePigeonItemBinding thirdFemale;

    public final LinearLayout notesTable;

    public final TableLayout tableLayout;

    public final NestedScrollView scrollView;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. PigeonDetailBinding passes 7, one for
     * each included item binding. addNotes is stored as addNotesButton.
     */
    public PigeonDetailBindingBase(Object bindingComponent, View root, int localFieldCount, Button addNotes, TextView birdName, TextView fatGrandSire1, TextView fatGrandSire2, TextView fatGrandDam1, TextView fatGrandDam2, PigeonItemBinding2 firstMale, PigeonItemBinding2 secondMale, BasePigeonItemBinding firstFemale, PigeonItemBinding2 thirdMale, TextView heroGrandSire1, TextView heroGrandSire2, TextView heroGrandDam1, TextView heroGrandDam2, TextView loftName, TextView momGrandSire1, TextView momGrandSire2, TextView momGrandDam1, TextView momGrandDam2, BasePigeonItemBinding secondFemale, PigeonItemBinding2 fourthMale, BasePigeonItemBinding thirdFemale, LinearLayout notesTable, TableLayout tableLayout, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.addNotesButton = addNotes;
        this.birdName = birdName;
        this.firstMale = firstMale;
        this.secondMale = secondMale;
        this.firstFemale = firstFemale;
        this.thirdMale = thirdMale;
        this.loftName = loftName;
        this.secondFemale = secondFemale;
        this.fourthMale = fourthMale;
        this.thirdFemale = thirdFemale;
        this.notesTable = notesTable;
        this.tableLayout = tableLayout;
        this.scrollView = scrollView;
    }
}
