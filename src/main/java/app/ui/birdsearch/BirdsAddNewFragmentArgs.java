/*
 * Holds the two navigation arguments for the bird-adding screen and rebuilds them from a Bundle.
 * fromBundle hands off to ArgsParser, which reads the optional raceInfoRace entry after checking
 * that its type can travel in a Bundle, then requires a non-null uid string before constructing
 * the object. equals, hashCode and toString treat both fields as a value pair.
 */
package app.ui.birdsearch;

import android.os.Bundle;
import android.os.Parcelable;

import com.dranolix.loftmanager.model.races.BirdInfoRace;

import java.io.Serializable;

import app.ui.helpers.UiHelper;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

public final class BirdsAddNewFragmentArgs {
    public final BirdInfoRace raceInfoRace;
    /**
     * Never null: the constructor rejects a null uid, and the parser throws before construction
     * when the key is absent or holds null.
     */
    public final String uid;

    @JvmStatic
    public static final BirdsAddNewFragmentArgs fromBundle(Bundle bundle) {
        return ArgsParser.fromBundle(bundle);
    }

    @Override
    public String toString() {
        return UiHelper.concat(UiHelper.newBuilder("BirdsAddNewFragmentArgs(raceInfoRace=").append(this.raceInfoRace).append(", uid="), this.uid, ")");
    }

    @Override
    public int hashCode() {
        int result = this.raceInfoRace != null ? this.raceInfoRace.hashCode() : 0;
        int uidHash = this.uid != null ? this.uid.hashCode() : 0;
        // Combines the two hashes in field order, using 0 for a null race; e.g. race hash 2 and
        // uid hash 5 give 2*31+5 = 67, so objects equal under equals get equal hashes.
        return result * 31 + uidHash;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BirdsAddNewFragmentArgs) {
                BirdsAddNewFragmentArgs other = (BirdsAddNewFragmentArgs) o;
                if (Intrinsics.areEqual(this.raceInfoRace, other.raceInfoRace) && Intrinsics.areEqual(this.uid, other.uid)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public BirdsAddNewFragmentArgs(BirdInfoRace raceInfoRace, String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.raceInfoRace = raceInfoRace;
        this.uid = uid;
    }

    public static final class ArgsParser {

        @JvmStatic
        public static final BirdsAddNewFragmentArgs fromBundle(Bundle bundle) {
            BirdInfoRace raceInfoRace;
            if (UiHelper.containsKey(bundle, "bundle", BirdsAddNewFragmentArgs.class, "raceInfoRace")) {
                // Checked on the class itself before the untyped bundle.get and cast below, so a
                // type that is neither Parcelable nor Serializable fails with
                // UnsupportedOperationException whenever the key is present.
                if (!Parcelable.class.isAssignableFrom(BirdInfoRace.class) && !Serializable.class.isAssignableFrom(BirdInfoRace.class)) {
                    throw new UnsupportedOperationException(UiHelper.modelClassName(BirdInfoRace.class, new StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."));
                }

                raceInfoRace = (BirdInfoRace) bundle.get("raceInfoRace");
            } else {
                // A missing key is not an error for the race; it is optional and simply stays
                // null.
                raceInfoRace = null;
            }

            // uid is required with no default, and an absent key and an explicit null value each
            // get their own IllegalArgumentException message.
            if (!bundle.containsKey("uid")) {
                throw new IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue");
            } else {
                String uid = bundle.getString("uid");
                if (uid == null) {
                    throw new IllegalArgumentException("Argument \"uid\" is marked as non-null but was passed a null value.");
                } else {
                    return new BirdsAddNewFragmentArgs(raceInfoRace, uid);
                }
            }
        }
    }
}
