/*
 * Orders FinalResultModel items by finish time, passing the second item's time before the first
 * item's to k.j.a.a.H.
 */
package app.race.location;

import com.dranolix.loftmanager.model.races.FinalResultModel;

import java.util.Comparator;

public final class FinishTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return k.j.a.a.H(((FinalResultModel) t2).getTimeFinished(), ((FinalResultModel) t).getTimeFinished());
    }
}
