package app.races;

import com.dranolix.loftmanager.model.races.RaceModel;

import java.util.ArrayList;

import k.h.d.y.a0;
import k.h.d.y.j;
import k.h.d.y.n;
import k.h.d.y.z_2;

/**
 * Turns each snapshot into a list of RaceModel and hands it to filteredRaces.
 */
public final class RacesSnapshotListener<T> implements j {
   public final RaceListViewModel viewModel;

   public RacesSnapshotListener(RaceListViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void a(Object value, n error) {
      a0 snapshot = (a0)value;
      // A null snapshot posts nothing, so observers keep the last list; the error argument is
      // never read.
      if (snapshot != null) {
         // A new list is built on every event, so a list already handed out is never changed.
         ArrayList<RaceModel> races = new ArrayList<>();
         a0.a iterator = (a0.a)snapshot.iterator();

         while(iterator.hasNext()) {
            Object race = ((z_2)iterator.next()).d(RaceModel.class);
            p.x.d.j.d(race, "it.toObject(RaceModel::class.java)");
            races.add((RaceModel)race);
         }

         this.viewModel.filteredRaces.k(races);
      }

   }
}
