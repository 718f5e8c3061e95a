package app.util;

import androidx.lifecycle.LiveData;

import t.r.r_2;

public final class SingleShotObserver implements r_2 {
    public final LiveData liveData;
    public final r_2 observer;

    public SingleShotObserver(LiveData liveData, r_2 observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public void a(Object value) {
        this.observer.a(value);
        if (value != null) {
            this.liveData.j(this);
        }
    }
}
