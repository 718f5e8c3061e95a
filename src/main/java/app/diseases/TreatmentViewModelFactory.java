/*
 * ViewModel factory that builds a DiseaseListViewModel from the stored Dao and Application.
 */
package app.diseases;

import android.app.Application;

import app.database.Dao;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

public final class TreatmentViewModelFactory implements ViewModelProvider.Factory {
   public final Application application;
   public final Dao database;

   public TreatmentViewModelFactory(Dao database, Application application) {
      Intrinsics.checkNotNullParameter(database, "database");
      Intrinsics.checkNotNullParameter(application, "application");
      this.database = database;
      this.application = application;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      // isAssignableFrom lets a request for DiseaseListViewModel or any supertype of it get this
      // instance; any other class ends in IllegalArgumentException.
      if (modelClass.isAssignableFrom(DiseaseListViewModel.class)) {
         return (T)(new DiseaseListViewModel(this.database, this.application));
      } else {
         throw new IllegalArgumentException("Unknown ViewModel");
      }
   }
}
