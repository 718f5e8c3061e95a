/*
 * Handles the choice of report type. It shows a non-cancelable waiting dialog and calls the
 * "generateBirdReport" callable function with the selected race, category, uid and export type.
 * The result goes to BasketingUploadListener, and a failure goes to ReportErrorListener; both run
 * on the main thread and both get the waiting dialog to close. The chosen type is kept in the view
 * model's stage, which ReportSaveSuccessListener later reads to pick the file format.
 */
package app.ui.basketing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.functions.FirebaseFunctions;
import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.ui.dorvoFen.basketing.BasketingFragment;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;

public final class ExportTypeClickListener implements DialogInterface.OnClickListener {
   public final BasketingFragment fragment;
   /**
    * Holds the uid in a mutable holder; the second constructor fills it directly.
    */
   public final Ref.ObjectRef userHolder;

   public ExportTypeClickListener(BasketingFragment fragment,Ref.ObjectRef userHolder) {
      this.fragment = fragment;
      this.userHolder=userHolder;
   }

   /** For the basket's menu, which hands over the uid itself (null: an admin with no racer chosen). */
   public ExportTypeClickListener(BasketingFragment fragment, String uid) {
      this(fragment, new Ref.ObjectRef());
      userHolder.element = uid;
   }

   @Override
   public final void onClick(DialogInterface dialog, int pos) {
      BasketingViewModel viewModel = fragment.viewModel;
      // Export type is 1-based
      viewModel.stage=pos + 1;
      String uid = (String)userHolder.element;
      Context context = fragment.requireContext();
      String msg = "Downloading report pls wait";
      View view = LayoutInflater.from(context).inflate(R.layout.al_waiting_dialog, null);
      TextView textView = (TextView)view.findViewById(R.id.al_waiting_message);
      textView.setText(msg);
      // Not cancelable, so the user cannot dismiss it while the call runs; the result listeners
      // close it.
      AlertDialog dialog2 = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
      dialog2.show();
      FirebaseFunctions functions = FirebaseFunctions.getInstance();
      Pair[] pairs = new Pair[4];
      pairs[0] = new Pair("raceID", fragment.getRaceViewModel().selectedRace.getValue().getIdRef());
      pairs[1] = new Pair("cat", fragment.getRaceViewModel().selectedCat.getValue().getIdRef());
      pairs[2] = new Pair("uid", uid);
      pairs[3] = new Pair("exportType", fragment.viewModel.stage);
      Map data = MapsKt.mapOf(pairs);
      // Ask the backend to generate the report
      Task task = functions.getHttpsCallable("generateBirdReport").call(data);
      BasketingUploadListener uploadListener = new BasketingUploadListener<>(fragment, dialog2);
      task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, uploadListener);
      task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ReportErrorListener(fragment,dialog2));
      // Closes the type-picker dialog once the request has started; the waiting dialog stays up
      // until a listener handles the outcome.
      dialog.dismiss();
   }
}
