/*
 * Forwards BirdInfo values into AddPairFragment's parent cards. The a method casts each incoming
 * object to BirdInfo and passes it to AddPairFragment.updateParentCard, with the card number fixed
 * by type at construction.
 */
package unnamed;

import com.dranolix.loftmanager.model.BirdInfo;
import com.dranolix.loftmanager.ui.addPair.AddPairFragment;

import t.r.r_2;

public final class BirdInfoObserver<T> implements r_2 {
    // 0 updates the first parent card, 1 the second.
    public final int type;
    public final Object fragment;

    public BirdInfoObserver(int i, Object obj) {
        this.type = i;
        this.fragment = obj;
    }

    @Override // t.r.r_2
    public final void a(Object obj) {
        // The card number is one more than type, so type 0 fills card 1 and type 1 fills card 2.
        if (this.type == 0) {
            BirdInfo birdInfo = (BirdInfo) obj;
            AddPairFragment.updateParentCard((AddPairFragment) this.fragment, birdInfo, 1);
        } else if (this.type == 1) {
            BirdInfo birdInfo = (BirdInfo) obj;
            AddPairFragment.updateParentCard((AddPairFragment) this.fragment, birdInfo, 2);
        } else {
            // Any other type throws a NullPointerException, because throw null does so.
            throw null;
        }
    }
}
