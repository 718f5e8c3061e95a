/*
 * Firestore query listener that turns each changed document into a TormeNixModel and launches one
 * coroutine per change in the view model's scope to apply it. A null snapshot launches nothing.
 */
package app.viewmodel;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.dranolix.loftmanager.model.TormeNixModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

//tormeNix snapshot listener
public final class TormeNixListener implements EventListener<QuerySnapshot>{

    @Override
    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
        if ( value != null ) {
            // getDocumentChanges lists only the changes since the previous snapshot, and on the
            // first event every matching document as added; each entry gets its own launch.
            for ( DocumentChange it : value.getDocumentChanges() ) {
                TormeNixModel model = it.getDocument().toObject(TormeNixModel.class);

                // The DocumentChange, the converted model, this listener and the launch
                // continuation are all passed to TormeNixUpdateCoroutine; the conversion itself
                // runs before launching, on the listener's thread.
                BuildersKt.launch( viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) ->
                        TormeNixUpdateCoroutineKt.TormeNixUpdateCoroutine( it, model, this, cont ) );
            }
        }

    }

    public final MainActivityViewModel viewModel;

    public TormeNixListener(MainActivityViewModel viewModel ) {
        this.viewModel = viewModel;
    }
}//TormeNixSnapshotListener
