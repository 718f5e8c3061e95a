package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for a race edit form with numbered inputs and labels. Only the inputs, the button, the
 * scroll view and the header, footer and badge texts are kept.
 */
public abstract class EditRaceBinding extends ViewDataBinding {
    public static final int includedId = 0;

    public final EditText input1;

    public final EditText input10;

    public final EditText input11;

    public final EditText input2;

    public final EditText input3;

    public final EditText input4;

    public final EditText input5;

    public final EditText input6;

    public final MaterialButton button;

    public final NestedScrollView nestedScroll;

    public final TextView textBadge;

    public final TextView textFooter;

    public final TextView textHeader;

    /**
     * Twenty-four views arrive by position. The eight inputs share one type and the labels
     * another, so passing them in the wrong order still compiles and binds the wrong view.
     */
    public EditRaceBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText input1,
        EditText input10, EditText input11, EditText input2, EditText input3, EditText input4, EditText input5,
        EditText input6, MaterialButton button, NestedScrollView nestedScroll,
        TextView textHeader, TextView label1, TextView label2, TextView label3, TextView label4, TextView label5,
        TextView label6, TextView label7, TextView label8, TextView label9, TextView label10, TextView label11,
        TextView textFooter, TextView textBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input1 = input1;
        this.input10 = input10;
        this.input11 = input11;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.input5 = input5;
        this.input6 = input6;
        this.button = button;
        this.nestedScroll = nestedScroll;
        this.textHeader = textHeader;
        this.textFooter = textFooter;
        this.textBadge = textBadge;
    }
}
