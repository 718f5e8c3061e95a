/*
 * Firestore document listener that publishes the user's snapshot as a UserModel in the view model
 * and keeps the notes list in step with it. When the user has notes, an UpdateNotesListCoroutine
 * built with those notes and a new empty list is launched in the view model's scope. Otherwise
 * notes is set to an empty list straight away. An event with an error or a null snapshot changes
 * nothing.
 */
package app.viewmodel;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.dranolix.loftmanager.model.NotesModel;
import com.dranolix.loftmanager.model.UserModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

//user details snapshot listener
public final class UserListener implements EventListener<DocumentSnapshot>{

    @Override
    public void onEvent( DocumentSnapshot snapshot, FirebaseFirestoreException error ) {
        if( error == null && snapshot != null ){
            // toObject yields null for a document that does not exist, which is why userModel is
            // read and checked again right after being set.
            viewModel.userModel.setValue( snapshot.toObject(UserModel.class) );

            if ( viewModel.userModel.getValue() != null && viewModel.userModel.getValue().getNotes() != null )
            {
                BuildersKt.launch( viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) ->
                        new UpdateNotesListCoroutine( viewModel, viewModel.userModel.getValue().getNotes(), new ArrayList<NotesModel>() ).invokeSuspend( cont ) );
            }
            else
                viewModel.getNotes().setValue( CollectionsKt.emptyList() );
        }
    }//onEvent

    public final MainActivityViewModel viewModel;

    public UserListener(MainActivityViewModel viewModel ) {
        this.viewModel = viewModel;
    }
}//userSnapshotListener
