/*
 * Runs a pairing query inside a database transaction and attaches the father and mother birds to
 * each pair row. call() walks one cursor twice. The first pass collects the f and m values into
 * two separate ArrayMaps, and both maps go to the DAO's loadBirdInfoByIdRef. The second pass
 * builds a PairModel per row and reads each parent from its map. The query object is kept across
 * calls, and every database and conversion step goes through the BirdDao held by the dao field.
 */
package app.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;

import com.dranolix.loftmanager.model.BirdInfo;
import com.dranolix.loftmanager.model.PairAndParents;
import com.dranolix.loftmanager.model.PairModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class PairAndParentsQuery implements Callable {
    public final RoomSQLiteQuery query;
    /**
     * Provides the database for the transaction and query, the dateConverter for uptime, and the
     * bulk bird loader.
     */
    public final BirdDao dao;

    public PairAndParentsQuery(BirdDao birdDao, RoomSQLiteQuery query) {
        this.dao = birdDao;
        this.query = query;
    }

    /**
     * release() on the query runs only here and never from call(), so call() leaves the query as it
     * was. The single-read classes call release() in their finally instead.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public Object call() throws Exception {
        // beginTransaction() is called before the cursor is opened. endTransaction() sits in the
        // outer finally, so it runs even when opening or reading throws. setTransactionSuccessful()
        // is reached only after every row has been mapped.
        this.dao.database.beginTransaction();
        try {
            Cursor c = DBUtil.query(this.dao.database, this.query, true, null);
            try {
                // All twenty-three column indexes are resolved before any row is read, so a result
                // lacking one of these names throws before the mapping loops start.
                int _cursorIndexOfIdRef = CursorUtil.getColumnIndexOrThrow(c, "idRef");
                int _cursorIndexOfNestNo = CursorUtil.getColumnIndexOrThrow(c, "nestNo");
                int _cursorIndexOfPairType = CursorUtil.getColumnIndexOrThrow(c, "pairType");
                int _cursorIndexOfF = CursorUtil.getColumnIndexOrThrow(c, "f");
                int _cursorIndexOfM = CursorUtil.getColumnIndexOrThrow(c, "m");
                int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(c, "fType");
                int _cursorIndexOfMType = CursorUtil.getColumnIndexOrThrow(c, "mType");
                int _cursorIndexOfLoftName = CursorUtil.getColumnIndexOrThrow(c, "loftName");
                int _cursorIndexOfMateType = CursorUtil.getColumnIndexOrThrow(c, "mateType");
                int _cursorIndexOfExtraNestNo = CursorUtil.getColumnIndexOrThrow(c, "extraNestNo");
                int _cursorIndexOfExtraPairType = CursorUtil.getColumnIndexOrThrow(c, "extraPairType");
                int _cursorIndexOfExtraM = CursorUtil.getColumnIndexOrThrow(c, "extraM");
                int _cursorIndexOfExtraF = CursorUtil.getColumnIndexOrThrow(c, "extraF");
                int _cursorIndexOfFirstEggDate = CursorUtil.getColumnIndexOrThrow(c, "firstEggDate");
                int _cursorIndexOfSecondEggDate = CursorUtil.getColumnIndexOrThrow(c, "secondEggDate");
                int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(c, "notes");
                int _cursorIndexOfPairNo = CursorUtil.getColumnIndexOrThrow(c, "pairNo");
                int _cursorIndexOfActivatedEggs = CursorUtil.getColumnIndexOrThrow(c, "activatedEggs");
                int _cursorIndexOfHatchedEggs = CursorUtil.getColumnIndexOrThrow(c, "hatchedEggs");
                int _cursorIndexOfUptime = CursorUtil.getColumnIndexOrThrow(c, "uptime");
                int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(c, "createdTime");
                int _cursorIndexOfRingNo1 = CursorUtil.getColumnIndexOrThrow(c, "ringNo1");
                int _cursorIndexOfRingNo2 = CursorUtil.getColumnIndexOrThrow(c, "ringNo2");
                // Collect the parent keys first so the parent birds can be loaded in one pass.
                ArrayMap<String, BirdInfo> _collectionFather = new ArrayMap<>();
                // Fathers and mothers get separate maps, so an id appearing as f in one row and as
                // m in another is loaded into both. Repeated ids within one map collapse to a
                // single key; for example, f values X, Y, X leave two father keys.
                ArrayMap<String, BirdInfo> _collectionMother = new ArrayMap<>();
                while (c.moveToNext()) {
                    String pairModel_f = c.getString(_cursorIndexOfF);
                    _collectionFather.put(pairModel_f, null);
                    String pairModel_m = c.getString(_cursorIndexOfM);
                    _collectionMother.put(pairModel_m, null);
                }
                // Moving to -1 places the cursor before row 0, so the mapping loop below starts
                // from the first row again instead of finding the cursor exhausted.
                c.moveToPosition(-1);
                // There are two calls, one per map. The parents are read back below with get(), so
                // a key whose value is still null gives a null parent in that row's
                // PairAndParents.
                this.dao.loadBirdInfoByIdRef(_collectionFather);
                this.dao.loadBirdInfoByIdRef(_collectionMother);
                List<PairAndParents> _result = new ArrayList<>(c.getCount());
                while (c.moveToNext()) {
                    PairModel _tmpPair;
                    // A row whose pair columns are all null has no pair.
                    if (c.isNull(_cursorIndexOfIdRef) && c.isNull(_cursorIndexOfNestNo) && c.isNull(_cursorIndexOfPairType) && c.isNull(_cursorIndexOfF) && c.isNull(_cursorIndexOfM) && c.isNull(_cursorIndexOfFType) && c.isNull(_cursorIndexOfMType) && c.isNull(_cursorIndexOfLoftName) && c.isNull(_cursorIndexOfMateType) && c.isNull(_cursorIndexOfExtraNestNo) && c.isNull(_cursorIndexOfExtraPairType) && c.isNull(_cursorIndexOfExtraM) && c.isNull(_cursorIndexOfExtraF) && c.isNull(_cursorIndexOfFirstEggDate) && c.isNull(_cursorIndexOfSecondEggDate) && c.isNull(_cursorIndexOfNotes) && c.isNull(_cursorIndexOfPairNo) && c.isNull(_cursorIndexOfActivatedEggs) && c.isNull(_cursorIndexOfHatchedEggs) && c.isNull(_cursorIndexOfUptime) && c.isNull(_cursorIndexOfCreatedTime) && c.isNull(_cursorIndexOfRingNo1) && c.isNull(_cursorIndexOfRingNo2)) {
                        _tmpPair = null;
                    } else {
                        // Any single non-null pair column is enough to build a full PairModel; the
                        // int columns nestNo, fType, mType, mateType, extraNestNo and pairNo are
                        // read with getInt without a null check.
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
                        // The two egg dates and the two egg counts are boxed and checked for null
                        // first, so an unset value stays null; for example, hatchedEggs 2 becomes
                        // Integer 2 and a null cell becomes null.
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
                        // Only uptime goes through dateConverter; createdTime below stays a
                        // primitive long read directly from the cursor.
                        Date _tmpUptime = this.dao.dateConverter.toDate(_tmp);
                        long _tmpCreatedTime = c.getLong(_cursorIndexOfCreatedTime);
                        String _tmpRingNo1 = c.getString(_cursorIndexOfRingNo1);
                        String _tmpRingNo2 = c.getString(_cursorIndexOfRingNo2);
                        // The arguments are positional, so their order has to follow the PairModel
                        // constructor, the same order PairModelQuery uses for these twenty-three
                        // columns.
                        PairModel _tmpPair2 = new PairModel(_tmpIdRef, _tmpNestNo, _tmpPairType, _tmpF, _tmpM, _tmpFType, _tmpMType, _tmpLoftName, _tmpMateType, _tmpExtraNestNo, _tmpExtraPairType, _tmpExtraM, _tmpExtraF, _tmpFirstEggDate, _tmpSecondEggDate, _tmpNotes, _tmpPairNo, _tmpActivatedEggs, _tmpHatchedEggs, _tmpUptime, _tmpCreatedTime, _tmpRingNo1, _tmpRingNo2);
                        _tmpPair = _tmpPair2;
                    }
                    // Parents are looked up from the raw f and m columns, not from _tmpPair, so
                    // they are resolved even for rows where no pair was built.
                    BirdInfo _tmpFather = _collectionFather.get(c.getString(_cursorIndexOfF));
                    BirdInfo _tmpMother = _collectionMother.get(c.getString(_cursorIndexOfM));
                    // Each row yields one item, so the result has exactly getCount() entries, in
                    // cursor order.
                    PairAndParents _item = new PairAndParents(_tmpPair, _tmpFather, _tmpMother);
                    _result.add(_item);
                }
                // The loadBirdInfoByIdRef calls also run before this point, so a failure in either
                // of them leaves the transaction unmarked as well.
                this.dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed here, before the outer finally ends the transaction.
                c.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
