/*
 * Returns a stored value from c, cast to n0.
 */
package unnamed;

import p.a.a.a.w0.b.h0;
import p.a.a.a.w0.b.n0;

public final class ValueSupplier extends p.x.d.l implements p.x.c.a<h0> {
    public final int type;
    public final Object value;

    public ValueSupplier(int i, Object obj) {
        super(0);
        this.type = i;
        this.value = obj;
    }

    @Override // p.x.c.a
    public final h0 c() {
        // Types 0 and 1 return the same cast value, so type only decides whether c returns or
        // throws. A value that is not an n0 throws ClassCastException.
        if (this.type != 0) {
            if (this.type != 1) {
                // Types other than 0 and 1 throw a NullPointerException.
                throw null;
            }
            return (n0) this.value;
        }
        return (n0) this.value;
    }
}
