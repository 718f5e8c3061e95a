/*
 * Holds the navigation arguments for picking participants for a race: a required RaceModel and a
 * fromClub flag. fromBundle parses them through the nested factory. The race must be present and
 * non-null, while fromClub falls back to true when absent. Equality and hashing cover both fields.
 */
package app.race.racers;

import android.os.Bundle;
import android.os.Parcelable;

import com.dranolix.loftmanager.model.races.RaceModel;

import java.io.Serializable;

import app.ui.helpers.UiHelper;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

public final class SelectPartiForRaceFragmentArgs {
    public final RaceModel raceModel;
    public final boolean fromClub;

    public SelectPartiForRaceFragmentArgs(RaceModel raceModel, boolean fromClub) {
        Intrinsics.checkNotNullParameter(raceModel, "raceModel");
        this.raceModel = raceModel;
        this.fromClub = fromClub;
    }

    @JvmStatic
    public static final SelectPartiForRaceFragmentArgs fromBundle(Bundle bundle) {
        return SelectPartiForRaceFragmentArgsFactory.parse(bundle);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other)
            return true;
        if(!(other instanceof SelectPartiForRaceFragmentArgs))
            return false;
        SelectPartiForRaceFragmentArgs args = (SelectPartiForRaceFragmentArgs)other;
        // Races are compared with equals; the flag is compared only when the races match.
        return !Intrinsics.areEqual(this.raceModel, args.raceModel) ? false : this.fromClub == args.fromClub;
    }

    @Override
    public int hashCode() {
        // The race hash times 31 plus 1 for true or 0 for false; a race hashing to 10 with
        // fromClub true gives 311.
        int result = (this.raceModel != null?this.raceModel.hashCode():0) * 31;
        int club = this.fromClub ? 1 : 0;
        return result + club;
    }

    @Override
    public String toString() {
        StringBuilder builder = UiHelper.newBuilder("SelectPartiForRaceFragmentArgs(raceModel=").append(this.raceModel).append(", fromClub=").append(this.fromClub);
        return builder.append(")").toString();
    }

    public static final class SelectPartiForRaceFragmentArgsFactory {
        @JvmStatic
        public static final SelectPartiForRaceFragmentArgs parse(Bundle bundle) {
            if(!UiHelper.containsKey(bundle, "bundle", SelectPartiForRaceFragmentArgs.class, "raceModel"))
                throw new IllegalArgumentException("Required argument \"raceModel\" is missing and does not have an android:defaultValue");
            else {
                // A Bundle can only hold a custom object that is Parcelable or Serializable, so
                // any other RaceModel type is refused before reading.
                if (!Parcelable.class.isAssignableFrom(RaceModel.class) && !Serializable.class.isAssignableFrom(RaceModel.class))
                    throw (new UnsupportedOperationException(UiHelper.modelClassName(RaceModel.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum.")));
                // bundle.get returns an untyped value that is cast to RaceModel; a null stored
                // under the key is refused next.
                RaceModel model = (RaceModel) bundle.get("raceModel");
                if (model == null)
                    throw new IllegalArgumentException("Argument \"raceModel\" is marked as non-null but was passed a null value.");
                // A missing fromClub key means true, so callers that leave it out are treated as
                // coming from a club.
                boolean fromClub = bundle.containsKey("fromClub") ? bundle.getBoolean("fromClub") : true;
                return new SelectPartiForRaceFragmentArgs(model, fromClub);
            }
        }
    }
}
