/*
 * Reads note entries in one forward pass, turning each row's notes text and uptime into a
 * NotesModel, then closes the cursor and releases the query in its finally.
 */
package app.database;

import android.database.Cursor;

import com.dranolix.loftmanager.model.NotesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public class NotesQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final BirdDao dao;

    public NotesQuery(BirdDao birdDao, RoomSQLiteQuery query) {
        this.dao = birdDao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor c = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(c, "notes");
            int _cursorIndexOfUptime = CursorUtil.getColumnIndexOrThrow(c, "uptime");
            List<NotesModel> _result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                // uptime is read as a raw long with no null check and no dateConverter, unlike the
                // other query classes, which turn it into a Date.
                _result.add(new NotesModel(c.getString(_cursorIndexOfNotes), c.getLong(_cursorIndexOfUptime)));
            }
            return _result;
        } finally {
            c.close();
            this.query.release();
        }
    }
}
