/*
 * Feeds two kinds of snapshot objects into a RaceDetailViewModel. Type 0 converts obj to a
 * RaceModel, stores it in race, calls onRaceLoaded and then refreshes category from the race. Type
 * 1 converts obj to a RacerModelSmall, stores the racer and sets racerFound. On the first racer
 * snapshot it also registers a FinalResultSnapshotListener on the race's "Results" filtered by
 * uid. Finally it copies the "deviceID" field into deviceId. The error argument is never read.
 */
package unnamed;

import com.dranolix.loftmanager.model.races.CatModel;
import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.model.races.RacerModelSmall;

import app.approval.FinalResultSnapshotListener;
import app.approval.RaceDetailViewModel;
import k.h.d.y.h0;
import k.h.d.y.t_2;
import k.h.e.a.s_2;

public final class RaceSnapshotListener<T> implements k.h.d.y.j {
    // 0 handles the race document, 1 the racer document.
    public final int type;
    public final Object viewModel;

    public RaceSnapshotListener(int i, Object obj) {
        this.type = i;
        this.viewModel = obj;
    }

    @Override // k.h.d.y.j
    public final void a(Object obj, k.h.d.y.n error) {
        // Type 1 is handled in this branch and type 0 in the else-if below. A null obj, a null
        // racer or a racer with an empty uid leaves the view model untouched.
        if (this.type != 0) {
            if (this.type != 1) {
                throw null;
            }
            k.h.d.y.i snapshot = (k.h.d.y.i) obj;
            if (snapshot != null) {
                RacerModelSmall racerModelSmall = (RacerModelSmall) snapshot.d(RacerModelSmall.class);
                if (racerModelSmall != null) {
                    boolean hasDeviceId = true;
                    // A racer whose uid is the empty string is ignored, so racerFound keeps its
                    // old value.
                    if (racerModelSmall.getUid().length() > 0) {
                        ((RaceDetailViewModel) this.viewModel).racer = racerModelSmall;
                        ((RaceDetailViewModel) this.viewModel).racerFound.k(Boolean.TRUE);
                        // The null check attaches the results listener only once per view model.
                        // Without it, every racer snapshot would register another
                        // FinalResultSnapshotListener.
                        if (((RaceDetailViewModel) this.viewModel).resultsRegistration == null) {
                            RaceDetailViewModel raceDetailViewModel = (RaceDetailViewModel) this.viewModel;
                            // The returned t_2 handle is kept in resultsRegistration, and that is
                            // what the check above tests.
                            t_2 registration = raceDetailViewModel.raceRef.c("Results").l("uid", raceDetailViewModel.uid).a(new FinalResultSnapshotListener<>(raceDetailViewModel));
                            p.x.d.j.d(registration, "raceRef.collection(\"Resu\u2026alue = list\n            }");
                            raceDetailViewModel.resultsRegistration = registration;
                        }
                        // hasDeviceId starts true and is cleared when the snapshot has no document
                        // (c_3) or that document has no value at the "deviceID" path.
                        k.h.d.y.l fieldPath = k.h.d.y.l.a("deviceID");
                        k.h.a.d.a.A(fieldPath, "Provided field path must not be null.");
                        k.h.d.y.l0.d document = snapshot.c_3;
                        if (document == null || document.b(fieldPath.a_4) == null) {
                            hasDeviceId = false;
                        }
                        // A missing deviceID is passed on as the empty string rather than null.
                        if (!hasDeviceId) {
                            ((RaceDetailViewModel) this.viewModel).deviceId.k("");
                            return;
                        }
                        t.r.q<String> mutableLiveData = ((RaceDetailViewModel) this.viewModel).deviceId;
                        k.h.a.d.a.A("deviceID", "Provided field must not be null.");
                        k.h.d.y.i.a behavior = k.h.d.y.i.a.NONE;
                        k.h.d.y.l deviceIdPath = k.h.d.y.l.a("deviceID");
                        k.h.a.d.a.A(deviceIdPath, "Provided field path must not be null.");
                        k.h.a.d.a.A(behavior, "Provided serverTimestampBehavior value must not be null.");
                        // The value is read again through the document's d_3 and converted by h0
                        // with behavior NONE. rawValue stays null if the document or the value is
                        // absent.
                        k.h.d.y.l0.j path = deviceIdPath.a_4;
                        k.h.d.y.l0.d document2 = snapshot.c_3;
                        s_2 value;
                        Object rawValue;
                        if (document2 != null && (value = document2.d_3.c(path)) != null) {
                            rawValue = new h0(snapshot.a_4, behavior).b(value);
                        } else {
                            rawValue = null;
                        }
                        // A null rawValue passes through, so deviceId can receive null. A
                        // non-String value such as a number throws "Field 'deviceID' is not a
                        // java.lang.String".
                        Object deviceIdValue = null;
                        if (rawValue != null) {
                            Class<String> cls = String.class;
                            if (cls.isInstance(rawValue)) {
                                deviceIdValue = cls.cast(rawValue);
                            } else {
                                throw new RuntimeException("Field 'deviceID' is not a " + cls.getName());
                            }
                        }
                        mutableLiveData.k((String) deviceIdValue);
                    }
                }
            }
        } else if (obj != null) {
            // The race is stored and onRaceLoaded runs before category is touched.
            k.h.d.y.i snapshot2 = (k.h.d.y.i) obj;
            ((RaceDetailViewModel) this.viewModel).race.k(snapshot2.d(RaceModel.class));
            ((RaceDetailViewModel) this.viewModel).onRaceLoaded();
            RaceDetailViewModel raceDetailViewModel2 = (RaceDetailViewModel) this.viewModel;
            // category must already hold a CatModel. Its getIdRef() is the key passed to the new
            // race's getCat().get, so a null category throws NullPointerException.
            raceDetailViewModel2.category.k(((RaceModel) raceDetailViewModel2.race.d()).getCat().get(((CatModel) ((RaceDetailViewModel) this.viewModel).category.d()).getIdRef()));
        }
    }
}
