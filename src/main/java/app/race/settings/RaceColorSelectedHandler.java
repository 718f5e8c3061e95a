package app.race.settings;

import com.dranolix.loftmanager.model.races.CatModel;
import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.ui.dorvoFen.settings.RaceSettingsFragment;

import k.h.d.y.CollectionReference;
import k.h.d.y.DocumentReference;

import app.ui.helpers.UiHelper;
import k.j.a.MapBuilder;
import p.Pair;
import p.Unit;
import p.x.c.Function2;
import p.x.d.Intrinsics;
import p.x.d.Lambda;

/** Stores the picked colour of the selected category on the race document. */
public final class RaceColorSelectedHandler extends Lambda implements Function2<Integer, String, Unit> {
    /**
     * Generic entry point that unboxes the index and delegates to the int overload.
     */
    @Override
    public final Unit invoke(Integer colorIndex, String colorHex)
    {
        this.invoke(((Number)colorIndex).intValue(), colorHex);
        return Unit.INSTANCE;
    }

    public final void invoke(int colorIndex, String colorHex) {
        Intrinsics.e(colorHex, "colorHex");
        // Without edit rights the picked colour is ignored and nothing is written.
        if(this.fragment.getViewModel().canEdit) {
            Object race = this.fragment.getViewModel().race.d();
            Intrinsics.c(race);
            // status 3 races are not updated
            if (((RaceModel)race).getStatus() == 3)
                return;
            CollectionReference races = this.fragment.firestore.a("Races");
            Object currentRace = this.fragment.getViewModel().race.d();
            Intrinsics.c(currentRace);
            DocumentReference raceDoc = races.document(((RaceModel)currentRace).getIdRef());
            // The field name is "cat.", then a part built from the selected category, then
            // ".color". The write therefore targets that category's colour on the race document.
            StringBuilder builder = UiHelper.newStringBuilder("cat.");
            Object cat = this.fragment.getViewModel().selectedCat.d();
            Intrinsics.c(cat);
            String field = UiHelper.appendCatWithSuffix((CatModel)cat, builder, ".color");
            raceDoc.j(MapBuilder.mapOf(new Pair<>(field, colorHex)));
        }


    }

    public RaceColorSelectedHandler(RaceSettingsFragment fragment) {
       // Arity 2 matches the two invoke parameters.
       super(2);
       this.fragment = fragment;
    }

    public final RaceSettingsFragment fragment;
}
