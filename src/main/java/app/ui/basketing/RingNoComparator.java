/*
 * Orders birds by ring number, and Kotlin's compareValues puts a null ring number before any
 * non-null one. Every element must be a BirdInfoRace or the cast fails.
 */
package app.ui.basketing;

import com.dranolix.loftmanager.model.races.BirdInfoRace;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RingNoComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      return ComparisonsKt.compareValues(((BirdInfoRace)first).getRingNo(), ((BirdInfoRace)second).getRingNo());
   }

}
