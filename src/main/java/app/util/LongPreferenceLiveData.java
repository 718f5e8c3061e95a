/*
 * Long-typed SharedPreferenceLiveData that reads its key with getLong and boxes the default it is
 * given.
 */
package app.util;

import android.content.SharedPreferences;

public final class LongPreferenceLiveData extends SharedPreferenceLiveData<Long> {
    public LongPreferenceLiveData(SharedPreferences sharedPreferences, String str, long defaultValue) {
        super(sharedPreferences, str, Long.valueOf(defaultValue));
    }

    @Override // app.util.SharedPreferenceLiveData
    public Long readValue(String str, Long defaultValue) {
        // The default is unboxed so getLong can fall back to it when the key is absent.
        long longValue = defaultValue.longValue();
        return Long.valueOf(this.prefs.getLong(str, longValue));
    }
}
