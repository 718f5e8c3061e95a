/*
 * Factory for ViewModelProvider that keeps a Dao and an Application for constructing the TormeNix
 * main view model, and rejects any other requested class.
 */
package app.tormenix;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.database.Dao;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds only TormeNixMainViewModel, passing it the Dao and Application.
 */
public final class RaceViewModelFactory implements ViewModelProvider.Factory {
    public final Dao database;
    public final Application application;

    public RaceViewModelFactory(Dao dao, Application application) {
        // Both arguments are required, so a null fails here at construction instead of later
        // inside create.
        Intrinsics.checkNotNullParameter(dao, "database");
        Intrinsics.checkNotNullParameter(application, "application");
        this.database = dao;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Matches when the requested class is TormeNixMainViewModel or one of its supertypes.
        if (cls.isAssignableFrom(TormeNixMainViewModel.class)) {
            // Unchecked cast, valid because the requested class is assignable from the created
            // instance. A new instance is built on every call.
            return (T) new TormeNixMainViewModel(this.database, this.application);
        }
        // Example: requesting any unrelated view model subclass ends here.
        throw new IllegalArgumentException("Unknown ViewModel");
    }
}
