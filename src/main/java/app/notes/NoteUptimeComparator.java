/*
 * Orders NotesModel items by ascending uptime, with a null uptime placed before any set value.
 */
package app.notes;

import com.dranolix.loftmanager.model.NotesModel;

import java.util.Comparator;

public final class NoteUptimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o, T o1) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((NotesModel) o).getUptime(), ((NotesModel) o1).getUptime());
    }
}
