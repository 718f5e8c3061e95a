/*
 * Turns race-bird query results into per-bird history records. The snapshot is indexed by bird
 * idRef, and each final result from RaceBirdsLoader that has a matching bird becomes a
 * TormeNixModel written to User/{uid}/TormeNix. Results without a matching race bird, for example
 * those excluded by the loader's new == false filter, are skipped. The view model and race are
 * read through the loader that created this writer.
 */
package app.race.location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dranolix.loftmanager.model.TormeNixModel;
import com.dranolix.loftmanager.model.races.BirdInfoRace;
import com.dranolix.loftmanager.model.races.CatModel;
import com.dranolix.loftmanager.model.races.FinalResultModel;
import com.dranolix.loftmanager.model.races.RaceModel;

import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

/**
 * Second step of writing race history. It matches each final result to a race bird by bird id and
 * writes one TormeNix document per match under the owner's user record.
 */
public final class TormeNixWriter<TResult> implements OnSuccessListener {
    public final RaceBirdsLoader loader;
    public final List finalResults;

    @Override
    public void onSuccess(Object obj) {
        QuerySnapshot snapshot = (QuerySnapshot) obj;
        // Keyed by bird idRef. If two documents share an idRef, the later one in the snapshot
        // replaces the earlier.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Intrinsics.checkNotNullExpressionValue(snapshot, "it1");
        Iterator<QueryDocumentSnapshot> iterator = snapshot.iterator();
        while (iterator.hasNext()) {
            Object document = iterator.next().toObject(BirdInfoRace.class);
            Intrinsics.checkNotNullExpressionValue(document, "it.toObject(BirdInfoRace::class.java)");
            BirdInfoRace birdInfoRace = (BirdInfoRace) document;
            linkedHashMap.put(birdInfoRace.getIdRef(), birdInfoRace);
        }
        RaceBirdsLoader raceBirdsLoader = this.loader;
        LocationViewModel locationViewModel = raceBirdsLoader.database;
        RaceModel raceModel = raceBirdsLoader.race;
        List list = this.finalResults;
        Objects.requireNonNull(locationViewModel);
        Iterator resultIterator = list.iterator();
        while (resultIterator.hasNext()) {
            FinalResultModel finalResultModel = (FinalResultModel) resultIterator.next();
            if (linkedHashMap.containsKey(finalResultModel.getBirdID())) {
                Object birdEntry = linkedHashMap.get(finalResultModel.getBirdID());
                Intrinsics.checkNotNull(birdEntry);
                BirdInfoRace birdInfoRace2 = (BirdInfoRace) birdEntry;
                // The result's cat key must exist in the race's cat map. Otherwise checkNotNull
                // throws and the remaining results are not written.
                Object catEntry = raceModel.getCat().get(finalResultModel.getCat());
                Intrinsics.checkNotNull(catEntry);
                CatModel catModel = (CatModel) catEntry;
                long timeFinished = finalResultModel.getTimeFinished();
                // Whole days between the race date and the finish time
                int i = 0;
                // Races with status below 2 keep a day index of 0. Otherwise the race date and the
                // finish time both go through atDayTime with zeroed fields on a GMT+5:30 calendar.
                // Their millisecond difference is divided by 86400000 and truncated, so a
                // difference of 172800000 gives 2.
                if (raceModel.getStatus() >= 2) {
                    Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
                    Intrinsics.checkNotNullExpressionValue(instance, "calendar");
                    long raceDay = locationViewModel.atDayTime(instance, raceModel.getRaceDate(), 0, 0, 0, 0);
                    i = (int) ((locationViewModel.atDayTime(instance, timeFinished, 0, 0, 0, 0) - raceDay) / 86400000);
                }
                int dayIndex = i;
                // The id combines race and bird, e.g. R1_B7. Rerunning for the same race therefore
                // targets the same document, and set() overwrites it instead of adding another.
                String str = raceModel.getIdRef() + "_" + birdInfoRace2.getIdRef();
                String idRef2 = raceModel.getIdRef();
                long raceDate = raceModel.getRaceDate();
                String locationName = raceModel.getLocationName();
                Long raceStartTime = catModel.getRaceStartTime();
                // The category must have a start time, or this throws.
                Intrinsics.checkNotNull(raceStartTime);
                TormeNixModel tormeNixForBird = finalResultModel.toTormeNixForBird(str, idRef2, raceDate, locationName, locationViewModel.getMinutesOfDay(raceStartTime), locationViewModel.getMinutesOfDay(finalResultModel.getTimeFinished()), dayIndex);
                // Each write is issued without waiting for or observing the previous one's result.
                locationViewModel.getFirestore().collection("User").document(finalResultModel.getUid()).collection("TormeNix").document(tormeNixForBird.getId()).set(tormeNixForBird);
            }
        }
    }

    public TormeNixWriter(RaceBirdsLoader raceBirdsLoader, List list) {
        this.loader = raceBirdsLoader;
        this.finalResults = list;
    }
}
