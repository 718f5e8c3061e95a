/*
 * Orders RaceModel items by swapping the arguments to compareValues; a race with a null date
 * compares below any dated one and so sorts last.
 */
package app.races;

import com.dranolix.loftmanager.model.races.RaceModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders races by race date, newest first.
 */
public final class RaceDateComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      return ComparisonsKt.compareValues(((RaceModel)second).getRaceDate(), ((RaceModel)first).getRaceDate());
   }
}
