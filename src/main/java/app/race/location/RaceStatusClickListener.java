/*
 * Dialog click handler that marks the category currently selected in the fragment's view model as
 * finished and writes the race's status in the same update. It stamps the category with a
 * completion time and sets its status to 3. It also sets the race status to 3, unless another
 * category is still below 3, in which case 2 is written instead. All changes go through a single
 * update call on the race document reference.
 */
package app.race.location;

import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;

import app.approval.RaceDetailViewModel;
import app.ui.helpers.UiHelper;

import com.dranolix.loftmanager.model.races.CatModel;
import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.ui.dorvoFen.trapBird.TrapBirdFragment;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RaceStatusClickListener implements DialogInterface.OnClickListener {
    public final TrapBirdFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TrapBirdFragment trapBirdFragment = this.fragment;
        int index = TrapBirdFragment.defaultIndex;
        RaceDetailViewModel viewModelMain = trapBirdFragment.getViewModelMain();
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "cc");
        long storedTimeDelta = UiHelper.getStoredTimeDelta(context);
        // The completion time is the boot-relative SystemClock.elapsedRealtime() shifted by the
        // delta UiHelper stored for this context.
        long elapsedRealtime = SystemClock.elapsedRealtime() + storedTimeDelta;
        Objects.requireNonNull(viewModelMain);
        Pair[] pairArr = new Pair[2];
        StringBuilder statusKeyBuilder = UiHelper.newBuilderFromString("cat.");
        Object currentCat = viewModelMain.catLive.getValue();
        Intrinsics.checkNotNull(currentCat);
        // The keys come from appendCatId with the cat. prefix and a suffix. catLive is read again
        // for each key, and each read throws if no category is selected.
        pairArr[0] = new Pair(UiHelper.appendCatId((CatModel) currentCat, statusKeyBuilder, ".status"), Integer.valueOf(3));
        StringBuilder completeTimeKeyBuilder = UiHelper.newBuilderFromString("cat.");
        Object currentCat2 = viewModelMain.catLive.getValue();
        Intrinsics.checkNotNull(currentCat2);
        pairArr[1] = new Pair(UiHelper.appendCatId((CatModel) currentCat2, completeTimeKeyBuilder, ".raceCompleteTime"), Long.valueOf(elapsedRealtime));
        Map updates = kotlin.collections.MapsKt.mutableMapOf(pairArr);
        // Default race status, overwritten below only if some other category is unfinished.
        updates.put("status", Integer.valueOf(3));
        Object race = viewModelMain.getRaceLive().getValue();
        Intrinsics.checkNotNull(race);
        Iterator catEntryIterator = UiHelper.catEntryIterator((RaceModel) race);
        // The race stays running while any other category is unfinished
        while (catEntryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) catEntryIterator.next();
            if (((CatModel) entry.getValue()).getStatus() < 3) {
                String str = (String) entry.getKey();
                Object selectedCat = viewModelMain.catLive.getValue();
                Intrinsics.checkNotNull(selectedCat);
                // Example: with categories A (selected, status 1) and B (status 3), the race keeps
                // 3 because A is skipped by id. If B had status 2, the race would get 2.
                if (!Intrinsics.areEqual(str, ((CatModel) selectedCat).getIdRef())) {
                    updates.put("status", Integer.valueOf(2));
                }
            }
        }
        viewModelMain.getRaceRef().update(updates);
    }

    public RaceStatusClickListener(TrapBirdFragment trapBirdFragment) {
        this.fragment = trapBirdFragment;
    }
}
