/*
 * Builds a map, keyed by uid, of the racers from a Firestore query that are marked accepted, and
 * publishes it through the host view model's racers holder. Documents that are not accepted are
 * left out. Order follows the query, and an empty or all-rejected result publishes an empty map.
 */
package app.race.racers;

import com.dranolix.loftmanager.model.races.RacerModelSmall;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import kotlin.jvm.internal.Intrinsics;

public final class RacerSuccessListener <TResult> implements OnSuccessListener {


    public final RacerListViewModel host;

    public RacerSuccessListener(RacerListViewModel host)
    {
        this.host = host;
    }
    @Override
    public void onSuccess(Object obj) {

        Map <String, RacerModelSmall>data = new LinkedHashMap<String, RacerModelSmall>();

        QuerySnapshot tasks = (QuerySnapshot)obj;

        for(QueryDocumentSnapshot doc : tasks)
        {
            // A null mapping fails the following check, so every stored value is non-null.
            final RacerModelSmall racerModelSmall = doc.toObject(RacerModelSmall.class);
            Intrinsics.checkNotNullExpressionValue(racerModelSmall,"it.toObject(RacerModelSmall::class.java)");

            // Only accepted racers are kept; a repeated uid overwrites the earlier entry.
            if(racerModelSmall.getAccepted())
                data.put(racerModelSmall.getUid(),racerModelSmall);

        }

        host.getRacers().setValue(data);

    }
}
