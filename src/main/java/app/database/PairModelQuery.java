/*
 * Reads pairing records in one forward pass over the cursor, outside any transaction, and turns
 * each row's twenty-three columns into a PairModel. It uses the same column set and conversions as
 * the pair half of PairAndParentsQuery, but attaches no parent birds and makes no second pass. The
 * dao field supplies the database and the dateConverter for uptime.
 */
package app.database;

import android.database.Cursor;

import com.dranolix.loftmanager.model.PairModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class PairModelQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final BirdDao dao;

    public PairModelQuery(BirdDao birdDao, RoomSQLiteQuery query) {
        this.dao = birdDao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor c = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // All indexes are resolved before the loop, so a missing column name throws before any
            // row is mapped, and the finally still closes the cursor.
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
            // The list is sized from getCount(); an empty cursor returns an empty list.
            List<PairModel> _result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                String _tmpIdRef = c.getString(_cursorIndexOfIdRef);
                // nestNo, fType, mType, mateType, extraNestNo and pairNo are primitive ints read
                // without a null check. Unlike PairAndParentsQuery there is no all-null test here,
                // so every row becomes a PairModel.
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
                // Boxed values keep a null cell as null: a firstEggDate of null stays null, while
                // a stored value is wrapped with Long.valueOf.
                Long _tmpFirstEggDate = c.isNull(_cursorIndexOfFirstEggDate) ? null : Long.valueOf(c.getLong(_cursorIndexOfFirstEggDate));
                Long _tmpSecondEggDate = c.isNull(_cursorIndexOfSecondEggDate) ? null : Long.valueOf(c.getLong(_cursorIndexOfSecondEggDate));
                String _tmpNotes = c.getString(_cursorIndexOfNotes);
                int _tmpPairNo = c.getInt(_cursorIndexOfPairNo);
                // Egg counts follow the same rule; for example, activatedEggs 3 becomes Integer 3
                // and a null cell stays null.
                Integer _tmpActivatedEggs = c.isNull(_cursorIndexOfActivatedEggs) ? null : Integer.valueOf(c.getInt(_cursorIndexOfActivatedEggs));
                Integer _tmpHatchedEggs = c.isNull(_cursorIndexOfHatchedEggs) ? null : Integer.valueOf(c.getInt(_cursorIndexOfHatchedEggs));
                // uptime is null-checked into a Long before dateConverter.toDate, so a missing
                // value reaches the converter as null rather than as a number.
                Long _tmp = c.isNull(_cursorIndexOfUptime) ? null : Long.valueOf(c.getLong(_cursorIndexOfUptime));
                Date _tmpUptime = this.dao.dateConverter.toDate(_tmp);
                // createdTime is kept as a raw primitive long, not converted to a Date like
                // uptime.
                long _tmpCreatedTime = c.getLong(_cursorIndexOfCreatedTime);
                String _tmpRingNo1 = c.getString(_cursorIndexOfRingNo1);
                String _tmpRingNo2 = c.getString(_cursorIndexOfRingNo2);
                // Arguments are passed positionally, so their order must track the PairModel
                // constructor's parameter order.
                PairModel _item = new PairModel(_tmpIdRef, _tmpNestNo, _tmpPairType, _tmpF, _tmpM, _tmpFType, _tmpMType, _tmpLoftName, _tmpMateType, _tmpExtraNestNo, _tmpExtraPairType, _tmpExtraM, _tmpExtraF, _tmpFirstEggDate, _tmpSecondEggDate, _tmpNotes, _tmpPairNo, _tmpActivatedEggs, _tmpHatchedEggs, _tmpUptime, _tmpCreatedTime, _tmpRingNo1, _tmpRingNo2);
                _result.add(_item);
            }
            return _result;
        } finally {
            c.close();
            // release() runs after the cursor is closed, whether reading succeeds or throws.
            this.query.release();
        }
    }
}
