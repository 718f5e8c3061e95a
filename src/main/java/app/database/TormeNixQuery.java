/*
 * Fetches a single race history entry by positioning the cursor on its first row and mapping
 * fifteen columns into a TormeNixModel, returning null when the cursor has no rows. The dao field
 * supplies the database and the dateConverter used for uptime.
 */
package app.database;

import android.database.Cursor;

import com.dranolix.loftmanager.model.TormeNixModel;

import java.util.Date;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Reads at most one race history row. release() on the query runs in the finally after every call,
 * whether reading succeeds or throws.
 */
public class TormeNixQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final BirdDao dao;

    public TormeNixQuery(BirdDao birdDao, RoomSQLiteQuery query) {
        this.dao = birdDao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor c = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Indexes are resolved before moveToFirst(), so a result lacking one of these names
            // throws even when it has no rows.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(c, "id");
            int _cursorIndexOfBirdId = CursorUtil.getColumnIndexOrThrow(c, "birdId");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(c, "date");
            int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(c, "distance");
            int _cursorIndexOfTimeTaken = CursorUtil.getColumnIndexOrThrow(c, "timeTaken");
            int _cursorIndexOfVelocity = CursorUtil.getColumnIndexOrThrow(c, "velocity");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(c, "type");
            int _cursorIndexOfRaceType = CursorUtil.getColumnIndexOrThrow(c, "raceType");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(c, "startTime");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(c, "endTime");
            int _cursorIndexOfUptime = CursorUtil.getColumnIndexOrThrow(c, "uptime");
            int _cursorIndexOfFromApp = CursorUtil.getColumnIndexOrThrow(c, "fromApp");
            int _cursorIndexOfRaceID = CursorUtil.getColumnIndexOrThrow(c, "raceID");
            int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(c, "location");
            int _cursorIndexOfNosDay = CursorUtil.getColumnIndexOrThrow(c, "nosDay");
            // This stays null when moveToFirst() returns false, that is, for an empty result, and
            // that null is what call() returns.
            TormeNixModel _result = null;
            // Only the first row is mapped; any further rows are never visited.
            if (c.moveToFirst()) {
                String _tmpId = c.getString(_cursorIndexOfId);
                String _tmpBirdId = c.getString(_cursorIndexOfBirdId);
                // date is read as a raw long, and distance, timeTaken and velocity as primitive
                // doubles, none of them checked for null.
                long _tmpDate = c.getLong(_cursorIndexOfDate);
                double _tmpDistance = c.getDouble(_cursorIndexOfDistance);
                double _tmpTimeTaken = c.getDouble(_cursorIndexOfTimeTaken);
                double _tmpVelocity = c.getDouble(_cursorIndexOfVelocity);
                int _tmpType = c.getInt(_cursorIndexOfType);
                int _tmpRaceType = c.getInt(_cursorIndexOfRaceType);
                // startTime, endTime and uptime are boxed after an isNull check, so an absent
                // value stays null instead of becoming a number.
                Double _tmpStartTime = c.isNull(_cursorIndexOfStartTime) ? null : Double.valueOf(c.getDouble(_cursorIndexOfStartTime));
                Double _tmpEndTime = c.isNull(_cursorIndexOfEndTime) ? null : Double.valueOf(c.getDouble(_cursorIndexOfEndTime));
                Long _tmpUptime = c.isNull(_cursorIndexOfUptime) ? null : Long.valueOf(c.getLong(_cursorIndexOfUptime));
                Date _tmpUptime2 = this.dao.dateConverter.toDate(_tmpUptime);
                // Non-zero integers map to true: 1 gives true and 0 gives false.
                boolean _tmpFromApp = c.getInt(_cursorIndexOfFromApp) != 0;
                // raceID, location and nosDay are read inline as the last three constructor
                // arguments.
                _result = new TormeNixModel(_tmpId, _tmpBirdId, _tmpDate, _tmpDistance, _tmpTimeTaken, _tmpVelocity, _tmpType, _tmpRaceType, _tmpStartTime, _tmpEndTime, _tmpUptime2, _tmpFromApp, c.getString(_cursorIndexOfRaceID), c.getString(_cursorIndexOfLocation), c.getInt(_cursorIndexOfNosDay));
            }
            return _result;
        } finally {
            c.close();
            this.query.release();
        }
    }
}
