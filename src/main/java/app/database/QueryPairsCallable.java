package app.database;

import android.database.Cursor;

import com.dranolix.loftmanager.model.PairModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Runs the stored query and maps every row to a PairModel; an empty result gives an empty list,
 * never null.
 */
public class QueryPairsCallable implements Callable {
    public final t.z.k_2 query;
    public final BirdDao database;

    public QueryPairsCallable(BirdDao database, t.z.k_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public Object call() throws Exception {
        Cursor cursor = t.z.r.b.a(this.database.database, this.query, false, null);

        ArrayList<PairModel> pairs;
        try {
            // Column positions are found by name once, before the loop, and reused for every row.
            int idRefIndex = t.x.m.k(cursor, "idRef");
            int nestNoIndex = t.x.m.k(cursor, "nestNo");
            int pairTypeIndex = t.x.m.k(cursor, "pairType");
            int fIndex = t.x.m.k(cursor, "f");
            int mIndex = t.x.m.k(cursor, "m");
            int fTypeIndex = t.x.m.k(cursor, "fType");
            int mTypeIndex = t.x.m.k(cursor, "mType");
            int loftNameIndex = t.x.m.k(cursor, "loftName");
            int mateTypeIndex = t.x.m.k(cursor, "mateType");
            int extraNestNoIndex = t.x.m.k(cursor, "extraNestNo");
            int extraPairTypeIndex = t.x.m.k(cursor, "extraPairType");
            int extraMIndex = t.x.m.k(cursor, "extraM");
            int extraFIndex = t.x.m.k(cursor, "extraF");
            int firstEggDateIndex = t.x.m.k(cursor, "firstEggDate");
            int secondEggDateIndex = t.x.m.k(cursor, "secondEggDate");
            int notesIndex = t.x.m.k(cursor, "notes");
            int pairNoIndex = t.x.m.k(cursor, "pairNo");
            int activatedEggsIndex = t.x.m.k(cursor, "activatedEggs");
            int hatchedEggsIndex = t.x.m.k(cursor, "hatchedEggs");
            int uptimeIndex = t.x.m.k(cursor, "uptime");
            int createdTimeIndex = t.x.m.k(cursor, "createdTime");
            int ringNo1Index = t.x.m.k(cursor, "ringNo1");
            int ringNo2Index = t.x.m.k(cursor, "ringNo2");
            // Sized to the row count so the list does not grow while rows are added.
            pairs = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                String idRef = cursor.getString(idRefIndex);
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
                // Nullable columns are checked with isNull first, so SQL NULL becomes null rather
                // than a number read from NULL. The same holds for the second egg date, the egg
                // counts and uptime.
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

                // The converter keeps a null uptime as null and turns milliseconds into a Date
                // otherwise.
                Date uptime = this.database.converter.toDate(uptimeValue);
                // createdTime and the int columns above are read without a null check, so they
                // always produce a primitive value.
                long createdTime = cursor.getLong(createdTimeIndex);
                String ringNo1 = cursor.getString(ringNo1Index);
                String ringNo2 = cursor.getString(ringNo2Index);
                pairs.add(new PairModel(idRef, nestNo, pairType, f, m, fType, mType, loftName, mateType, extraNestNo, extraPairType, extraM, extraF, firstEggDate, secondEggDate, notes, pairNo, activatedEggs, hatchedEggs, uptime, createdTime, ringNo1, ringNo2));
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        return pairs;
    }

    @Override
    public void finalize() {
        // g() on the query runs only at garbage collection, not after each call, so repeated calls
        // reuse the same query.
        this.query.g();
    }
}
