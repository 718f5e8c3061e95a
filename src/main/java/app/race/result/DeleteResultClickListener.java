package app.race.result;

import android.content.DialogInterface;

import com.dranolix.loftmanager.model.races.FinalResultModel;
import com.dranolix.loftmanager.model.races.ResultModel;
import com.dranolix.loftmanager.ui.dorvoFen.result.RaceResultFragment;

import java.util.Objects;

import app.approval.RaceDetailViewModel;

import p.t.g;
import p.x.d.j;

/**
 * Runs when the delete confirmation dialog is answered and acts on the result it was built with.
 */
public final class DeleteResultClickListener implements DialogInterface.OnClickListener {
    public final RaceResultFragment fragment;
    public final ResultModel result;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int position = RaceResultFragment.DEFAULT_POSITION;
        RaceDetailViewModel viewModel = this.fragment.getViewModel();
        FinalResultModel finalResult = this.result.getResult();
        Objects.requireNonNull(viewModel);
        j.e(finalResult, "result");
        // Copied results are removed; others are reset with accepted state 3
        if (finalResult.getCopied()) {
            // A copied result's whole document is removed, so nothing for it remains under
            // Results.
            viewModel.raceRef.c("Results").p(finalResult.getIdRef()).d();
        } else {
            // Unlike re-approval, which sets accepted to 1, this keeps the record with zeroed
            // figures and accepted set to 3.
            viewModel.raceRef.c("Results").p(finalResult.getIdRef()).j(g.D(new p.j("distance", Double.valueOf(0.0d)), new p.j("velocity", Double.valueOf(0.0d)), new p.j("totalTime", Double.valueOf(0.0d)), new p.j("accepted", 3)));
        }
    }

    public DeleteResultClickListener(RaceResultFragment raceResultFragment, ResultModel resultModel) {
        this.fragment = raceResultFragment;
        this.result = resultModel;
    }
}
