package app.race.result;

import android.content.Context;
import android.content.DialogInterface;

import com.dranolix.loftmanager.model.races.CatModel;
import com.dranolix.loftmanager.model.races.FinalResultModel;
import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.model.races.ResultModel;
import com.dranolix.loftmanager.ui.dorvoFen.result.RaceResultFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.approval.RaceDetailViewModel;
import app.ui.helpers.UiHelper;
import app.util.DialogUtils;
import app.util.OkDialogListener;

import p.t.g;
import p.x.d.j;
import p.x.d.t_2;

/**
 * Handles one pick from a combined list: entries below state.k are categories and the entries
 * after them are actions on the same result.
 */
public final class ResultActionClickListener implements DialogInterface.OnClickListener {
    public final RaceResultFragment fragment;
    public final t_2 state;
    public final ResultModel result;
    public final List categories;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int categoryCount = this.state.k;
        ResultModel resultModel = this.result;
        RaceResultFragment raceResultFragment = this.fragment;
        if (which < categoryCount) {
            // A copied result keeps its category; the user only sees an OK dialog and nothing is
            // written.
            if (resultModel.getResult().getCopied()) {
                Context context = raceResultFragment.B0();
                j.d(context, "requireContext()");
                String message = "You can't change category for a copied result";
                j.e(context, "cc");
                j.e(message, "msg");
                UiHelper.createMessageDialog(context, message).setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
                return;
            }
            String category = (String) this.categories.get(which);
            int position = RaceResultFragment.DEFAULT_POSITION;
            RaceDetailViewModel viewModel = raceResultFragment.getViewModel();
            FinalResultModel result = resultModel.getResult();
            Objects.requireNonNull(viewModel);
            j.e(result, "resultModel");
            j.e(category, "changeCat");
            Map linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("cat", category);
            Object race = viewModel.raceLive.d();
            j.c(race);
            // Both the current race and the chosen category are expected to be present when this
            // runs.
            Object catObject = ((RaceModel) race).getCat().get(category);
            j.c(catObject);
            CatModel catModel = (CatModel) catObject;
            // Without a start time for the new category nothing is written at all, not even the
            // category change itself.
            if (catModel.getRaceStartTime() != null) {
                // The stop time is divided by 1000 with truncation, so 3725400 becomes 3725.
                long totalTime = RaceDetailViewModel.resolveStopTime(viewModel, catModel.getRaceStartTime(), result.getTimeFinished(), null, 4) / 1000;
                // Distance over the whole-second total, e.g. 372500 over 3725 gives 100.
                double velocity = result.getDistance() / totalTime;
                linkedHashMap.put("totalTime", Long.valueOf(totalTime));
                linkedHashMap.put("velocity", Double.valueOf(velocity));
                // Category, totalTime and velocity go out together in one write to this result's
                // document.
                viewModel.raceRef.c("Results").p(result.getIdRef()).j(linkedHashMap);
            }
        } else {
            // Entries after the categories are the result actions
            int action = which - categoryCount;
            // Action 0 opens details, 1 asks to confirm deletion, 2 re-approves, and any other
            // value does nothing.
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        int position = RaceResultFragment.DEFAULT_POSITION;
                        Objects.requireNonNull(raceResultFragment);
                        // Copied results cannot be re-approved; only deleting them is offered.
                        if (resultModel.getResult().getCopied()) {
                            Context context = raceResultFragment.B0();
                            j.d(context, "requireContext()");
                            String message = "This is a copied result, So you can't reapprove this result\nDelete this result instead";
                            j.e(context, "cc");
                            j.e(message, "msg");
                            UiHelper.createMessageDialog(context, message).setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
                        } else {
                            RaceDetailViewModel viewModel = raceResultFragment.getViewModel();
                            FinalResultModel finalResult = resultModel.getResult();
                            Objects.requireNonNull(viewModel);
                            j.e(finalResult, "result");
                            // Re-approval zeroes distance, velocity and totalTime and sets
                            // accepted to 1 in a single write.
                            viewModel.raceRef.c("Results").p(finalResult.getIdRef()).j(g.D(new p.j("distance", Double.valueOf(0.0d)), new p.j("velocity", Double.valueOf(0.0d)), new p.j("totalTime", Double.valueOf(0.0d)), new p.j("accepted", 1)));
                        }
                    }
                    return;
                }
                int position = RaceResultFragment.DEFAULT_POSITION;
                DeleteResultClickListener deleteResultClickListener = new DeleteResultClickListener(raceResultFragment, resultModel);
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                Context context = raceResultFragment.B0();
                j.d(context, "requireContext()");
                // Nothing is deleted here; the change happens only after the user confirms, in
                // DeleteResultClickListener.
                DialogUtils.showDialogWithDefaults(dialogUtils, context, "Do you want to delete this result?", "Confirm Delete", deleteResultClickListener, null, null, 48);
                return;
            }
            RaceResultFragment.openResultDetails(this.fragment, this.result);
        }
    }

    public ResultActionClickListener(RaceResultFragment raceResultFragment, t_2 state, ResultModel resultModel, List list) {
        this.fragment = raceResultFragment;
        this.state = state;
        this.result = resultModel;
        this.categories = list;
    }
}
