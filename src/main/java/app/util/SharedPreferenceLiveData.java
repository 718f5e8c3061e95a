/*
 * LiveData that mirrors one SharedPreferences key while it has active observers. Subclasses supply
 * readValue for the value's type. onActive loads the current value and registers the change
 * listener. From then on, every write to that key pushes a fresh read, until onInactive
 * unregisters the listener.
 */
package app.util;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

public abstract class SharedPreferenceLiveData<T> extends LiveData<T> {

    public final String key;
    public final T defaultValue;
    /**
     * Held in a field because SharedPreferences keeps only a weak reference to registered
     * listeners, so a listener without another reference could be collected.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;
    public final SharedPreferences prefs;

    public abstract T readValue(String key, T defaultValue);

    public SharedPreferenceLiveData(SharedPreferences sharedPrefs, String key, T defaultValue) {
        this.prefs = sharedPrefs;
        this.key = key;
        this.defaultValue = defaultValue;
        this.listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
            public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
                // Changes to other keys in the same preferences are ignored, and a null key never
                // matches.
                if (SharedPreferenceLiveData.this.key.equals(str)) {
                    // setValue must run on the main thread, which is where preference change
                    // callbacks are delivered.
                    SharedPreferenceLiveData.this.setValue(SharedPreferenceLiveData.this.readValue(str, SharedPreferenceLiveData.this.defaultValue));
                }
            }
        };
    }

    @Override // androidx.lifecycle.LiveData
    public void onActive() {
        // The read happens before registering, so observers get the current value even if the key
        // is never written again.
        setValue(readValue(this.key, this.defaultValue));
        this.prefs.registerOnSharedPreferenceChangeListener(this.listener);
    }

    @Override // androidx.lifecycle.LiveData
    public void onInactive() {
        this.prefs.unregisterOnSharedPreferenceChangeListener(this.listener);
    }
}
