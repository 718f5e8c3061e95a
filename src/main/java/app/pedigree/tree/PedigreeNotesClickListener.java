/*
 * Opens the PedigreeNotes captured at construction in the tree fragment when the view it is set on
 * is clicked; each instance is tied to one notes object.
 */
package app.pedigree.tree;

import android.view.View;

import com.dranolix.loftmanager.model.PedigreeNotes;
import com.dranolix.loftmanager.ui.ixteNo.extras.tree.TreeFragment;

public final class PedigreeNotesClickListener implements View.OnClickListener {
    public final PedigreeNotes notes;
    public final TreeFragment fragment;

    public PedigreeNotesClickListener(PedigreeNotes notes, TreeFragment fragment, Object marker) {
        this.notes = notes;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.openPedigreeNotes(notes);
    }
}
