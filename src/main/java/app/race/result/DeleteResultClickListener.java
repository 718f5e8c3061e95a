/*
 * Carries out the confirmed deletion of one race result, stored in the race's Results collection
 * under the result's id. A copied result's document is deleted outright. Any other result keeps
 * its document, but its distance, velocity and total time are set to zero and its accepted field
 * to 3.
 */
package app.race.result;

import android.content.DialogInterface;

import com.dranolix.loftmanager.model.races.FinalResultModel;
import com.dranolix.loftmanager.model.races.ResultModel;
import com.dranolix.loftmanager.ui.dorvoFen.result.RaceResultFragment;

import java.util.Objects;

import app.approval.RaceDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteResultClickListener implements DialogInterface.OnClickListener {
    public final RaceResultFragment fragment;
    public final ResultModel result;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int position = RaceResultFragment.DEFAULT_POSITION;
        RaceDetailViewModel viewModel = this.fragment.getViewModel();
        FinalResultModel finalResult = this.result.getResult();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(finalResult, "result");
        // Copied results are removed; others are reset with accepted state 3
        if (finalResult.getCopied()) {
            // Neither write attaches listeners to the returned Task, so a failed delete or update
            // is not reported to the user.
            viewModel.getRaceRef().collection("Results").document(finalResult.getIdRef()).delete();
        } else {
            viewModel.getRaceRef().collection("Results").document(finalResult.getIdRef()).update(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("distance", Double.valueOf(0.0d)), new kotlin.Pair("velocity", Double.valueOf(0.0d)), new kotlin.Pair("totalTime", Double.valueOf(0.0d)), new kotlin.Pair("accepted", 3)));
        }
    }

    public DeleteResultClickListener(RaceResultFragment raceResultFragment, ResultModel resultModel) {
        this.fragment = raceResultFragment;
        this.result = resultModel;
    }
}
