/*
 * Firestore snapshot listener for bird documents. Each document change is converted into a
 * BirdInfo, and one coroutine is launched per change in the view model's scope. The coroutine,
 * BirdInfoUpdateCoroutine, receives the change, the converted bird and this listener, which gives
 * it access to the view model.
 */
package app.viewmodel;

import com.dranolix.loftmanager.model.BirdInfo;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Iterator;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class BirdInfoListener implements EventListener<QuerySnapshot> {

    public final MainActivityViewModel viewModel;

    @Override
    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
        QuerySnapshot snapshot = value;
        // A null snapshot comes together with an error; the error is not examined and the update
        // is skipped.
        if (snapshot != null) {
            Iterable documentChanges = snapshot.getDocumentChanges();
            Iterator it = documentChanges.iterator();
            while (it.hasNext()) {
                DocumentChange change = (DocumentChange) it.next();
                // Every change type, removals included, is converted and passed on.
                Object converted = change.getDocument().toObject(BirdInfo.class);
                BirdInfo birdInfo = (BirdInfo) converted;

                // Each change runs in its own coroutine launched in the view model's scope.
                BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) ->
                BirdInfoUpdateCoroutineKt.BirdInfoUpdateCoroutine(change, birdInfo, this, cont));
            }
        }
    }

    public BirdInfoListener(MainActivityViewModel mainActivityViewModel) {
        this.viewModel = mainActivityViewModel;
    }
}
