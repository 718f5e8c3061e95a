/*
 * Runs a race history query inside a database transaction and pairs each row with the bird named
 * by its birdId column. call() makes two passes over one cursor. The first pass collects the
 * distinct birdId values as keys of an ArrayMap and hands that map to the DAO's
 * loadBirdInfoByIdRef. The second pass builds a TormeNixModel per row and fetches the matching
 * BirdInfo from the same map. The query object is shared by every call(), and all database access
 * goes through the BirdDao passed in.
 */
package app.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;

import com.dranolix.loftmanager.model.BirdAndTormeNix;
import com.dranolix.loftmanager.model.BirdInfo;
import com.dranolix.loftmanager.model.TormeNixModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class BirdAndTormeNixQuery implements Callable {
    public final RoomSQLiteQuery query;
    /**
     * Supplies the database, the dateConverter used for uptime and the loadBirdInfoByIdRef bulk
     * loader.
     */
    public final BirdDao dao;

    public BirdAndTormeNixQuery(BirdDao birdDao, RoomSQLiteQuery query) {
        this.dao = birdDao;
        this.query = query;
    }

    /**
     * release() on the query runs only here and never from call(), so call() leaves the query as it
     * was.
     */
    @Override
    public void finalize() {
        this.query.release();
    }

    @Override
    public Object call() throws Exception {
        // beginTransaction() is called before the cursor is opened. endTransaction() in the outer
        // finally runs even when reading throws, while setTransactionSuccessful() is reached only
        // after every row has been mapped.
        this.dao.database.beginTransaction();
        try {
            Cursor c = DBUtil.query(this.dao.database, this.query, true, null);
            try {
                // Every column index is resolved before the first row is read, so a result set
                // lacking any of these fifteen names throws here instead of partway through
                // mapping.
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
                // Collect the bird keys first so the birds can be loaded in one pass.
                ArrayMap<String, BirdInfo> _collectionBird = new ArrayMap<>();
                while (c.moveToNext()) {
                    // Putting the same birdId again overwrites the same key, so the map ends up
                    // with one entry per distinct id; for example, rows with ids A, B, A give two
                    // keys.
                    _collectionBird.put(c.getString(_cursorIndexOfBirdId), null);
                }
                // Position -1 is before the first row, so the next moveToNext() in the mapping
                // loop starts again at row 0; without this reset the second loop would find no
                // rows.
                c.moveToPosition(-1);
                // The map's values are read back with get() after this call, so each row's bird is
                // whatever the map holds for that key; a key still holding null yields a null
                // bird.
                this.dao.loadBirdInfoByIdRef(_collectionBird);
                List<BirdAndTormeNix> _result = new ArrayList<>(c.getCount());
                while (c.moveToNext()) {
                    TormeNixModel _tmpRace;
                    // A row whose race columns are all null has no race entry.
                    if (c.isNull(_cursorIndexOfId) && c.isNull(_cursorIndexOfBirdId) && c.isNull(_cursorIndexOfDate) && c.isNull(_cursorIndexOfDistance) && c.isNull(_cursorIndexOfTimeTaken) && c.isNull(_cursorIndexOfVelocity) && c.isNull(_cursorIndexOfType) && c.isNull(_cursorIndexOfRaceType) && c.isNull(_cursorIndexOfStartTime) && c.isNull(_cursorIndexOfEndTime) && c.isNull(_cursorIndexOfUptime) && c.isNull(_cursorIndexOfFromApp) && c.isNull(_cursorIndexOfRaceID) && c.isNull(_cursorIndexOfLocation) && c.isNull(_cursorIndexOfNosDay)) {
                        _tmpRace = null;
                    } else {
                        // Once any race column is non-null the whole model is built: primitive
                        // columns are read without a null check, while startTime, endTime and
                        // uptime are checked first so their nulls stay null.
                        String _tmpId = c.getString(_cursorIndexOfId);
                        String _tmpBirdId = c.getString(_cursorIndexOfBirdId);
                        long _tmpDate = c.getLong(_cursorIndexOfDate);
                        double _tmpDistance = c.getDouble(_cursorIndexOfDistance);
                        double _tmpTimeTaken = c.getDouble(_cursorIndexOfTimeTaken);
                        double _tmpVelocity = c.getDouble(_cursorIndexOfVelocity);
                        int _tmpType = c.getInt(_cursorIndexOfType);
                        int _tmpRaceType = c.getInt(_cursorIndexOfRaceType);
                        Double _tmpStartTime = c.isNull(_cursorIndexOfStartTime) ? null : Double.valueOf(c.getDouble(_cursorIndexOfStartTime));
                        Double _tmpEndTime = c.isNull(_cursorIndexOfEndTime) ? null : Double.valueOf(c.getDouble(_cursorIndexOfEndTime));
                        Long _tmp = c.isNull(_cursorIndexOfUptime) ? null : Long.valueOf(c.getLong(_cursorIndexOfUptime));
                        Date _tmpUptime = this.dao.dateConverter.toDate(_tmp);
                        // fromApp is stored as an integer: any non-zero value such as 1 maps to
                        // true, and 0 maps to false.
                        boolean _tmpFromApp = c.getInt(_cursorIndexOfFromApp) != 0;
                        TormeNixModel tormeNixModel = new TormeNixModel(_tmpId, _tmpBirdId, _tmpDate, _tmpDistance, _tmpTimeTaken, _tmpVelocity, _tmpType, _tmpRaceType, _tmpStartTime, _tmpEndTime, _tmpUptime, _tmpFromApp, c.getString(_cursorIndexOfRaceID), c.getString(_cursorIndexOfLocation), c.getInt(_cursorIndexOfNosDay));
                        _tmpRace = tormeNixModel;
                    }
                    // The bird is looked up whether or not a race was built, so an item may hold a
                    // bird with a null race.
                    BirdInfo _tmpBird = _collectionBird.get(c.getString(_cursorIndexOfBirdId));
                    BirdAndTormeNix _item = new BirdAndTormeNix(_tmpRace, _tmpBird);
                    _result.add(_item);
                }
                this.dao.database.setTransactionSuccessful();
                return _result;
            } finally {
                // This inner finally runs before the outer one, so the cursor is closed before
                // endTransaction().
                c.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
