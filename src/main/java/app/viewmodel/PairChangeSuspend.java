package app.viewmodel;

import com.dranolix.loftmanager.model.PairModel;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Handles one pair document change, either storing the document id on the pair or inserting the
 * pair locally.
 */
public final class PairChangeSuspend implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DocumentChange change;
    public final PairModel pair;
    public final PairListener listener;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        DocumentChange it = this.change;
        // removed documents are ignored
        if (it.getType() != DocumentChange.Type.REMOVED) {
            // An empty idRef means the pair has no document id yet, so its document id is passed
            // to updatePairIdRef and the pair is not inserted on this change.
            if (this.pair.getIdRef().length() == 0) {
                MainActivityViewModel viewModel = listener.viewModel;
                DocumentChange current = this.change;
                DocumentSnapshot document = current.getDocument();
                String documentId = document.getId();
                viewModel.updatePairIdRef(documentId, null);
            } else {
                // Pairs that already carry an idRef are inserted again on every added or modified
                // change.
                listener.viewModel.putPairToLocalDb(this.pair);
            }
        }
        return Unit.INSTANCE;
    }

    public PairChangeSuspend(DocumentChange change, PairModel pair, PairListener listener) {
        this.change = change;
        this.pair = pair;
        this.listener = listener;
    }
}
