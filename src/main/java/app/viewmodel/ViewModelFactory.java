package app.viewmodel;

import android.app.Application;

import app.database.Dao;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

//used to create a custom instance of view model
public final class ViewModelFactory implements ViewModelProvider.Factory {
    //dao
    public final Dao database;
    //instance of application object, required to instantiate android view model
    public final Application application;

    //create an instance of viewModel, used when a new instance of viewModel is requested
    @Override
    public <T extends ViewModel> T create(Class<T> tClass) {

        // isAssignableFrom accepts MainActivityViewModel or any of its supertypes, such as
        // ViewModel itself. Any other requested class throws.
        if (!tClass.isAssignableFrom(MainActivityViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel");
        } else {
            // Every call builds a new instance, and all instances share this factory's database
            // and application.
            return (T)
                    new MainActivityViewModel( this.database, this.application );
        }
    }


    public ViewModelFactory( Dao database, Application application ) {
        this.database = database;
        this.application = application;
    }
}
