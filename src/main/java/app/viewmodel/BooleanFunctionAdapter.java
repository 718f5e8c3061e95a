/*
 * Navigate-up listener for AppBarConfiguration whose onNavigateUp returns false on every call,
 * telling the caller that this listener did not handle the up navigation.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;

import androidx.navigation.ui.AppBarConfiguration;

import p.x.d.j;

//fallback navigate-up listener, never handles the navigation
public final class BooleanFunctionAdapter implements AppBarConfiguration.OnNavigateUpListener {

    public BooleanFunctionAdapter(Function0 function) {}

    @Override
    public final boolean onNavigateUp() {
        Boolean result;
        result = Boolean.FALSE;
        j.b(result, "invoke(...)");
        return result;
    }
}
