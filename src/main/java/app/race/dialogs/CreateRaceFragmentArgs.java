/*
 * Holds the racerModel navigation argument for the create-race screen and rebuilds it from a
 * Bundle. Equality, hashing and toString depend only on that one field.
 */
package app.race.dialogs;

import android.os.Bundle;
import android.os.Parcelable;

import com.dranolix.loftmanager.model.races.RacerModelSmall;

import java.io.Serializable;

import app.ui.helpers.UiHelper;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

public final class CreateRaceFragmentArgs {
    public final RacerModelSmall racerModel;

    public CreateRaceFragmentArgs(RacerModelSmall racerModelSmall) {
        this.racerModel = racerModelSmall;
    }

    @JvmStatic
    public static final CreateRaceFragmentArgs fromBundle(Bundle bundle) {
        // When UiHelper.containsKey reports no "racerModel" entry, parsing stops, because the
        // argument has no default value.
        if (!UiHelper.containsKey(bundle, "bundle", CreateRaceFragmentArgs.class, "racerModel")) {
            throw new IllegalArgumentException("Required argument \"racerModel\" is missing and does not have an android:defaultValue");
        }
        // This type check guards the cast further down: a model that is neither Parcelable nor
        // Serializable gets UnsupportedOperationException, with a message that
        // UiHelper.modelClassName builds.
        if (!Parcelable.class.isAssignableFrom(RacerModelSmall.class)
                && !Serializable.class.isAssignableFrom(RacerModelSmall.class)) {
            throw new UnsupportedOperationException(UiHelper.modelClassName(RacerModelSmall.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        // The key is known to exist here, so null means it was stored as null. A value of another
        // type throws ClassCastException at this cast.
        RacerModelSmall racerModelSmall = (RacerModelSmall) bundle.get("racerModel");
        if (racerModelSmall == null) {
            throw new IllegalArgumentException("Argument \"racerModel\" is marked as non-null but was passed a null value.");
        }
        return new CreateRaceFragmentArgs(racerModelSmall);
    }

    /**
     * Two instances are equal when their racerModel values are equal; areEqual also treats two
     * nulls as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CreateRaceFragmentArgs) {
            CreateRaceFragmentArgs createRaceFragmentArgs = (CreateRaceFragmentArgs) obj;
            return Intrinsics.areEqual(this.racerModel, createRaceFragmentArgs.racerModel);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null racerModel, possible through the constructor, hashes to 0, which matches equals
        // treating two nulls as equal.
        RacerModelSmall racerModelSmall = this.racerModel;
        if (racerModelSmall != null) {
            return racerModelSmall.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "CreateRaceFragmentArgs(racerModel=" + this.racerModel + ")";
    }
}
