package app.race.result.args;

import com.dranolix.loftmanager.model.races.BirdInfoRace;

import k.h.a.c.o.g;
import k.h.d.y.i;

public final class RaceInfoSuccessListener<TResult> implements g {
    public final ResultInputViewModel presenter;

    @Override
    public void d(Object value) {
        // The fetched value is converted to BirdInfoRace and pushed to selectedBird with no null
        // check.
        BirdInfoRace birdInfoRace = ((i) value).d(BirdInfoRace.class);
        this.presenter.selectedBird.k(birdInfoRace);
    }

    public RaceInfoSuccessListener(ResultInputViewModel resultInputViewModel) {
        this.presenter = resultInputViewModel;
    }
}
