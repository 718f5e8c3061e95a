/*
 * Carries the required, non-null bird passed to the pedigree tree screen and rebuilds it from a
 * Bundle; equality, hashing and text depend on birdInfo alone.
 */
package app.pedigree.tree;

import android.os.Bundle;
import android.os.Parcelable;

import com.dranolix.loftmanager.model.BirdInfo;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

public final class TreeFragmentArgs {
    public final BirdInfo birdInfo;

    public TreeFragmentArgs(BirdInfo birdInfo) {
        // Rejects null at construction, so every instance holds a bird.
        Intrinsics.checkNotNullParameter(birdInfo, "birdInfo");
        this.birdInfo = birdInfo;
    }

    @JvmStatic
    public static final TreeFragmentArgs fromBundle(Bundle bundle) {
        // Set before reading so the bundle can unmarshal app classes such as BirdInfo.
        bundle.setClassLoader(TreeFragmentArgs.class.getClassLoader());
        // There are three distinct failures: a missing key or a null value throws
        // IllegalArgumentException, while a BirdInfo class that is neither Parcelable nor
        // Serializable throws UnsupportedOperationException.
        if (bundle.containsKey("birdInfo")) {
            if (Parcelable.class.isAssignableFrom(BirdInfo.class) || Serializable.class.isAssignableFrom(BirdInfo.class)) {
                BirdInfo it = (BirdInfo)bundle.get("birdInfo");
                // A present key holding null is rejected here, before the constructor's own check,
                // with a message naming the argument.
                if (it != null) {
                    return new TreeFragmentArgs(it);
                }
                throw new IllegalArgumentException("Argument \"birdInfo\" is marked as non-null but was passed a null value.");
            }

            throw new UnsupportedOperationException(BirdInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"birdInfo\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof TreeFragmentArgs)) return false;
            TreeFragmentArgs it = (TreeFragmentArgs)o;
            if (!Intrinsics.areEqual(this.birdInfo, it.birdInfo)) return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        BirdInfo info = this.birdInfo;
        return info != null ? info.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TreeFragmentArgs(birdInfo=");
        sb.append(this.birdInfo);
        sb.append(")");
        return sb.toString();
    }
}
