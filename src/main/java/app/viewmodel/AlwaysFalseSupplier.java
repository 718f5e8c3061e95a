/*
 * Stateless zero-argument Kotlin function that returns Boolean.FALSE; the shared static instance
 * can serve every caller because instances hold nothing that differs.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

//lambda that always returns false
public final class AlwaysFalseSupplier extends Lambda implements Function0<Boolean> {
    public static final AlwaysFalseSupplier instance = new AlwaysFalseSupplier();

    public AlwaysFalseSupplier() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return Boolean.FALSE;
    }
}
