/*
 * Shows notes in a list. Each row displays one note's text and an image button; tapping the button
 * passes that note to the NotesListener given at construction. Rows come from the ListAdapter's
 * current list, compared by NotesDiffCallback. Because view holders are reused, every bind sets
 * both the text and a new click listener.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.NotesModel;

import app.databinding.ImageButtonBaseBinding;
import app.ui.helpers.UiHelper;

public final class NotesAdapter extends ListAdapter<NotesModel, NotesAdapter.NotesViewHolder> {

    public final NotesListener clickListener;

    public NotesAdapter(NotesListener clickListener) {
        super(new NotesDiffCallback());
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(NotesViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        NotesModel model = getItem(position);
        Intrinsics.checkNotNullExpressionValue(model, "item");
        NotesListener clickListener = this.clickListener;
        Intrinsics.checkNotNullParameter(model, "item");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        TextView notesText = (TextView)viewHolder.binding.textView;
        Intrinsics.checkNotNullExpressionValue(notesText, "binding.itemNotesText");
        notesText.setText(model.getNotes());
        // The listener goes on the image button, not on the whole row. The note it carries is the
        // one bound in this call, so a recycled row never reports its previous note.
        viewHolder.binding.imageButton.setOnClickListener(new NotesClickListener(clickListener, model));
    }

    @Override
    public NotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = UiHelper.getViewText(parent, "parent", parent, "parent");
        int bindingValue = ImageButtonBaseBinding.DEFAULT_VALUE;
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return (NotesViewHolder)(new NotesViewHolder((ImageButtonBaseBinding)DataBindingUtil.inflate(layoutInflater, R.layout.item_notes, parent, false)));
    }

    /**
     * Keeps the row's binding so bind can reach its text and button directly.
     */
    public static final class NotesViewHolder extends RecyclerView.ViewHolder {
        public final ImageButtonBaseBinding binding;

        public NotesViewHolder(ImageButtonBaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
