/*
 * Callback taking an integer and a color hex string: it finds the race categories whose color
 * equals that string and assigns the fragment's stored value to the first of them through the main
 * view model. The integer argument is read but not otherwise used.
 */
package app.race.location;

import com.dranolix.loftmanager.model.races.CatModel;
import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.ui.dorvoFen.trapBird.TrapBirdFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CatColorUpdater extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final TrapBirdFragment fragment;
    /**
     * Passed unchanged as the second argument of assignCat.
     */
    public final String value;

    @Override
    public Unit invoke(Integer obj, String obj2) {
        ((Number) obj).intValue();
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "colorHex");
        TrapBirdFragment trapBirdFragment = this.fragment;
        int index = TrapBirdFragment.defaultIndex;
        Object race = trapBirdFragment.getViewModelMain().getRaceLive().getValue();
        // Throws a NullPointerException when the race LiveData holds no value yet.
        Intrinsics.checkNotNull(race);
        Map<String, CatModel> cat = ((RaceModel) race).getCat();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : cat.entrySet()) {
            // Example: categories a=#FF0000, b=#00FF00 and c=#FF0000 with colorHex #FF0000 keep a
            // and c, in the order getCat() yields them, so assignCat receives a. The match is
            // exact string equality, so #ff0000 would match none.
            if (Intrinsics.areEqual(((CatModel) entry.getValue()).getColor(), str)) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // Assign the first category that uses the chosen color
        if (!linkedHashMap.isEmpty()) {
            this.fragment.getViewModelMain().assignCat((String) kotlin.collections.CollectionsKt.first(linkedHashMap.keySet()), this.value);
        }
        return Unit.INSTANCE;
    }

    public CatColorUpdater(TrapBirdFragment trapBirdFragment, String str) {
        // Arity 2, matching Function2.
        super(2);
        this.fragment = trapBirdFragment;
        this.value = str;
    }
}
