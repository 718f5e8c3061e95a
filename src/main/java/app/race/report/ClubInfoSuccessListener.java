package app.race.report;

import com.dranolix.loftmanager.model.races.ClubInfoModel;

import k.h.a.c.o.g;
import k.h.d.y.i;

public final class ClubInfoSuccessListener<TResult> implements g {
    public final ResultReportViewModel viewModel;

    @Override
    public void d(Object value) {
        ClubInfoModel clubInfoModel = ((i) value).d(ClubInfoModel.class);
        // If no club document is found, errorMessage is left unchanged; otherwise the club's full
        // name is posted to it.
        if (clubInfoModel != null) {
            this.viewModel.errorMessage.k(clubInfoModel.getFullname());
        }
    }

    public ClubInfoSuccessListener(ResultReportViewModel resultReportViewModel) {
        this.viewModel = resultReportViewModel;
    }
}
