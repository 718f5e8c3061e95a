package app.diseases;

import android.app.Application;

import app.database.Dao;
import p.x.d.j;

import t.r.a0;
import t.r.y_2;

/**
 * Builds only DiseaseListViewModel; any other requested class throws IllegalArgumentException.
 */
public final class TreatmentViewModelFactory implements a0.b {
   public final Application application;
   public final Dao database;

   public TreatmentViewModelFactory(Dao database, Application application) {
      j.e(database, "database");
      j.e(application, "application");
      this.database = database;
      this.application = application;
   }

   @Override
   public <T extends y_2> T a(Class<T> modelClass) {
      j.e(modelClass, "modelClass");
      // isAssignableFrom also accepts a supertype of DiseaseListViewModel, and such a request gets
      // a DiseaseListViewModel.
      if (modelClass.isAssignableFrom(DiseaseListViewModel.class)) {
         return (T)(new DiseaseListViewModel(this.database, this.application));
      } else {
         throw new IllegalArgumentException("Unknown ViewModel");
      }
   }
}
