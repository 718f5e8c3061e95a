/*
 * Handles a colour picked in the race settings screen by writing its hex string onto the selected
 * category inside the race document. The write happens only when the view model allows editing,
 * and both the current race and the selected category must be set. The boxed invoke satisfies
 * Function2 and passes the call on to the int overload, which does the work.
 */
package app.race.settings;

import com.dranolix.loftmanager.model.races.CatModel;
import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.ui.dorvoFen.settings.RaceSettingsFragment;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

import app.ui.helpers.UiHelper;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Stores the picked colour of the selected category on the race document. */
public final class RaceColorSelectedHandler extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    /**
     * Bridges Kotlin's boxed Function2 call to the primitive overload and returns Unit as the
     * interface requires.
     */
    @Override
    public final Unit invoke(Integer colorIndex, String colorHex)
    {
        this.invoke(((Number)colorIndex).intValue(), colorHex);
        return Unit.INSTANCE;
    }

    public final void invoke(int colorIndex, String colorHex) {
        Intrinsics.checkNotNullParameter(colorHex, "colorHex");
        // Without edit rights nothing is written and the picked colour is ignored.
        if(this.fragment.getViewModel().canEdit) {
            // The race is assumed to be loaded; a null value fails the check instead of skipping
            // the update.
            Object race = this.fragment.getViewModel().race.getValue();
            Intrinsics.checkNotNull(race);
            // status 3 races are not updated
            if (((RaceModel)race).getStatus() == 3)
                return;
            CollectionReference races = this.fragment.getFirestore().collection("Races");
            Object currentRace = this.fragment.getViewModel().race.getValue();
            Intrinsics.checkNotNull(currentRace);
            // The document is found in the Races collection by the race's idRef.
            DocumentReference raceDoc = races.document(((RaceModel)currentRace).getIdRef());
            StringBuilder builder = UiHelper.newBuilder("cat.");
            Object cat = this.fragment.getViewModel().selectedCat.getValue();
            Intrinsics.checkNotNull(cat);
            // The field path starts with "cat.", is filled in from the selected category, and ends
            // in ".color".
            String field = UiHelper.getSuperCatRefName((CatModel)cat, builder, ".color");
            // A dotted path in update changes just that nested field and leaves the other category
            // data in place.
            raceDoc.update(MapsKt.mapOf(new Pair<>(field, colorHex)));
        }


    }

    public RaceColorSelectedHandler(RaceSettingsFragment fragment) {
       // Lambda is given arity 2 to match the two parameters of Function2.
       super(2);
       this.fragment = fragment;
    }

    public final RaceSettingsFragment fragment;
}
