package app.database;

import android.database.Cursor;

import com.dranolix.loftmanager.model.NotesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import t.x.m;
import t.z.k_2;
import t.z.r.b;

/**
 * Maps each row to a NotesModel of note text and uptime. An empty cursor gives an empty list.
 */
public class NotesQuery implements Callable {
    public final k_2 query;
    public final BirdDao dao;

    public NotesQuery(BirdDao birdDao, k_2 query) {
        this.dao = birdDao;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor c = b.a(this.dao.database, this.query, false, null);
        try {
            int _cursorIndexOfNotes = m.k(c, "notes");
            int _cursorIndexOfUptime = m.k(c, "uptime");
            List<NotesModel> _result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                // Uptime is read with getLong, so a null uptime becomes 0 rather than null.
                _result.add(new NotesModel(c.getString(_cursorIndexOfNotes), c.getLong(_cursorIndexOfUptime)));
            }
            return _result;
        } finally {
            c.close();
            this.query.g();
        }
    }
}
