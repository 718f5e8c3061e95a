package app.club.listeners;

import com.dranolix.loftmanager.model.races.RacerModelSmall;

import java.util.ArrayList;
import java.util.Iterator;

import k.h.d.y.a0;
import k.h.d.y.j;
import k.h.d.y.n;
import k.h.d.y.z_2;

/**
 * Listener to retrieve Racers of Club.
 * */
public final class RacersListener<T> implements j {
    public final ClubViewModel viewModel;

    public RacersListener(ClubViewModel clubViewModel) {
        this.viewModel = clubViewModel;
    }

    /**
     * Rebuilds both lists from scratch on every snapshot. An empty snapshot posts two empty lists.
     */
    @Override
    public void a(Object value, n error) {
        a0 snapshot = (a0) value;
        if (snapshot != null) {
            ArrayList<RacerModelSmall> racers = new ArrayList<>();
            Iterator<z_2> it = snapshot.iterator();
            while (it.hasNext()) {
                Object racerObject = it.next().d(RacerModelSmall.class);
                p.x.d.j.d(racerObject, "it.toObject(RacerModelSmall::class.java)");
                RacerModelSmall racerModelSmall = (RacerModelSmall) racerObject;
                // currentRacer is set only when a uid equals userSession.q1(). If none match, it
                // keeps its earlier value.
                if (p.x.d.j.a(racerModelSmall.getUid(), this.viewModel.userSession.q1())) {
                    this.viewModel.currentRacer.k(racerModelSmall);
                }
                // The current racer is still added, so racers holds every entry in snapshot order.
                racers.add(racerModelSmall);
            }
            this.viewModel.racers.k(racers);
            // pendingRacers is built from the list just posted. It holds only racers whose
            // getAccepted() is false.
            ArrayList<RacerModelSmall> pendingRacers = new ArrayList<>();
            for (RacerModelSmall next : racers) {
                if (!next.getAccepted()) {
                    pendingRacers.add(next);
                }
            }
            this.viewModel.pendingRacers.k(pendingRacers);
        }
    }
}
