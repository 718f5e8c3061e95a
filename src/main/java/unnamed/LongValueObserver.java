/*
 * Recomputes the egg dates in an AddPairFragment whenever a Long value arrives through a.
 */
package unnamed;

import com.dranolix.loftmanager.ui.addPair.AddPairFragment;

import t.r.r_2;

public final class LongValueObserver<T> implements r_2 {
    public final int type;
    public final Object fragment;

    public LongValueObserver(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    @Override // t.r.r_2
    public final void a(Object obj) {
        // Both branches ignore the value itself, but the cast still throws ClassCastException if
        // obj is not a Long.
        if (this.type == 0) {
            Long value = (Long) obj;
            AddPairFragment.updateEggDates((AddPairFragment) this.fragment);
        } else if (this.type == 1) {
            Long value = (Long) obj;
            AddPairFragment.updateEggDates((AddPairFragment) this.fragment);
        } else {
            // Types other than 0 and 1 throw a NullPointerException.
            throw null;
        }
    }
}
