/*
 * Handles the choice made in a racer's action dialog on the race info screen, where the clicked
 * index selects the action. Indices 0 and 1 toggle the racer in the race document's admins array
 * and supervisorUID field through Firestore updates built from the race view model's cached
 * RaceModel. Index 2 runs a chain of guards and, if all pass, opens a confirmation whose positive
 * button is RemoveRacerListener. Index 3 shows details and 4 navigates to the racer's basket.
 * Every branch that returns normally dismisses the action dialog last.
 */
package app.dorvofen.raceinfo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.model.races.RacerModelSmall;
import com.dranolix.loftmanager.ui.dorvoFen.raceInfo.RaceInfoFragment;

import java.util.Map;
import java.util.Objects;

import app.race.gallery.DismissClickListener;
import app.util.OkDialogListener;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance is bound to one fragment and one racer, so whichever item is chosen, the action
 * applies to exactly that racer.
 */
public final class RacerActionsListener implements DialogInterface.OnClickListener {
    public final RaceInfoFragment fragment;
    public final RacerModelSmall racer;

    public RacerActionsListener(RaceInfoFragment fragment, RacerModelSmall racer) {
        this.fragment = fragment;
        this.racer = racer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Map map;
        Map map2;
        switch (i) {
            case 0:
                // toggle admin rights
                RaceInfoFragment raceInfoFragment = this.fragment;
                RacerModelSmall racerModelSmall = this.racer;
                int i2 = RaceInfoFragment.DEFAULT_FLAG;
                Objects.requireNonNull(raceInfoFragment);
                // The current user's own uid is refused here, so an admin cannot strip their own
                // admin rights; areEqual also treats two null uids as equal.
                if (Intrinsics.areEqual(racerModelSmall.getUid(), raceInfoFragment.getViewModelMain().currentUid)) {
                    Context requireContext = raceInfoFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    Intrinsics.checkNotNullParameter(requireContext, "cc");
                    Intrinsics.checkNotNullParameter("You can't remove yourself as admin", "msg");
                    // The message's Ok button uses the shared OkDialogListener, and nothing is
                    // written to Firestore on this path.
                    new AlertDialog.Builder(requireContext).setMessage("You can't remove yourself as admin").setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
                } else {
                    // viewModel and raceModel are checked in turn; a null one throws
                    // UninitializedPropertyAccessException, so no write happens and the action
                    // dialog is not dismissed.
                    RaceViewModel raceViewModel = raceInfoFragment.viewModel;
                    if (raceViewModel != null) {
                        Intrinsics.checkNotNullParameter(racerModelSmall, "racerModelSmall");
                        CollectionReference collection = raceViewModel.db.collection("Races");
                        RaceModel raceModel = raceViewModel.raceModel;
                        if (raceModel != null) {
                            // The target is the document Races/<idRef>, where idRef comes from the
                            // cached RaceModel rather than from the main view model's raceData.
                            DocumentReference document = collection.document(raceModel.getIdRef());
                            Intrinsics.checkNotNullExpressionValue(document, "db.collection(\"Races\").document(raceModel.idRef)");
                            RaceModel raceModel2 = raceViewModel.raceModel;
                            if (raceModel2 != null) {
                                // Add or remove is decided from the locally cached admins list.
                                // Example: admins [a, b] and racer b gives arrayRemove(b), leaving
                                // [a]; racer c gives arrayUnion(c), giving [a, b, c]. Both
                                // operations change nothing if the uid is already in the wanted
                                // state.
                                if (raceModel2.getAdmins().contains(racerModelSmall.getUid())) {
                                    FieldValue arrayRemove = FieldValue.arrayRemove(racerModelSmall.getUid());
                                    map2 = MapsKt.mapOf(new Pair("admins", arrayRemove));
                                } else {
                                    FieldValue arrayUnion = FieldValue.arrayUnion(racerModelSmall.getUid());
                                    map2 = MapsKt.mapOf(new Pair("admins", arrayUnion));
                                }
                                // No success or failure listener is attached to the returned Task,
                                // and the dialog closes without waiting for the write.
                                document.update(map2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("raceModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("raceModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                dialogInterface.dismiss();
                return;
            case 1:
                // toggle supervisor
                RaceInfoFragment raceInfoFragment2 = this.fragment;
                RacerModelSmall racerModelSmall2 = this.racer;
                // Unlike case 0 there is no self-check, so the current user can set or unset
                // themselves as supervisor.
                RaceViewModel raceViewModel2 = raceInfoFragment2.viewModel;
                if (raceViewModel2 != null) {
                    Intrinsics.checkNotNullParameter(racerModelSmall2, "racerModelSmall");
                    CollectionReference collection2 = raceViewModel2.db.collection("Races");
                    RaceModel raceModel3 = raceViewModel2.raceModel;
                    if (raceModel3 != null) {
                        DocumentReference document2 = collection2.document(raceModel3.getIdRef());
                        Intrinsics.checkNotNullExpressionValue(document2, "db.collection(\"Races\").document(raceModel.idRef)");
                        RaceModel raceModel4 = raceViewModel2.raceModel;
                        if (raceModel4 != null) {
                            // supervisorUID is a single string, so at most one supervisor is
                            // stored and picking a new one replaces the old. Example: stored "u1",
                            // tap racer "u2" and it becomes "u2"; tap "u2" again and an empty
                            // string is written instead.
                            if (Intrinsics.areEqual(raceModel4.getSupervisorUID(), racerModelSmall2.getUid())) {
                                map = MapsKt.mapOf(new Pair("supervisorUID", ""));
                            } else {
                                map = MapsKt.mapOf(new Pair("supervisorUID", racerModelSmall2.getUid()));
                            }
                            // As with the admin toggle, the update is not awaited and no result
                            // callback is attached.
                            document2.update(map);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("raceModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("raceModel");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                dialogInterface.dismiss();
                return;
            case 2:
                // remove the racer from the race, after confirmation
                RaceInfoFragment raceInfoFragment3 = this.fragment;
                RacerModelSmall racerModelSmall3 = this.racer;
                int i3 = RaceInfoFragment.DEFAULT_FLAG;
                Objects.requireNonNull(raceInfoFragment3);
                // Four guards run in order, and the first that matches shows an Ok-only message
                // and stops: the racer is the current user, an admin, the supervisor, or the race
                // status is 4.
                if (Intrinsics.areEqual(racerModelSmall3.getUid(), raceInfoFragment3.getViewModelMain().currentUid)) {
                    Context requireContext2 = raceInfoFragment3.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    Intrinsics.checkNotNullParameter(requireContext2, "cc");
                    Intrinsics.checkNotNullParameter("You can't remove yourself from race", "msg");
                    new AlertDialog.Builder(requireContext2).setMessage("You can't remove yourself from race").setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
                } else {
                    // The guards read raceData from the main view model, while the delete itself
                    // uses the race view model's raceModel; checkNotNull throws
                    // NullPointerException when raceData holds no value.
                    Object value = raceInfoFragment3.getViewModelMain().raceData.getValue();
                    Intrinsics.checkNotNull(value);
                    // An admin must first lose admin rights through case 0 before this removal
                    // path lets them go.
                    if (((RaceModel) value).getAdmins().contains(racerModelSmall3.getUid())) {
                        Context requireContext3 = raceInfoFragment3.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                        Intrinsics.checkNotNullParameter(requireContext3, "cc");
                        Intrinsics.checkNotNullParameter("You can't remove an admin from race", "msg");
                        new AlertDialog.Builder(requireContext3).setMessage("You can't remove an admin from race").setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
                    } else {
                        Object value2 = raceInfoFragment3.getViewModelMain().raceData.getValue();
                        Intrinsics.checkNotNull(value2);
                        // The racer currently stored in supervisorUID is protected the same way;
                        // clearing it through case 1 allows removal afterwards.
                        if (Intrinsics.areEqual(((RaceModel) value2).getSupervisorUID(), racerModelSmall3.getUid())) {
                            Context requireContext4 = raceInfoFragment3.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
                            Intrinsics.checkNotNullParameter(requireContext4, "cc");
                            Intrinsics.checkNotNullParameter("You can't remove conveyor from race", "msg");
                            new AlertDialog.Builder(requireContext4).setMessage("You can't remove conveyor from race").setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
                        } else {
                            Object value3 = raceInfoFragment3.getViewModelMain().raceData.getValue();
                            Intrinsics.checkNotNull(value3);
                            // Status 4 blocks removal entirely; any other status falls through to
                            // the confirmation step.
                            if (((RaceModel) value3).getStatus() == 4) {
                                Context requireContext5 = raceInfoFragment3.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                                Intrinsics.checkNotNullParameter(requireContext5, "cc");
                                Intrinsics.checkNotNullParameter("You can't remove user after publishing race", "msg");
                                new AlertDialog.Builder(requireContext5).setMessage("You can't remove user after publishing race").setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
                            } else {
                                // Nothing is deleted here; removal runs only if the user presses
                                // Remove, through a RemoveRacerListener bound to the same fragment
                                // and racer.
                                RemoveRacerListener removeRacerListener = new RemoveRacerListener(raceInfoFragment3, racerModelSmall3);
                                Context requireContext6 = raceInfoFragment3.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
                                // The prompt is built from the racer's username, while the delete
                                // itself is keyed by uid.
                                String str = "Dou you want to remove " + racerModelSmall3.getUsername();
                                Intrinsics.checkNotNullParameter(requireContext6, "cc");
                                Intrinsics.checkNotNullParameter(str, "msg");
                                Intrinsics.checkNotNullParameter(removeRacerListener, "posLis");
                                Intrinsics.checkNotNullParameter("Remove", "posName");
                                Intrinsics.checkNotNullParameter("No", "negName");
                                AlertDialog.Builder positiveButton = new AlertDialog.Builder(requireContext6).setMessage(str).setPositiveButton("Remove", removeRacerListener);
                                DismissClickListener dismissClickListener = DismissClickListener.DISMISS;
                                // The No button uses the shared DismissClickListener.DISMISS
                                // instance, which carries no racer and changes no data.
                                AlertDialog.Builder negativeButton = positiveButton.setNegativeButton("No", dismissClickListener);
                                negativeButton.setTitle("Removing User!!!");
                                negativeButton.show();
                            }
                        }
                    }
                }
                // Dismissing the action dialog does not close the message or confirmation dialog
                // just shown, since each is a separate dialog.
                dialogInterface.dismiss();
                return;
            case 3:
                // Details display is delegated to a static fragment helper that takes the fragment
                // and the racer.
                RaceInfoFragment.showRacerDetails(this.fragment, this.racer);
                dialogInterface.dismiss();
                return;
            case 4:
                // open the racer's basket
                RaceInfoFragment raceInfoFragment4 = this.fragment;
                RacerModelSmall racerModelSmall4 = this.racer;
                int i4 = RaceInfoFragment.DEFAULT_FLAG;
                Intrinsics.checkParameterIsNotNull(raceInfoFragment4, "$this$findNavController");
                // The controller comes from the fragment's NavHost; navigate throws
                // IllegalArgumentException if the current destination has no such action.
                NavController findNavController = NavHostFragment.findNavController(raceInfoFragment4);
                Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
                String uid = racerModelSmall4.getUid();
                Bundle bundle = new Bundle();
                // The basket screen receives the racer's uid under the "user" key, and null
                // NavOptions leave the action's own options in effect.
                bundle.putString("user", uid);
                findNavController.navigate(R.id.action_nav_race_home_to_nav_race_basket, bundle, (NavOptions) null);
                dialogInterface.dismiss();
                return;
            // Any other value, including the negative values Android uses for dialog buttons, only
            // closes the dialog.
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
