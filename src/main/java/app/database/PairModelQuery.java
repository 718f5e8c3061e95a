package app.database;

import android.database.Cursor;

import com.dranolix.loftmanager.model.PairModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import t.x.m;
import t.z.k_2;
import t.z.r.b;

/**
 * Maps every pair row. There is no all-null check and no parent loading, so every row yields a
 * PairModel.
 */
public class PairModelQuery implements Callable {
    public final k_2 query;
    public final BirdDao dao;

    public PairModelQuery(BirdDao birdDao, k_2 query) {
        this.dao = birdDao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor c = b.a(this.dao.database, this.query, false, null);
        try {
            int _cursorIndexOfIdRef = m.k(c, "idRef");
            int _cursorIndexOfNestNo = m.k(c, "nestNo");
            int _cursorIndexOfPairType = m.k(c, "pairType");
            int _cursorIndexOfF = m.k(c, "f");
            int _cursorIndexOfM = m.k(c, "m");
            int _cursorIndexOfFType = m.k(c, "fType");
            int _cursorIndexOfMType = m.k(c, "mType");
            int _cursorIndexOfLoftName = m.k(c, "loftName");
            int _cursorIndexOfMateType = m.k(c, "mateType");
            int _cursorIndexOfExtraNestNo = m.k(c, "extraNestNo");
            int _cursorIndexOfExtraPairType = m.k(c, "extraPairType");
            int _cursorIndexOfExtraM = m.k(c, "extraM");
            int _cursorIndexOfExtraF = m.k(c, "extraF");
            int _cursorIndexOfFirstEggDate = m.k(c, "firstEggDate");
            int _cursorIndexOfSecondEggDate = m.k(c, "secondEggDate");
            int _cursorIndexOfNotes = m.k(c, "notes");
            int _cursorIndexOfPairNo = m.k(c, "pairNo");
            int _cursorIndexOfActivatedEggs = m.k(c, "activatedEggs");
            int _cursorIndexOfHatchedEggs = m.k(c, "hatchedEggs");
            int _cursorIndexOfUptime = m.k(c, "uptime");
            int _cursorIndexOfCreatedTime = m.k(c, "createdTime");
            int _cursorIndexOfRingNo1 = m.k(c, "ringNo1");
            int _cursorIndexOfRingNo2 = m.k(c, "ringNo2");
            // Sized from the row count. An empty cursor gives an empty list, never null.
            List<PairModel> _result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                String _tmpIdRef = c.getString(_cursorIndexOfIdRef);
                int _tmpNestNo = c.getInt(_cursorIndexOfNestNo);
                String _tmpPairType = c.getString(_cursorIndexOfPairType);
                String _tmpF = c.getString(_cursorIndexOfF);
                String _tmpM = c.getString(_cursorIndexOfM);
                int _tmpFType = c.getInt(_cursorIndexOfFType);
                int _tmpMType = c.getInt(_cursorIndexOfMType);
                String _tmpLoftName = c.getString(_cursorIndexOfLoftName);
                int _tmpMateType = c.getInt(_cursorIndexOfMateType);
                int _tmpExtraNestNo = c.getInt(_cursorIndexOfExtraNestNo);
                String _tmpExtraPairType = c.getString(_cursorIndexOfExtraPairType);
                String _tmpExtraM = c.getString(_cursorIndexOfExtraM);
                String _tmpExtraF = c.getString(_cursorIndexOfExtraF);
                // Egg dates and egg counts keep null when the column is null. Nest number and pair
                // number read as 0 instead.
                Long _tmpFirstEggDate = c.isNull(_cursorIndexOfFirstEggDate) ? null : Long.valueOf(c.getLong(_cursorIndexOfFirstEggDate));
                Long _tmpSecondEggDate = c.isNull(_cursorIndexOfSecondEggDate) ? null : Long.valueOf(c.getLong(_cursorIndexOfSecondEggDate));
                String _tmpNotes = c.getString(_cursorIndexOfNotes);
                int _tmpPairNo = c.getInt(_cursorIndexOfPairNo);
                Integer _tmpActivatedEggs = c.isNull(_cursorIndexOfActivatedEggs) ? null : Integer.valueOf(c.getInt(_cursorIndexOfActivatedEggs));
                Integer _tmpHatchedEggs = c.isNull(_cursorIndexOfHatchedEggs) ? null : Integer.valueOf(c.getInt(_cursorIndexOfHatchedEggs));
                Long _tmp = c.isNull(_cursorIndexOfUptime) ? null : Long.valueOf(c.getLong(_cursorIndexOfUptime));
                Date _tmpUptime = this.dao.dateConverter.toDate(_tmp);
                // createdTime is a plain long, so a null column becomes 0. Uptime, by contrast,
                // passes null on to the converter.
                long _tmpCreatedTime = c.getLong(_cursorIndexOfCreatedTime);
                String _tmpRingNo1 = c.getString(_cursorIndexOfRingNo1);
                String _tmpRingNo2 = c.getString(_cursorIndexOfRingNo2);
                PairModel _item = new PairModel(_tmpIdRef, _tmpNestNo, _tmpPairType, _tmpF, _tmpM, _tmpFType, _tmpMType, _tmpLoftName, _tmpMateType, _tmpExtraNestNo, _tmpExtraPairType, _tmpExtraM, _tmpExtraF, _tmpFirstEggDate, _tmpSecondEggDate, _tmpNotes, _tmpPairNo, _tmpActivatedEggs, _tmpHatchedEggs, _tmpUptime, _tmpCreatedTime, _tmpRingNo1, _tmpRingNo2);
                _result.add(_item);
            }
            return _result;
        } finally {
            c.close();
            // g() runs after the cursor is closed, whether reading succeeds or throws.
            this.query.g();
        }
    }
}
