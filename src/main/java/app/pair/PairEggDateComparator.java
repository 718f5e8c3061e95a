/*
 * Orders pairs by their pair model's first egg date using the supplied comparator, so sort
 * direction and null handling come entirely from that delegate.
 */
package app.pair;

import com.dranolix.loftmanager.model.PairAndParents;

import java.util.Comparator;

public final class PairEggDateComparator<T> implements Comparator<T> {
    public final Comparator delegate;

    public PairEggDateComparator(Comparator delegate) {

        this.delegate = delegate;
    }

    @Override
    public final int compare(T o, T o1) {
        return delegate.compare(((PairAndParents) o).getPairModel().getFirstEggDate(),
                ((PairAndParents) o1).getPairModel().getFirstEggDate());
    }
}
