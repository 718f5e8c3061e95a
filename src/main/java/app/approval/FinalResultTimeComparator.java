/*
 * Orders final results by ascending finish time, with a null time sorting before any set time;
 * both arguments must be FinalResultModel instances.
 */
package app.approval;

import com.dranolix.loftmanager.model.races.FinalResultModel;

import java.util.Comparator;

public final class FinalResultTimeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T o, T o1) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((FinalResultModel) o).getTimeFinished(), ((FinalResultModel) o1).getTimeFinished());
    }
}
