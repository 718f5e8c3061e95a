/*
 * Holds the pigeon tree screen: loft and bird name texts, seven included pedigree item bindings, a
 * notes container, a table layout, and the scroll view at the root. Males use the
 * PigeonItemBinding2 type and females use BasePigeonItemBinding. The constructor also receives
 * twelve grandparent text views, four each for father, mother and hero, but stores none of them.
 * The static inflate() inflates R.layout.fragment_tree through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public abstract class PigeonDetailBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final Button addNotes;

    public final TextView birdName;

    public final PigeonItemBinding2 father;

    public final PigeonItemBinding2 fatherFather;


    /**
     * The female entries, fatherMother, mother and motherMother, are typed as
     * BasePigeonItemBinding rather than PigeonItemBinding2.
     */
    public final BasePigeonItemBinding fatherMother;

    public final PigeonItemBinding2 hero;

    public final TextView loftName;

    public final BasePigeonItemBinding mother;

    public final PigeonItemBinding2 motherFather;

    public final BasePigeonItemBinding motherMother;

    public final LinearLayout notesTable;

    public final TableLayout tableLayout;

    /**
     * This is the root view of the layout, supplied through the scrollView parameter.
     */
    public final NestedScrollView treeScrollView;

    /**
     * localFieldCount goes to ViewDataBinding unchanged. PigeonDetailBinding passes 7, one for
     * each included item binding.
     */
    public PigeonDetailBindingBase(Object bindingComponent, View root, int localFieldCount, Button addNotes, TextView birdName, TextView fatGrandSire1, TextView fatGrandSire2, TextView fatGrandDam1, TextView fatGrandDam2, PigeonItemBinding2 firstMale, PigeonItemBinding2 secondMale, BasePigeonItemBinding firstFemale, PigeonItemBinding2 thirdMale, TextView heroGrandSire1, TextView heroGrandSire2, TextView heroGrandDam1, TextView heroGrandDam2, TextView loftName, TextView momGrandSire1, TextView momGrandSire2, TextView momGrandDam1, TextView momGrandDam2, BasePigeonItemBinding secondFemale, PigeonItemBinding2 fourthMale, BasePigeonItemBinding thirdFemale, LinearLayout notesTable, TableLayout tableLayout, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.addNotes = addNotes;
        this.birdName = birdName;
        // Parameter names give position, not role: firstMale is father, secondMale is
        // fatherFather, thirdMale is hero and fourthMale is motherFather. Likewise firstFemale is
        // fatherMother, secondFemale is mother and thirdFemale is motherMother.
        this.father = firstMale;
        this.fatherFather = secondMale;
        this.fatherMother = firstFemale;
        this.hero = thirdMale;
        this.loftName = loftName;
        this.mother = secondFemale;
        this.motherFather = fourthMale;
        this.motherMother = thirdFemale;
        this.notesTable = notesTable;
        this.tableLayout = tableLayout;
        this.treeScrollView = scrollView;
    }

    public static PigeonDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned binding is cast to this type, so the class registered for fragment_tree has
        // to extend PigeonDetailBindingBase.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_tree, root, attachToRoot);
    }
}
