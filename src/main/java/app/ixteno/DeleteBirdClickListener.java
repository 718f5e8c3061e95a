/*
 * Handles the confirm button of the delete-bird dialog, working on the fragment's current
 * birdInfo. That value must be non-null, or the Intrinsics checks throw NullPointerException. The
 * main view model first removes the local row. The screen's own view model then supplies the
 * storage reference, the Firestore instance and the id token for the remote steps. Those remote
 * calls are started but not awaited: the dialog closes and the screen navigates up straight away.
 */
package app.ixteno;

import android.content.DialogInterface;

import com.dranolix.loftmanager.model.BirdInfo;
import com.dranolix.loftmanager.model.DeleteModel;
import com.dranolix.loftmanager.ui.ixteNo.IxteNoFragment;

import java.util.Objects;

import app.viewmodel.MainActivityViewModel;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * DeleteBirdClickListener class
 * When delete is clicked, removes the bird from the local database,
 * deletes its picture from storage if it has one,
 * writes a DeleteModel to its firestore document and navigates back
 */
public final class DeleteBirdClickListener implements DialogInterface.OnClickListener {
    public final IxteNoFragment fragment;

    public DeleteBirdClickListener(IxteNoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MainActivityViewModel viewModelMain = this.fragment.getViewModelMain();
        BirdInfo birdInfo = this.fragment.birdInfo;
        Intrinsics.checkNotNull(birdInfo);
        viewModelMain.deleteBirdFromDatabase(birdInfo);
        IxteNoViewModel viewModel = this.fragment.getViewModel();
        BirdInfo birdInfo2 = this.fragment.birdInfo;
        Intrinsics.checkNotNull(birdInfo2);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(birdInfo2, "birdInfo");
        // An empty pic string means no picture was saved, so the storage delete is skipped.
        // Otherwise getReferenceFromUrl turns the saved download URL back into a storage
        // reference.
        if (birdInfo2.getPic().length() > 0) {
            viewModel.getMStorageReference().getReferenceFromUrl(birdInfo2.getPic()).delete();
        }
        // The document at User/idToken/Birds/idRef is overwritten with a DeleteModel via set
        // rather than removed. The document therefore stays, holding only DeleteModel's fields.
        viewModel.getMFirestore().collection("User").document(viewModel.getIdToken()).collection("Birds").document(birdInfo2.getIdRef())
                .set(new DeleteModel());
        dialogInterface.dismiss();
        // Going up leaves the screen that showed the deleted bird.
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
