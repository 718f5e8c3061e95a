/*
 * Holds one int argument for the my-request screen and rebuilds it from a Bundle, falling back to
 * 3000 when the key "int" is absent. Equality, hash and text form all depend on that single value.
 */
package app.dorvofen.myrequest;

import android.os.Bundle;

import app.ui.helpers.UiHelper;

import kotlin.jvm.JvmStatic;

public final class MyRequestFragmentArgs {
    public final int intArg;

    public MyRequestFragmentArgs() {
        this.intArg = 3000;
    }

    public MyRequestFragmentArgs(int intArg) {
        this.intArg = intArg;
    }

    @JvmStatic
    public static final MyRequestFragmentArgs fromBundle(Bundle bundle) {
        int i;
        // getInt is read only when the helper reports the key present; otherwise the same 3000 as
        // the no-arg constructor is used, so both paths agree on the default.
        if (UiHelper.bundleHasKey(bundle, "bundle", MyRequestFragmentArgs.class, "int")) {
            i = bundle.getInt("int");
        } else {
            i = 3000;
        }
        return new MyRequestFragmentArgs(i);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyRequestFragmentArgs) || this.intArg != ((MyRequestFragmentArgs) obj).intArg) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.intArg;
    }

    @Override
    public String toString() {
        return UiHelper.appendIntAndString(UiHelper.newBuilderFromString("MyRequestFragmentArgs(int="), this.intArg, ")");
    }
}
