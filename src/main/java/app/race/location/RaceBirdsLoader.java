/*
 * Listener for the final-results query of a race: it converts every result document to a
 * FinalResultModel and keeps the results and their bird ids in snapshot order. When at least one
 * result exists, it queries the race's RaceBirds subcollection for those ids and hands the results
 * list to a TormeNixWriter that runs on the main thread.
 */
package app.race.location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dranolix.loftmanager.model.races.FinalResultModel;
import com.dranolix.loftmanager.model.races.RaceModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * First step of writing race history. It reads the final results, then loads the matching race
 * birds and hands both lists to TormeNixWriter.
 */
public final class RaceBirdsLoader<TResult> implements OnSuccessListener {
    /**
     * Supplies the Firestore instance here and is read back by TormeNixWriter.
     */
    public final LocationViewModel database;
    public final RaceModel race;

    @Override
    public void onSuccess(Object obj) {
        QuerySnapshot snapshot = (QuerySnapshot) obj;
        // Parallel lists: index i of each refers to the same result.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Intrinsics.checkNotNullExpressionValue(snapshot, "it");
        Iterator<QueryDocumentSnapshot> iterator = snapshot.iterator();
        while (iterator.hasNext()) {
            Object document = iterator.next().toObject(FinalResultModel.class);
            Intrinsics.checkNotNullExpressionValue(document, "it.toObject(FinalResultModel::class.java)");
            FinalResultModel finalResultModel = (FinalResultModel) document;
            arrayList.add(finalResultModel);
            arrayList2.add(finalResultModel.getBirdID());
        }
        // Load the race birds of the finishers that are not new
        if (!arrayList2.isEmpty()) {
            // Reached only with at least one id, so whereIn never gets an empty list. The race
            // birds' idRef values must equal the results' bird ids to be found.
            Task<QuerySnapshot> task = this.database.getFirestore().collection("Races").document(this.race.getIdRef()).collection("RaceBirds").whereIn("idRef", arrayList2).whereEqualTo("new", Boolean.FALSE).get();
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TormeNixWriter(this, arrayList));
        }
    }

    public RaceBirdsLoader(LocationViewModel locationViewModel, RaceModel raceModel) {
        this.database = locationViewModel;
        this.race = raceModel;
    }
}
