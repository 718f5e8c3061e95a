/*
 * Keeps the six EditText fields HH1 to SS2 from a subclass, each from the argument of the same
 * name. The five label TextViews that follow them in the argument list are accepted and discarded.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TimeEditBaseBinding extends ViewDataBinding {

    public final EditText HH1;
    public final EditText HH2;
    public final EditText MM1;
    public final EditText MM2;
    public final EditText SS1;
    public final EditText SS2;

    public TimeEditBaseBinding(Object component, View root, int localFieldCount
            , EditText HH1
            , EditText HH2
            , EditText MM1
            , EditText MM2
            , EditText SS1
            , EditText SS2
            , TextView label3Text
            , TextView label4Text
            , TextView label5Text
            , TextView label6Text
            , TextView label7Text
    ) {
    	super(component, root, localFieldCount);
    	this.HH1 = HH1;
    	this.HH2 = HH2;
    	this.MM1 = MM1;
    	this.MM2 = MM2;
    	this.SS1 = SS1;
    	this.SS2 = SS2;
    }
}
