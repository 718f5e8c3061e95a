package app.database;

import android.database.Cursor;

import com.dranolix.loftmanager.model.BirdInfo;
import com.dranolix.loftmanager.model.PairAndParents;
import com.dranolix.loftmanager.model.PairModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import t.x.m;
import t.z.k_2;
import t.z.r.b;

/**
 * Loads every pair row together with its father and mother birds. The parents are matched through
 * the pair's f and m values.
 */
public class PairAndParentsQuery implements Callable {
    public final k_2 query;
    public final BirdDao dao;

    public PairAndParentsQuery(BirdDao birdDao, k_2 query) {
        this.dao = birdDao;
        this.query = query;
    }

    /**
     * g() on the query runs only here and never from call(), so call() leaves the query as it was.
     * The single-read classes call g() in their finally instead.
     */
    @Override
    public void finalize() {
        this.query.g();
    }

    @Override
    public Object call() throws Exception {
        // c() is called before the cursor is opened. f() sits in the outer finally, so it runs
        // even when opening or reading throws. j() is reached only after every row has been
        // mapped.
        this.dao.database.c();
        try {
            Cursor c = b.a(this.dao.database, this.query, true, null);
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
                // Collect the parent keys first so the parent birds can be loaded in one pass.
                t.f.a<String, BirdInfo> _collectionFather = new t.f.a<>();
                t.f.a<String, BirdInfo> _collectionMother = new t.f.a<>();
                // This first pass stores every f and m value as a key with no bird yet, including
                // null values.
                while (c.moveToNext()) {
                    String pairModel_f = c.getString(_cursorIndexOfF);
                    _collectionFather.put(pairModel_f, null);
                    String pairModel_m = c.getString(_cursorIndexOfM);
                    _collectionMother.put(pairModel_m, null);
                }
                // Rewinds to before the first row. Without it, the second loop's moveToNext would
                // find no rows and the result would be empty.
                c.moveToPosition(-1);
                // Both maps must be filled before the second pass, because each row takes its
                // parents from them.
                this.dao.__fetchRelationshipbirdInfoAscomDranolixLoftmanagerModelBirdInfo(_collectionFather);
                this.dao.__fetchRelationshipbirdInfoAscomDranolixLoftmanagerModelBirdInfo(_collectionMother);
                // Sized from the row count. There is one result per row, including rows whose pair
                // is null.
                List<PairAndParents> _result = new ArrayList<>(c.getCount());
                while (c.moveToNext()) {
                    PairModel _tmpPair;
                    // A row whose pair columns are all null has no pair.
                    if (c.isNull(_cursorIndexOfIdRef) && c.isNull(_cursorIndexOfNestNo) && c.isNull(_cursorIndexOfPairType) && c.isNull(_cursorIndexOfF) && c.isNull(_cursorIndexOfM) && c.isNull(_cursorIndexOfFType) && c.isNull(_cursorIndexOfMType) && c.isNull(_cursorIndexOfLoftName) && c.isNull(_cursorIndexOfMateType) && c.isNull(_cursorIndexOfExtraNestNo) && c.isNull(_cursorIndexOfExtraPairType) && c.isNull(_cursorIndexOfExtraM) && c.isNull(_cursorIndexOfExtraF) && c.isNull(_cursorIndexOfFirstEggDate) && c.isNull(_cursorIndexOfSecondEggDate) && c.isNull(_cursorIndexOfNotes) && c.isNull(_cursorIndexOfPairNo) && c.isNull(_cursorIndexOfActivatedEggs) && c.isNull(_cursorIndexOfHatchedEggs) && c.isNull(_cursorIndexOfUptime) && c.isNull(_cursorIndexOfCreatedTime) && c.isNull(_cursorIndexOfRingNo1) && c.isNull(_cursorIndexOfRingNo2)) {
                        _tmpPair = null;
                    } else {
                        String _tmpIdRef = c.getString(_cursorIndexOfIdRef);
                        // Values read through getInt or getLong come back as 0 when the column is
                        // null. Only the boxed fields below keep null.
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
                        // Egg dates, egg counts and uptime keep null as null. Nest number, pair
                        // number, createdTime and the type fields cannot.
                        Long _tmpFirstEggDate;
                        if (c.isNull(_cursorIndexOfFirstEggDate)) {
                            _tmpFirstEggDate = null;
                        } else {
                            _tmpFirstEggDate = Long.valueOf(c.getLong(_cursorIndexOfFirstEggDate));
                        }
                        Long _tmpSecondEggDate;
                        if (c.isNull(_cursorIndexOfSecondEggDate)) {
                            _tmpSecondEggDate = null;
                        } else {
                            _tmpSecondEggDate = Long.valueOf(c.getLong(_cursorIndexOfSecondEggDate));
                        }
                        String _tmpNotes = c.getString(_cursorIndexOfNotes);
                        int _tmpPairNo = c.getInt(_cursorIndexOfPairNo);
                        Integer _tmpActivatedEggs;
                        if (c.isNull(_cursorIndexOfActivatedEggs)) {
                            _tmpActivatedEggs = null;
                        } else {
                            _tmpActivatedEggs = Integer.valueOf(c.getInt(_cursorIndexOfActivatedEggs));
                        }
                        Integer _tmpHatchedEggs;
                        if (c.isNull(_cursorIndexOfHatchedEggs)) {
                            _tmpHatchedEggs = null;
                        } else {
                            _tmpHatchedEggs = Integer.valueOf(c.getInt(_cursorIndexOfHatchedEggs));
                        }
                        Long _tmp;
                        if (c.isNull(_cursorIndexOfUptime)) {
                            _tmp = null;
                        } else {
                            _tmp = Long.valueOf(c.getLong(_cursorIndexOfUptime));
                        }
                        Date _tmpUptime = this.dao.dateConverter.toDate(_tmp);
                        long _tmpCreatedTime = c.getLong(_cursorIndexOfCreatedTime);
                        String _tmpRingNo1 = c.getString(_cursorIndexOfRingNo1);
                        String _tmpRingNo2 = c.getString(_cursorIndexOfRingNo2);
                        PairModel _tmpPair2 = new PairModel(_tmpIdRef, _tmpNestNo, _tmpPairType, _tmpF, _tmpM, _tmpFType, _tmpMType, _tmpLoftName, _tmpMateType, _tmpExtraNestNo, _tmpExtraPairType, _tmpExtraM, _tmpExtraF, _tmpFirstEggDate, _tmpSecondEggDate, _tmpNotes, _tmpPairNo, _tmpActivatedEggs, _tmpHatchedEggs, _tmpUptime, _tmpCreatedTime, _tmpRingNo1, _tmpRingNo2);
                        _tmpPair = _tmpPair2;
                    }
                    // Parents are looked up even when the pair is null, keyed by this row's f and
                    // m values, the same keys stored in the first pass.
                    BirdInfo _tmpFather = _collectionFather.get(c.getString(_cursorIndexOfF));
                    BirdInfo _tmpMother = _collectionMother.get(c.getString(_cursorIndexOfM));
                    PairAndParents _item = new PairAndParents(_tmpPair, _tmpFather, _tmpMother);
                    _result.add(_item);
                }
                // This runs only when every row has been mapped. An exception skips it and goes
                // straight to the finally blocks.
                this.dao.database.j();
                return _result;
            } finally {
                c.close();
            }
        } finally {
            this.dao.database.f();
        }
    }
}
