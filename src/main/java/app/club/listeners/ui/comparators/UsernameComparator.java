/*
 * Orders RacerModelSmall items by username using Kotlin's compareValues, which puts null usernames
 * first and compares the rest with String.compareTo, so uppercase sorts before lowercase.
 */
package app.club.listeners.ui.comparators;

import com.dranolix.loftmanager.model.races.RacerModelSmall;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compare Racer Based on username.
 * */
public final class UsernameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((RacerModelSmall) t).getUsername(), ((RacerModelSmall) t2).getUsername());
    }
}
