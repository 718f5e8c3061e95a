/*
 * Stores the uploaded photo's download URL in two places: as the photo URI of the signed-in user's
 * Firebase Auth profile, and as the profilePic field of that user's document in the Firestore User
 * collection, keyed by uid. It reads the fragment and dialog through its owning
 * PhotoUploadListener. It closes the dialog right after starting both writes, without waiting for
 * either task's result.
 */
package app.accountinfo;

import android.net.Uri;

import com.google.firebase.firestore.FirebaseFirestore;
import com.dranolix.loftmanager.ui.AccountInfoFragment;

import java.util.Map;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.UserProfileChangeRequest;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * ProfilePicUpdateListener Class
 * After a successful photo upload , profile picture is updated
 * @param <TResult> required parameter
 */
public final class ProfilePicUpdateListener<TResult> implements OnSuccessListener<Uri> {
    /**
     * Supplies the fragment whose firebaseUser is updated and the dialog that is dismissed at the
     * end.
     */
    public final PhotoUploadListener owner;

    public ProfilePicUpdateListener(PhotoUploadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Uri uri) {
        Uri photoUri = null;
        boolean delete = true;
        if (uri != null) {
            photoUri = uri;
            delete = false;
        }
        UserProfileChangeRequest changeRequest = new UserProfileChangeRequest.Builder()
                .setPhotoUri(photoUri).build();
        Intrinsics.checkNotNullExpressionValue(changeRequest, "UserProfileChangeRequest\u2026                 .build()");
        AccountInfoFragment accountInfoFragment = owner.fragment;
        accountInfoFragment.firebaseUser.updateProfile(changeRequest);
        String picUrl = uri.toString();
        // update changes only the profilePic field and keeps the document's other fields. Its task
        // fails if the document does not exist.
        Map picMap = MapsKt.mapOf(new Pair<>("profilePic", picUrl));
        FirebaseFirestore.getInstance().collection("User")
                .document(owner.fragment.firebaseUser.getUid()).update(picMap);
        owner.dialog.dismiss();
    }
}
