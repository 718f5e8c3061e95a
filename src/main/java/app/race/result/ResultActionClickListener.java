/*
 * Handles a tap in a result's options dialog, whose items are the race's categories followed by
 * the result actions. state.element gives how many leading items are categories. A tap in that
 * range moves the result to that category and recomputes its time and velocity. Later items open
 * the result details, ask to confirm deletion through DeleteResultClickListener, or reapprove the
 * result. Copied results may not change category or be reapproved; they get a message dialog
 * instead.
 */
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ResultActionClickListener implements DialogInterface.OnClickListener {
    public final RaceResultFragment fragment;
    /**
     * The count is read from this holder at click time, so a change made to it after this listener
     * is built is still seen.
     */
    public final Ref.IntRef state;
    public final ResultModel result;
    /**
     * Category keys in dialog order; entry i must match dialog item i for the first state.element
     * items.
     */
    public final List categories;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int categoryCount = this.state.element;
        ResultModel resultModel = this.result;
        RaceResultFragment raceResultFragment = this.fragment;
        // Example with 3 categories: which 0 to 2 picks a category, 3 opens details, 4 asks to
        // delete, 5 reapproves, and anything higher does nothing.
        if (which < categoryCount) {
            if (resultModel.getResult().getCopied()) {
                Context context = raceResultFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                String message = "You can't change category for a copied result";
                Intrinsics.checkNotNullParameter(context, "cc");
                Intrinsics.checkNotNullParameter(message, "msg");
                UiHelper.createMessageDialog(context, message).setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
                return;
            }
            // The chosen key becomes the new "cat" value and also looks up that category's
            // CatModel in the race's cat map; a missing entry makes checkNotNull throw.
            String category = (String) this.categories.get(which);
            int position = RaceResultFragment.DEFAULT_POSITION;
            RaceDetailViewModel viewModel = raceResultFragment.getViewModel();
            FinalResultModel result = resultModel.getResult();
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(result, "resultModel");
            Intrinsics.checkNotNullParameter(category, "changeCat");
            Map linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("cat", category);
            Object race = viewModel.getRaceLive().getValue();
            Intrinsics.checkNotNull(race);
            Object catObject = ((RaceModel) race).getCat().get(category);
            Intrinsics.checkNotNull(catObject);
            CatModel catModel = (CatModel) catObject;
            // If the new category has no race start time, nothing is written, not even the
            // category change itself.
            if (catModel.getRaceStartTime() != null) {
                // resolveStopTime's result is divided by 1000 with long division, dropping the
                // remainder. For example, 3600500 becomes 3600, and a distance of 360000 then
                // gives a velocity of 100.0.
                long totalTime = viewModel.resolveStopTime(catModel.getRaceStartTime(), result.getTimeFinished(), ((RaceModel) race).getFlyingTime()) / 1000;
                // If totalTime is 0, the double division gives Infinity, or NaN for a zero
                // distance, and that value is written as is.
                double velocity = result.getDistance() / totalTime;
                linkedHashMap.put("totalTime", Long.valueOf(totalTime));
                linkedHashMap.put("velocity", Double.valueOf(velocity));
                viewModel.getRaceRef().collection("Results").document(result.getIdRef()).update(linkedHashMap);
            }
        } else {
            // Entries after the categories are the result actions
            int action = which - categoryCount;
            // Offset 0 falls through to the details call at the bottom, 1 shows the delete
            // confirmation, and 2 reapproves.
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        int position = RaceResultFragment.DEFAULT_POSITION;
                        Objects.requireNonNull(raceResultFragment);
                        if (resultModel.getResult().getCopied()) {
                            Context context = raceResultFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            String message = "This is a copied result, So you can't reapprove this result\nDelete this result instead";
                            Intrinsics.checkNotNullParameter(context, "cc");
                            Intrinsics.checkNotNullParameter(message, "msg");
                            UiHelper.createMessageDialog(context, message).setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
                        } else {
                            RaceDetailViewModel viewModel = raceResultFragment.getViewModel();
                            FinalResultModel finalResult = resultModel.getResult();
                            Objects.requireNonNull(viewModel);
                            Intrinsics.checkNotNullParameter(finalResult, "result");
                            // Reapproval zeroes the same fields as deleting a non-copied result,
                            // but sets accepted to 1 instead of 3.
                            viewModel.getRaceRef().collection("Results").document(finalResult.getIdRef()).update(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("distance", Double.valueOf(0.0d)), new kotlin.Pair("velocity", Double.valueOf(0.0d)), new kotlin.Pair("totalTime", Double.valueOf(0.0d)), new kotlin.Pair("accepted", 1)));
                        }
                    }
                    // Returning here skips the details screen for offset 2 and for any offset
                    // above it.
                    return;
                }
                int position = RaceResultFragment.DEFAULT_POSITION;
                DeleteResultClickListener deleteResultClickListener = new DeleteResultClickListener(raceResultFragment, resultModel);
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                Context context = raceResultFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The result is changed only by DeleteResultClickListener, after the user answers
                // this "Confirm Delete" dialog.
                dialogUtils.showDialog(context, "Do you want to delete this result?", "Confirm Delete", deleteResultClickListener, "Yes", "No");
                return;
            }
            // Reached only for offset 0, the first item after the categories.
            RaceResultFragment.openResultDetails(this.fragment, this.result);
        }
    }

    public ResultActionClickListener(RaceResultFragment raceResultFragment, Ref.IntRef state, ResultModel resultModel, List list) {
        this.fragment = raceResultFragment;
        this.state = state;
        this.result = resultModel;
        this.categories = list;
    }
}
