/*
 * Builds the race detail view model for ViewModelProvider, handing it the database access object,
 * the application and the race it describes, all fixed at construction.
 */
package app.approval;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dranolix.loftmanager.model.races.RaceModel;

import app.database.Dao;

import kotlin.jvm.internal.Intrinsics;

public final class RaceResultsViewModelFactory implements ViewModelProvider.Factory {

    public final Dao database;

    public final Application application;

    public final RaceModel raceModel;

    /**
     * Each argument must be non-null; a null fails here with an exception naming the parameter.
     */
    public RaceResultsViewModelFactory(Dao database, Application application, RaceModel raceModel) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(raceModel, "model");
        this.database = database;
        this.application = application;
        this.raceModel = raceModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Accepts RaceDetailViewModel or any supertype of it, such as ViewModel itself; every call
        // builds a new instance, and any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(RaceDetailViewModel.class)) {
            return (T) new RaceDetailViewModel(database, application, raceModel);
        }
        throw new IllegalArgumentException("Unknown ViewModel");
    }
}
