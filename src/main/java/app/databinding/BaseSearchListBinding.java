/*
 * Abstract binding whose four views are handed in by a subclass and stored as final fields after
 * the ViewDataBinding setup. It declares no variables or binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the notes screen views: the message edit text and its layout, the notes list and the send
 * button.
 */
public abstract class BaseSearchListBinding extends ViewDataBinding {

    public final EditText notesEditText;

    public final LinearLayout notesMsgLayout;

    public final RecyclerView notesRecycleView;

    public final MaterialButton actionButton;

    /**
     * The RecyclerView gets no adapter here, so the screen that uses this binding must attach one
     * before any rows appear.
     */
    public BaseSearchListBinding(Object bindingComponent, View root, int localFieldCount,
            EditText notesEditText, LinearLayout notesMsgLayout, RecyclerView notesRecycleView,
            MaterialButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.notesEditText = notesEditText;
        this.notesMsgLayout = notesMsgLayout;
        this.notesRecycleView = notesRecycleView;
        this.actionButton = actionButton;
    }
}
