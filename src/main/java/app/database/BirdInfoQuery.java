/*
 * Reads bird records in a single forward pass over the cursor, outside any transaction, building
 * one constructor call per row from nineteen columns. The dao field supplies both the database the
 * query runs against and the dateConverter that turns the two timestamp columns into Date values.
 */
package app.database;

import android.database.Cursor;

import com.dranolix.loftmanager.model.BirdInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Maps every row to a BirdInfo. release() on the query runs in the finally after the read, whether it
 * succeeds or throws.
 */
public class BirdInfoQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final BirdDao dao;

    public BirdInfoQuery(BirdDao birdDao, RoomSQLiteQuery query) {
        this.dao = birdDao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor c = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Indexes are looked up once before iterating; a missing column name throws here
            // before any BirdInfo is built.
            int _cursorIndexOfIdRef = CursorUtil.getColumnIndexOrThrow(c, "idRef");
            int _cursorIndexOfRingNo = CursorUtil.getColumnIndexOrThrow(c, "ringNo");
            int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(c, "year");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(c, "type");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(c, "color");
            int _cursorIndexOfF = CursorUtil.getColumnIndexOrThrow(c, "f");
            int _cursorIndexOfM = CursorUtil.getColumnIndexOrThrow(c, "m");
            int _cursorIndexOfFType = CursorUtil.getColumnIndexOrThrow(c, "fType");
            int _cursorIndexOfMType = CursorUtil.getColumnIndexOrThrow(c, "mType");
            int _cursorIndexOfLoftName = CursorUtil.getColumnIndexOrThrow(c, "loftName");
            int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(c, "sex");
            int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(c, "notes");
            int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(c, "pic");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(c, "status");
            int _cursorIndexOfTormeNix = CursorUtil.getColumnIndexOrThrow(c, "tormeNix");
            int _cursorIndexOfUptime = CursorUtil.getColumnIndexOrThrow(c, "uptime");
            int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(c, "createdTime");
            int _cursorIndexOfPairNumber = CursorUtil.getColumnIndexOrThrow(c, "pairNumber");
            int _cursorIndexOfTreatmentHistory = CursorUtil.getColumnIndexOrThrow(c, "treatmentHistory");
            // getCount() only sizes the list up front; an empty cursor yields an empty list, not
            // null.
            List<BirdInfo> _result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                Long _tmpUptime;
                String _tmpIdRef = c.getString(_cursorIndexOfIdRef);
                String _tmpRingNo = c.getString(_cursorIndexOfRingNo);
                // year, fType, mType, sex, status and pairNumber are read as primitive ints with
                // no null check, while the string columns are passed through as getString returns
                // them.
                int _tmpYear = c.getInt(_cursorIndexOfYear);
                String _tmpType = c.getString(_cursorIndexOfType);
                String _tmpColor = c.getString(_cursorIndexOfColor);
                String _tmpF = c.getString(_cursorIndexOfF);
                String _tmpM = c.getString(_cursorIndexOfM);
                int _tmpFType = c.getInt(_cursorIndexOfFType);
                int _tmpMType = c.getInt(_cursorIndexOfMType);
                String _tmpLoftName = c.getString(_cursorIndexOfLoftName);
                int _tmpSex = c.getInt(_cursorIndexOfSex);
                String _tmpNotes = c.getString(_cursorIndexOfNotes);
                String _tmpPic = c.getString(_cursorIndexOfPic);
                int _tmpStatus = c.getInt(_cursorIndexOfStatus);
                String _tmpTormeNix = c.getString(_cursorIndexOfTormeNix);
                // uptime and createdTime are checked for null before getLong, so a missing
                // timestamp reaches toDate as null rather than as a number.
                if (c.isNull(_cursorIndexOfUptime)) {
                    _tmpUptime = null;
                } else {
                    _tmpUptime = Long.valueOf(c.getLong(_cursorIndexOfUptime));
                }
                Date _tmpUptime2 = this.dao.dateConverter.toDate(_tmpUptime);
                Long _tmp;
                if (c.isNull(_cursorIndexOfCreatedTime)) {
                    _tmp = null;
                } else {
                    _tmp = Long.valueOf(c.getLong(_cursorIndexOfCreatedTime));
                }
                // createdTime goes through the same converter as uptime, so both Date fields of
                // BirdInfo share one mapping from stored longs.
                Date _tmpCreatedTime2 = this.dao.dateConverter.toDate(_tmp);
                int _tmpPairNumber = c.getInt(_cursorIndexOfPairNumber);
                // The arguments are positional and must follow the BirdInfo constructor's order;
                // treatmentHistory is read inline as the last argument.
                BirdInfo _item = new BirdInfo(_tmpIdRef, _tmpRingNo, _tmpYear, _tmpType, _tmpColor, _tmpF, _tmpM, _tmpFType, _tmpMType, _tmpLoftName, _tmpSex, _tmpNotes, _tmpPic, _tmpStatus, _tmpTormeNix, _tmpUptime2, _tmpCreatedTime2, _tmpPairNumber, c.getString(_cursorIndexOfTreatmentHistory));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first, so the query is not released while its cursor is still
            // open.
            c.close();
            this.query.release();
        }
    }
}
