/*
 * Orders ClubInfoModel items by name. Kotlin compareValues puts a null name before any non-null
 * name and otherwise uses String compareTo.
 */
package app.club.parse;

import com.dranolix.loftmanager.model.races.ClubInfoModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ClubNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((ClubInfoModel) t).getName(), ((ClubInfoModel) t2).getName());
    }
}
