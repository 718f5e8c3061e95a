/*
 * Observer that, on any change, calls MainActivity.loadUserData with the activity held by the
 * LoadTimeObserver that created it; the emitted value itself is not read.
 */
package app.viewmodel;

import com.dranolix.loftmanager.MainActivity;

import androidx.lifecycle.Observer;

//user data downloaded observer
public final class UserLoadedObserver<T> implements Observer<T> {
    @Override
    public void onChanged( T t ) {
        MainActivity.loadUserData(parent.activity);
    }

    public final LoadTimeObserver parent;

    public UserLoadedObserver(LoadTimeObserver parent) {
        this.parent = parent;
    }
}
