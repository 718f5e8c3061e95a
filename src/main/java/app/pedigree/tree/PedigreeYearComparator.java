/*
 * Sorts PedigreeNotes by year, latest first.
 */
package app.pedigree.tree;

import com.dranolix.loftmanager.model.PedigreeNotes;

import java.util.Comparator;

public final class PedigreeYearComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        Integer y2 = ((PedigreeNotes)o2).getYear();
        Integer y1 = ((PedigreeNotes)o1).getYear();
        // Arguments are swapped for descending order: 2019 against 2021 gives compareValues(2021,
        // 2019) > 0, so 2021 comes first; a null year sorts last.
        return kotlin.comparisons.ComparisonsKt.compareValues(y2, y1);
    }
}
