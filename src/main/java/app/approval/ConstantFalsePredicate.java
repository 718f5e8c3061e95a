package app.approval;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConstantFalsePredicate implements AppBarConfiguration.OnNavigateUpListener {
    // The supplied function is not kept; navigating up always reports false
    public ConstantFalsePredicate(Function0 supplier) {
    }

    /**
     * False tells the navigation UI this listener did not handle the up action.
     */
    @Override
    public final boolean onNavigateUp() {
        Boolean result = Boolean.FALSE;
        Intrinsics.b(result, "invoke(...)");
        return result;
    }
}
