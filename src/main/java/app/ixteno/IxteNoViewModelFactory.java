package app.ixteno;

import android.app.Application;

import com.dranolix.loftmanager.model.BirdInfo;

import app.database.Dao;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds IxteNoViewModel from the Dao and application, and from birdInfo, which may be null.
 */
public final class IxteNoViewModelFactory implements ViewModelProvider.Factory {
    public final Dao database;
    public final Application application;
    public final BirdInfo birdInfo;

    public IxteNoViewModelFactory(Dao database, Application application, BirdInfo birdInfo) {
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(application, "application");
        this.database = database;
        this.application = application;
        this.birdInfo = birdInfo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // A request for IxteNoViewModel or any supertype of it gets this view model. Any other
        // class throws.
        if (modelClass.isAssignableFrom(IxteNoViewModel.class)) {
            return (T) new IxteNoViewModel(this.database, this.application, this.birdInfo);
        }
        throw new IllegalArgumentException("Unknown ViewModel");
    }
}
