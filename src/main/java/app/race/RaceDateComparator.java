/*
 * Compares races by date with the arguments swapped, so later dates come first and races with a
 * null date sort last.
 */
package app.race;

import com.dranolix.loftmanager.model.races.RaceModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Sort by race date in descending order
public final class RaceDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o, T o1) {
        return ComparisonsKt.compareValues(((RaceModel) o1).getRaceDate(), ((RaceModel) o).getRaceDate());
    }
}
