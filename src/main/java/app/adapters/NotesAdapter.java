package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.NotesModel;

import app.databinding.ImageButtonBaseBinding;
import app.ui.helpers.UiHelper;

/**
 * One row per NotesModel showing the note text. Only the image button reports clicks, not the
 * whole row.
 */
public final class NotesAdapter extends t.y.b.w_2<NotesModel, NotesAdapter.NotesViewHolder> {

    public final NotesListener clickListener;

    public NotesAdapter(NotesListener clickListener) {
        super(new NotesDiffCallback());
        p.x.d.j.e(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(NotesViewHolder viewHolder, int position) {
        p.x.d.j.e(viewHolder, "holder");
        NotesModel model = n.f.get(position);
        p.x.d.j.d(model, "item");
        NotesListener clickListener = this.clickListener;
        p.x.d.j.e(model, "item");
        p.x.d.j.e(clickListener, "clickListener");
        TextView notesText = (TextView)viewHolder.binding.textView;
        p.x.d.j.d(notesText, "binding.itemNotesText");
        notesText.setText(model.getNotes());
        // The listener is set again on every bind, so a recycled row's button reports the current
        // note.
        viewHolder.binding.imageButton.setOnClickListener(new NotesClickListener(clickListener, model));
    }

    @Override
    public NotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = UiHelper.inflaterFromParent(parent, "parent", parent, "parent");
        int bindingValue = ImageButtonBaseBinding.DEFAULT_VALUE;
        t.l.b component = t.l.d.a;
        // item_notes is inflated unattached, and RecyclerView adds it to parent.
        return (NotesViewHolder)(new NotesViewHolder((ImageButtonBaseBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_notes, parent, false, (Object)null)));
    }

    public static final class NotesViewHolder extends RecyclerView.ViewHolder {
        public final ImageButtonBaseBinding binding;

        public NotesViewHolder(ImageButtonBaseBinding binding) {
            super(binding.c);
            p.x.d.j.e(binding, "binding");
            this.binding = binding;
        }
    }
}
