/*
 * Carries the two string arguments of the full-screen image screen and rebuilds them from a
 * Bundle; both keys are required, and equality, hashing and text use both fields.
 */
package app.imagefullscreen.args;

import android.os.Bundle;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

public final class ImageFullScreenFragmentArgs {
    public final String imageUri;
    public final String imageLink;

    public ImageFullScreenFragmentArgs(String imageUri, String imageLink) {
        this.imageUri = imageUri;
        this.imageLink = imageLink;
    }

    @JvmStatic
    public static final ImageFullScreenFragmentArgs fromBundle(Bundle bundle) {
        String imageLink;
        bundle.setClassLoader(ImageFullScreenFragmentArgs.class.getClassLoader());
        // imageUri is checked first, so a bundle missing both keys reports imageUri.
        if (bundle.containsKey("imageUri")) {
            // Only the key's presence is required; a key stored with a null value passes and
            // yields a null field.
            String imageUri = bundle.getString("imageUri");
            if (bundle.containsKey("imageLink")) {
                imageLink = bundle.getString("imageLink");
                return new ImageFullScreenFragmentArgs(imageUri, imageLink);
            }
            throw new IllegalArgumentException("Required argument \"imageLink\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"imageUri\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ImageFullScreenFragmentArgs)) return false;
            ImageFullScreenFragmentArgs it = (ImageFullScreenFragmentArgs)o;
            // Each field is compared null-safely, so two instances with null in the same field are
            // equal.
            if (!Intrinsics.areEqual(this.imageUri, it.imageUri)) return false;
            if (!Intrinsics.areEqual(this.imageLink, it.imageLink)) return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        String img = this.imageUri;
        // Combines as 31 * hash(imageUri) + hash(imageLink), with null counting as 0; two nulls
        // give 0, and swapping the two values generally changes the hash.
        int result = (img != null ? img.hashCode() : 0) * 31;
        img = this.imageLink;
        return result + (img != null ? img.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ImageFullScreenFragmentArgs(imageUri=");
        sb.append(imageUri);
        sb.append(", imageLink=");
        return sb.append(imageLink).append(")").toString();
    }
}
