// Stands in for Cloud Storage for Firebase's FirebaseStorage (the client is not served by any registry here).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;

/**
 * A working local store: each object is a file under the app's files folder ("firebase-storage/<path>"), and its
 * download URL is that file's file:// URI. The context comes from the default FirebaseApp.
 */
public class FirebaseStorage {
    private static FirebaseStorage instance;

    final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage(new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage"));
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    /** Takes a download URL given out by this store; any other URL is refused. */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        String prefix = root.getPath() + "/";
        if (!"file".equals(uri.getScheme()) || uri.getPath() == null || !uri.getPath().startsWith(prefix)) {
            throw new IllegalArgumentException("Not a URL of this storage: " + fullUrl);
        }
        return getReference(uri.getPath().substring(prefix.length()));
    }
}
