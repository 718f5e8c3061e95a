/*
 * Firestore snapshot listener for pair documents. Each document change is converted to a PairModel
 * and handed to a PairChangeSuspend coroutine launched in the view model's scope. That coroutine
 * skips removals, deletes the pair locally when the converted idRef is empty, and otherwise stores
 * the pair.
 */
package app.viewmodel;

import com.dranolix.loftmanager.model.PairModel;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PairListener implements EventListener<QuerySnapshot> {

    public final MainActivityViewModel viewModel;

    @Override
    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
        QuerySnapshot snapshot = value;
        // A null snapshot comes with an error; the error is not inspected and the batch is
        // skipped.
        if (snapshot != null) {
            Iterable documentChanges = snapshot.getDocumentChanges();
            Iterator it = documentChanges.iterator();
            while (it.hasNext()) {
                DocumentChange change = (DocumentChange) it.next();
                Object converted = change.getDocument().toObject(PairModel.class);

                // One coroutine per change. The change itself goes along so the handler can read
                // its type and document id.
                BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PairChangeSuspend(change, (PairModel) converted, this));
            }
        }
    }

    public PairListener(MainActivityViewModel mainActivityViewModel) {
        this.viewModel = mainActivityViewModel;
    }
}
