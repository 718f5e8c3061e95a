/*
 * Takes each element of a non-null snapshot value, passes it through d with RaceModel.class, casts
 * the result to RaceModel and gathers the results in a new list, then hands that list to k on the
 * view model's races field. A null value leaves races untouched.
 */
package app.races;

import com.dranolix.loftmanager.model.races.RaceModel;

import java.util.ArrayList;

import k.h.d.y.a0;
import k.h.d.y.j;
import k.h.d.y.n;
import k.h.d.y.z_2;

public final class RacesSnapshotListenerAlt<T> implements j {
   public final RaceListViewModel viewModel;

   public RacesSnapshotListenerAlt(RaceListViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void a(Object value, n error) {
      a0 snapshot = (a0)value;
      if (snapshot != null) {
         ArrayList<RaceModel> races = new ArrayList<>();
         a0.a iterator = (a0.a)snapshot.iterator();

         while(iterator.hasNext()) {
            Object race = ((z_2)iterator.next()).d(RaceModel.class);
            p.x.d.j.d(race, "it.toObject(RaceModel::class.java)");
            races.add((RaceModel)race);
         }

         this.viewModel.races.k(races);
      }

   }
}
