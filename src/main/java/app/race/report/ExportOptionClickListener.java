/*
 * Handles the choice made in the export-format dialog and starts report generation. It gathers the
 * report form's fields and the selected race and category into a parameter map, shows a
 * non-cancellable waiting dialog, and calls the "generateResultReport" Firebase callable function
 * with that map. The chosen format is stored on the fragment's view model first, so the same value
 * is sent as exportType and later read when the downloaded file is named. Success and failure
 * listeners are attached on the main thread, each given the waiting dialog, and the format dialog
 * is dismissed as soon as the call is started.
 */
package app.race.report;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.races.CatModel;
import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.ui.dorvoFen.resultReportGeneration.ResultReportFragment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import app.databinding.BirdFormBinding;
import app.ui.basketing.ReportErrorListener;
import app.ui.helpers.UiHelper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.functions.FirebaseFunctions;

import kotlin.jvm.internal.Intrinsics;

public final class ExportOptionClickListener implements DialogInterface.OnClickListener {
    public final ResultReportFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Dialog items count from 0 while formats count from 1. Tapping the second item (which =
        // 1) stores format 2, which ReportDownloadSuccessListener later turns into an .xlsx file;
        // any other value becomes a .pdf.
        ResultReportFragment.getViewModel(this.fragment).format = which + 1;
        ResultReportFragment resultReportFragment = this.fragment;
        Objects.requireNonNull(resultReportFragment);
        // A LinkedHashMap keeps insertion order, so the request payload lists its fields in the
        // order they are added below.
        Map linkedHashMap = new LinkedHashMap();
        BirdFormBinding birdFormBinding = resultReportFragment.binding;
        // The binding is re-read and null-checked before every field. If the fragment's view is
        // not bound, the first check throws UninitializedPropertyAccessException and no request is
        // made.
        if (birdFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatEditText clubNameInput = birdFormBinding.clubName;
        Intrinsics.checkNotNullExpressionValue(clubNameInput, "binding.clubName");
        // String.valueOf turns a null Editable into the text "null" rather than failing, so the
        // function always receives a string for each text field.
        linkedHashMap.put("clubName", String.valueOf(clubNameInput.getText()));
        BirdFormBinding birdFormBinding2 = resultReportFragment.binding;
        if (birdFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatEditText raceNameInput = birdFormBinding2.raceName;
        Intrinsics.checkNotNullExpressionValue(raceNameInput, "binding.raceName");
        linkedHashMap.put("raceName", String.valueOf(raceNameInput.getText()));
        BirdFormBinding birdFormBinding3 = resultReportFragment.binding;
        if (birdFormBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatEditText raceLocationInput = birdFormBinding3.raceLocation;
        Intrinsics.checkNotNullExpressionValue(raceLocationInput, "binding.raceLocation");
        linkedHashMap.put("raceLocation", String.valueOf(raceLocationInput.getText()));
        BirdFormBinding birdFormBinding4 = resultReportFragment.binding;
        if (birdFormBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // When the parsed total is null, the request carries 0 birds.
        Integer totalBirds = UiHelper.parseTextAsInteger(birdFormBinding4.totalBirds, "binding.totalBirds");
        linkedHashMap.put("totalBirds", Integer.valueOf(totalBirds != null ? totalBirds.intValue() : 0));
        BirdFormBinding birdFormBinding5 = resultReportFragment.binding;
        if (birdFormBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Integer limit = UiHelper.parseTextAsInteger(birdFormBinding5.nosResult, "binding.nosResult");
        // With no parsed value, the result limit falls back to 10000000.
        linkedHashMap.put("limit", Integer.valueOf(limit != null ? limit.intValue() : 10000000));
        BirdFormBinding birdFormBinding6 = resultReportFragment.binding;
        if (birdFormBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Integer decimalVelocity = UiHelper.parseTextAsInteger(birdFormBinding6.velocityDecimal, "binding.velocityDecimal");
        // Velocity is requested with 4 decimal places unless the field parses to another number.
        linkedHashMap.put("decimalVelocity", Integer.valueOf(decimalVelocity != null ? decimalVelocity.intValue() : 4));
        // The selected category, and below it the race, must already be set in the shared view
        // model. A null value makes checkNotNull throw NullPointerException before anything is
        // sent.
        Object category = resultReportFragment.getViewModelMain().catLive.getValue();
        Intrinsics.checkNotNull(category);
        linkedHashMap.put("cat", ((CatModel) category).getIdRef());
        BirdFormBinding birdFormBinding7 = resultReportFragment.binding;
        if (birdFormBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatEditText categoryInput = birdFormBinding7.category;
        Intrinsics.checkNotNullExpressionValue(categoryInput, "binding.category");
        // "cat" carries the category's id reference, while "catDisplay" carries the text shown in
        // the category field.
        linkedHashMap.put("catDisplay", String.valueOf(categoryInput.getText()));
        BirdFormBinding birdFormBinding8 = resultReportFragment.binding;
        if (birdFormBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Integer point = UiHelper.parseTextAsInteger(birdFormBinding8.point, "binding.point");
        linkedHashMap.put("point", Integer.valueOf(point != null ? point.intValue() : 0));
        BirdFormBinding birdFormBinding9 = resultReportFragment.binding;
        if (birdFormBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CompoundButton ringOption = birdFormBinding9.resultBirdRingOption;
        Intrinsics.checkNotNullExpressionValue(ringOption, "binding.resultBirdRingOption");
        // The ring-year flag follows the checked state of the ring option button.
        linkedHashMap.put("ringYear", Boolean.valueOf(ringOption.isChecked()));
        ResultReportViewModel resultReportViewModel = resultReportFragment.viewModel;
        if (resultReportViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The time unit comes from the view model's getTimeFormat LiveData and must be set; the
        // velocity unit sent next is always the fixed "Mt/Min".
        Object timeTakenUnit = resultReportViewModel.getTimeFormat().getValue();
        Intrinsics.checkNotNull(timeTakenUnit);
        Intrinsics.checkNotNullExpressionValue(timeTakenUnit, "viewModel.timeTakenUnit.value!!");
        linkedHashMap.put("timeTakenUnit", timeTakenUnit);
        linkedHashMap.put("velocityUnit", "Mt/Min");
        Object race = resultReportFragment.getViewModelMain().getRaceLive().getValue();
        Intrinsics.checkNotNull(race);
        linkedHashMap.put("raceID", ((RaceModel) race).getIdRef());
        ResultReportViewModel resultReportViewModel2 = resultReportFragment.viewModel;
        if (resultReportViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Sends the format stored at the top of this method, so exportType always equals which +
        // 1.
        linkedHashMap.put("exportType", Integer.valueOf(resultReportViewModel2.format));
        Context context = resultReportFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "cc");
        // The waiting layout is inflated without a parent and its message is set before the dialog
        // is built. setCancelable(false) keeps the user from closing it while the call runs.
        View view = LayoutInflater.from(context).inflate(R.layout.al_waiting_dialog, null);
        View messageView = view.findViewById(R.id.al_waiting_message);
        Intrinsics.checkNotNullExpressionValue(messageView, "textView");
        ((TextView) messageView).setText("Downloading report pls wait");
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "AlertDialog.Builder(cc)\n…se)\n            .create()");
        dialog.show();
        FirebaseFunctions functions = FirebaseFunctions.getInstance();
        Intrinsics.checkNotNullExpressionValue(functions, "FirebaseFunctions.getInstance()");
        // The callable runs asynchronously: the returned Task completes later, so the rest of this
        // method finishes before any result arrives.
        Task task = functions.getHttpsCallable("generateResultReport").call(linkedHashMap);
        ResultReportUploadListener uploadListener = new ResultReportUploadListener<>(resultReportFragment, dialog);
        Task taskImpl = task;
        Objects.requireNonNull(taskImpl);
        // Both listeners are attached with the main-thread executor, so their work runs on the UI
        // thread.
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        taskImpl.addOnSuccessListener(mainExecutor, uploadListener);
        taskImpl.addOnFailureListener(mainExecutor, new ReportErrorListener(resultReportFragment, dialog));
        // Closes only the format-choice dialog; the waiting dialog stays shown.
        dialogInterface.dismiss();
    }

    public ExportOptionClickListener(ResultReportFragment resultReportFragment) {
        this.fragment = resultReportFragment;
    }
}
