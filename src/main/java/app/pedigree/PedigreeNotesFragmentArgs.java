/*
 * Navigation arguments for the pedigree notes screen: a required bird ID and an optional notes
 * model. They move to and from a Bundle under the keys birdID and notesModel. toBundle and
 * fromBundle use the same keys, so a bundle written by one can be read by the other, and equals
 * and hashCode compare both fields.
 */
package app.pedigree;

import android.os.Bundle;
import android.os.Parcelable;

import com.dranolix.loftmanager.model.PedigreeNotes;

import java.io.Serializable;

import app.ui.helpers.UiHelper;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

public final class PedigreeNotesFragmentArgs {
    public final String birdID;

    public final PedigreeNotes notesModel;

    public PedigreeNotesFragmentArgs(String birdID, PedigreeNotes notesModel) {
        Intrinsics.checkNotNullParameter(birdID, "birdID");
        this.birdID = birdID;
        this.notesModel = notesModel;
    }

    @JvmStatic
    public static final PedigreeNotesFragmentArgs fromBundle(Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits to true; otherwise both fields must match, with null-safe
        // equality for the optional notes model.
        if (this != o) {
            if (o instanceof PedigreeNotesFragmentArgs) {
                PedigreeNotesFragmentArgs other = (PedigreeNotesFragmentArgs) o;
                if (Intrinsics.areEqual(birdID, other.birdID) && Intrinsics.areEqual(notesModel, other.notesModel)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String birdID = this.birdID;
        // Combines field hashes as 31 × hash(birdID) + hash(notesModel), using 0 for a null notes
        // model; a bird ID hashing to 2 with no notes gives 62.
        int result = (birdID != null ? birdID.hashCode() : 0) * 31;
        PedigreeNotes notesModel = this.notesModel;
        return result + (notesModel != null ? notesModel.hashCode() : 0);
    }

    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("birdID", this.birdID);
        result.putParcelable("notesModel", this.notesModel);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("PedigreeNotesFragmentArgs(birdID=").append(birdID).append(", notesModel=").append(notesModel).append(")").toString();
    }

    public static final class Companion {

        @JvmStatic
        public static final PedigreeNotesFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            // The class loader must be set before reading so that the parcelled notes model can be
            // rebuilt with the app's classes.
            bundle.setClassLoader(PedigreeNotesFragmentArgs.class.getClassLoader());
            // birdID is required: an absent key and a null value both throw
            // IllegalArgumentException.
            if (bundle.containsKey("birdID")) {
                String birdID = bundle.getString("birdID");
                if (birdID != null) {
                    // notesModel stays null when its key is absent from the bundle.
                    PedigreeNotes notesModel = (PedigreeNotes) null;
                    if (bundle.containsKey("notesModel")) {
                        // Runtime guard that the notes type can be stored in a bundle; it throws
                        // only if PedigreeNotes is neither Parcelable nor Serializable.
                        if (!Parcelable.class.isAssignableFrom(PedigreeNotes.class) && !Serializable.class.isAssignableFrom(PedigreeNotes.class)) {
                            throw new UnsupportedOperationException(UiHelper.modelClassName(PedigreeNotes.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                        }

                        notesModel = (PedigreeNotes) bundle.get("notesModel");
                    }

                    return new PedigreeNotesFragmentArgs(birdID, notesModel);
                } else {
                    throw new IllegalArgumentException("Argument \"birdID\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"birdID\" is missing and does not have an android:defaultValue");
            }
        }
    }
}
