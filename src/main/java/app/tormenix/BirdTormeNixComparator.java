/*
 * Orders BirdAndTormeNix items by their bird's tormeNix string in descending order. A missing bird
 * or tormeNix counts as null.
 */
package app.tormenix;

import com.dranolix.loftmanager.model.BirdAndTormeNix;
import com.dranolix.loftmanager.model.BirdInfo;

import java.util.Comparator;

public final class BirdTormeNixComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        BirdInfo birdInfo = ((BirdAndTormeNix) t2).getBirdInfo();
        String str = null;
        String tormeNix = birdInfo != null ? birdInfo.getTormeNix() : null;
        BirdInfo birdInfo2 = ((BirdAndTormeNix) t).getBirdInfo();
        if (birdInfo2 != null) {
            str = birdInfo2.getTormeNix();
        }
        // The arguments are swapped, and compareValues puts null first, so nulls end up last.
        return kotlin.comparisons.ComparisonsKt.compareValues(tormeNix, str);
    }
}
