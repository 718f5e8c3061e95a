/*
 * Forwards LiveData values to a wrapped observer and detaches itself after the first non-null
 * value. Null values are forwarded too, but they keep it subscribed.
 */
package app.util;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.Observer;

public final class SingleShotObserver implements Observer {
    public final LiveData liveData;
    public final Observer observer;

    public SingleShotObserver(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        this.observer.onChanged(value);
        if (value != null) {
            this.liveData.removeObserver(this);
        }
    }
}
