/*
 * Supplies ViewModelProvider with a FollowUpViewModel built from the database access object and
 * the application given at construction.
 */
package app.dashboard;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.database.Dao;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardViewModelFactory implements ViewModelProvider.Factory {

    public final Dao database;

    public final Application application;

    /**
     * Both arguments must be non-null; a null fails here with an exception naming the parameter.
     */
    public DashboardViewModelFactory(Dao database, Application application) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(application, "application");
        this.database = database;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Matches FollowUpViewModel or any supertype of it; each call returns a new instance, and
        // other classes throw IllegalArgumentException.
        if (modelClass.isAssignableFrom(FollowUpViewModel.class)) {
            return (T) new FollowUpViewModel(database, application);
        }
        throw new IllegalArgumentException("Unknown ViewModel");
    }
}
