/*
 * Orders PairAndParents items by pair number, highest first.
 */
package app.addpair;

import com.dranolix.loftmanager.model.PairAndParents;
import com.dranolix.loftmanager.model.PairModel;

import java.util.Comparator;

public final class PairNoComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o1, T o2) {
        PairModel pair1 = ((PairAndParents)o2).getPairModel();
        PairModel pair2 = ((PairAndParents)o1).getPairModel();
        // Arguments are swapped to sort descending: pairNo 3 as o1 against 7 as o2 gives
        // compareValues(7, 3) > 0, so 7 comes first.
        return kotlin.comparisons.ComparisonsKt.compareValues(pair1.getPairNo(), pair2.getPairNo());
    }
}
