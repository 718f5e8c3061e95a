/*
 * Holds the optional pair passed to the add-pair screen and rebuilds it from a Bundle; equality,
 * hashing and text all depend only on pairModel, so two instances with equal pairs compare equal.
 */
package app.addpair;

import android.os.Bundle;
import android.os.Parcelable;

import com.dranolix.loftmanager.model.PairModel;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

public final class AddPairFragmentArgs {
    public final PairModel pairModel;

    public AddPairFragmentArgs(PairModel pairModel) {
        this.pairModel = pairModel;
    }

    public AddPairFragmentArgs() {
        this((PairModel)null);
    }

    @JvmStatic
    public static final AddPairFragmentArgs fromBundle(Bundle bundle) {
        PairModel pairModel;
        // Set before reading so the bundle can unmarshal app classes such as PairModel.
        bundle.setClassLoader(AddPairFragmentArgs.class.getClassLoader());
        // A missing key is not an error; pairModel then stays null.
        if (bundle.containsKey("pairModel")) {
            // Depends only on how PairModel is declared, so it fails the same way on every call.
            if (!Parcelable.class.isAssignableFrom(PairModel.class) && !Serializable.class.isAssignableFrom(PairModel.class)) {
                throw new UnsupportedOperationException(PairModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            pairModel = (PairModel)bundle.get("pairModel");
        } else {
            pairModel = null;
        }

        return new AddPairFragmentArgs(pairModel);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof AddPairFragmentArgs)) return false;
            AddPairFragmentArgs it = (AddPairFragmentArgs)o;
            if (!Intrinsics.areEqual(this.pairModel, it.pairModel)) return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        PairModel model = this.pairModel;
        // A null pair hashes to 0, consistent with equals, which treats two null pairs as equal.
        return model != null ? model.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AddPairFragmentArgs(pairModel=");
        sb.append(pairModel);
        sb.append(")");
        return sb.toString();
    }
}
