/*
 * Orders FinalResultModel items by their finish time; callers must pass only FinalResultModel
 * values, or the casts fail.
 */
package app.race.gallery;

import com.dranolix.loftmanager.model.races.FinalResultModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FinishTimeComparator<T> implements Comparator<T>
{
    @Override
    public final int compare(T first, T second)
    {
        final FinalResultModel one = (FinalResultModel)first;
        final FinalResultModel two = (FinalResultModel)second;

        // Kotlin's compareValues handles nulls, putting a null finish time before any non-null
        // one; other values sort smallest first.
        return ComparisonsKt.compareValues(one.getTimeFinished(), two.getTimeFinished());
    }

    public FinishTimeComparator()
    {
    }
}
