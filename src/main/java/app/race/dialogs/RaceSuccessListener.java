package app.race.dialogs;

public final class RaceSuccessListener<TResult> implements k.h.a.c.o.g {
    public final RaceParticipantsRegisterListener parent;

    public RaceSuccessListener(RaceParticipantsRegisterListener raceParticipantsRegisterListener) {
        this.parent = raceParticipantsRegisterListener;
    }

    /**
     * Final step of the chain; only here is "Success" reported.
     */
    @Override
    public void d(Object result) {
        this.parent.controller.result.k("Success");
    }
}
