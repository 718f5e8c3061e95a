/*
 * Firestore listener that turns each query snapshot into a fresh list of RaceModel objects and
 * posts it to the view model's filteredRaces LiveData, replacing the previous list.
 */
package app.races;

import com.dranolix.loftmanager.model.races.RaceModel;

import java.util.ArrayList;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import kotlin.jvm.internal.Intrinsics;

public final class RacesSnapshotListener<T> implements EventListener<T> {
   public final RaceListViewModel viewModel;

   public RacesSnapshotListener(RaceListViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onEvent(T value, FirebaseFirestoreException error) {
      QuerySnapshot snapshot = (QuerySnapshot)value;
      // Firestore passes a null snapshot when it reports an error; that event is skipped and the
      // last posted list stays.
      if (snapshot != null) {
         ArrayList<RaceModel> races = new ArrayList<>();
         java.util.Iterator<QueryDocumentSnapshot> iterator = snapshot.iterator();

         while(iterator.hasNext()) {
            Object race = iterator.next().toObject(RaceModel.class);
            Intrinsics.checkNotNullExpressionValue(race, "it.toObject(RaceModel::class.java)");
            races.add((RaceModel)race);
         }

         // setValue must run on the main thread; Firestore delivers snapshot events there by
         // default.
         this.viewModel.getFilteredRaces().setValue(races);
      }

   }
}
