/*
 * Runs a prepared Room query against BirdDao's database and maps every result row to a PairModel.
 * Column positions are looked up by name once, before the loop, and then each row is read by
 * position; nullable columns are tested with isNull first. The uptime column goes through
 * BirdDao's DateConverter to become a Date. The query object stays with this callable across
 * calls.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dranolix.loftmanager.model.PairModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public class QueryPairsCallable implements Callable {
    /**
     * This callable owns the query, so it must stay valid for every call() until the callable is
     * collected.
     */
    public final RoomSQLiteQuery query;
    public final BirdDao database;

    public QueryPairsCallable(BirdDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        // false means the cursor is not first copied into memory; null means the query has no
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.database.database, this.query, false, null);

        ArrayList<PairModel> pairs;
        try {
            // getColumnIndexOrThrow throws if any of these 23 columns is missing from the result,
            // so the query must select all of them; the finally block still closes the cursor in
            // that case.
            int idRefIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idRef");
            int nestNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nestNo");
            int pairTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pairType");
            int fIndex = CursorUtil.getColumnIndexOrThrow(cursor, "f");
            int mIndex = CursorUtil.getColumnIndexOrThrow(cursor, "m");
            int fTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fType");
            int mTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mType");
            int loftNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loftName");
            int mateTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mateType");
            int extraNestNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extraNestNo");
            int extraPairTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extraPairType");
            int extraMIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extraM");
            int extraFIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extraF");
            int firstEggDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstEggDate");
            int secondEggDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "secondEggDate");
            int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            int pairNoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pairNo");
            int activatedEggsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "activatedEggs");
            int hatchedEggsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hatchedEggs");
            int uptimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uptime");
            int createdTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
            int ringNo1Index = CursorUtil.getColumnIndexOrThrow(cursor, "ringNo1");
            int ringNo2Index = CursorUtil.getColumnIndexOrThrow(cursor, "ringNo2");
            // The list is sized from the row count up front; an empty result gives an empty list,
            // not null.
            pairs = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                // getString returns null for a NULL column, so every String field of a PairModel
                // may be null.
                String idRef = cursor.getString(idRefIndex);
                // Plain int and long fields such as nestNo and pairNo read a NULL column as 0 on
                // Android's SQLite cursor, with no null check.
                int nestNo = cursor.getInt(nestNoIndex);
                String pairType = cursor.getString(pairTypeIndex);
                String f = cursor.getString(fIndex);
                String m = cursor.getString(mIndex);
                int fType = cursor.getInt(fTypeIndex);
                int mType = cursor.getInt(mTypeIndex);
                String loftName = cursor.getString(loftNameIndex);
                int mateType = cursor.getInt(mateTypeIndex);
                int extraNestNo = cursor.getInt(extraNestNoIndex);
                String extraPairType = cursor.getString(extraPairTypeIndex);
                String extraM = cursor.getString(extraMIndex);
                String extraF = cursor.getString(extraFIndex);
                Long firstEggDate;
                // Nullable columns are tested first so that NULL stays null instead of becoming 0.
                if (cursor.isNull(firstEggDateIndex)) {
                    firstEggDate = null;
                } else {
                    firstEggDate = cursor.getLong(firstEggDateIndex);
                }

                Long secondEggDate;
                if (cursor.isNull(secondEggDateIndex)) {
                    secondEggDate = null;
                } else {
                    secondEggDate = cursor.getLong(secondEggDateIndex);
                }
                String notes = cursor.getString(notesIndex);
                int pairNo = cursor.getInt(pairNoIndex);
                Integer activatedEggs;
                if (cursor.isNull(activatedEggsIndex)) {
                    activatedEggs = null;
                } else {
                    activatedEggs = cursor.getInt(activatedEggsIndex);
                }

                Integer hatchedEggs;
                if (cursor.isNull(hatchedEggsIndex)) {
                    hatchedEggs = null;
                } else {
                    hatchedEggs = cursor.getInt(hatchedEggsIndex);
                }

                Long uptimeValue;
                if (cursor.isNull(uptimeIndex)) {
                    uptimeValue = null;
                } else {
                    uptimeValue = cursor.getLong(uptimeIndex);
                }

                // Epoch milliseconds become a Date; a NULL column gives a null uptime.
                Date uptime = this.database.dateConverter.toDate(uptimeValue);
                // Unlike uptime, createdTime stays a raw long and is never null.
                long createdTime = cursor.getLong(createdTimeIndex);
                String ringNo1 = cursor.getString(ringNo1Index);
                String ringNo2 = cursor.getString(ringNo2Index);
                // Arguments must follow PairModel's constructor order exactly; swapping two of the
                // same type, such as f and m, would still compile but would exchange their data.
                pairs.add(new PairModel(idRef, nestNo, pairType, f, m, fType, mType, loftName, mateType, extraNestNo, extraPairType, extraM, extraF, firstEggDate, secondEggDate, notes, pairNo, activatedEggs, hatchedEggs, uptime, createdTime, ringNo1, ringNo2));
            }
        } finally {
            // The cursor is closed even when a column lookup or the mapping of a row throws.
            cursor.close();
        }
        return pairs;
    }

    @Override
    public void finalize() {
        // release() on the query runs only at garbage collection, not after each call, so repeated
        // calls reuse the same query.
        this.query.release();
    }
}
