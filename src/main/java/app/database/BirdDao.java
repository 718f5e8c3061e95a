/*
 * Reads and writes a Room-backed SQLite store of birds, pairs, race history, disease rows and
 * notes, using hand-written SQL and binders. Inserts go through EntityInsertionAdapter objects
 * that bind each model field by position. Keyed and full-table deletes go through
 * SharedSQLiteStatement objects: each is acquired, bound, run inside a transaction and then
 * released. Reads take three forms: LiveData from the invalidation tracker that reruns a query
 * whenever its listed tables change, suspending calls through CoroutinesRoom.execute, and blocking
 * calls that run on the caller's thread. Dates cross the database as Long through the shared
 * dateConverter, and getDiseasesWithBirds joins disease rows to birds in memory through
 * loadBirdInfoByIdRef.
 */
package app.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranolix.loftmanager.model.BirdAndDisease;
import com.dranolix.loftmanager.model.BirdAndTormeNix;
import com.dranolix.loftmanager.model.BirdInfo;
import com.dranolix.loftmanager.model.DiseaseModel;
import com.dranolix.loftmanager.model.DiseaseModelKt;
import com.dranolix.loftmanager.model.NotesModel;
import com.dranolix.loftmanager.model.PairAndParents;
import com.dranolix.loftmanager.model.PairModel;
import com.dranolix.loftmanager.model.TormeNixModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The constructor creates every adapter and statement once, and all calls on this instance share
 * them, so one instance serves every call made against the database it was given.
 */
public final class BirdDao implements Dao {
    /**
     * Shared by every binder and reader below. Binders call toTimestamp and bind NULL when it
     * returns null. Readers pass null to toDate for a NULL column instead of reading it as 0.
     */
    public final DateConverter dateConverter = new DateConverter();
    /**
     * Every transaction, query and statement below runs against this one database.
     */
    public final RoomDatabase database;
    public final EntityInsertionAdapter<BirdInfo> birdInfoInsertionAdapter;
    public final EntityInsertionAdapter<PairModel> pairInsertionAdapter;
    public final EntityInsertionAdapter<TormeNixModel> tormeNixInsertionAdapter;
    public final EntityInsertionAdapter<DiseaseModel> diseaseInsertionAdapter;
    public final EntityInsertionAdapter<NotesModel> notesInsertionAdapter;
    /**
     * Each SharedSQLiteStatement hands out one reusable compiled statement. Every acquire() in
     * this class is paired with a release() in a finally, so the next caller can take the
     * statement again.
     */
    public final SharedSQLiteStatement deleteBirdByIdRefStatement;
    public final SharedSQLiteStatement deletePairByIdRefStatement;
    public final SharedSQLiteStatement deleteHistoryByBirdIdStatement;
    public final SharedSQLiteStatement deleteHistoryByIdStatement;
    public final SharedSQLiteStatement deleteDiseaseByBirdIdStatement;
    public final SharedSQLiteStatement deleteAllBirdsStatement;
    public final SharedSQLiteStatement deleteAllPairsStatement;
    public final SharedSQLiteStatement deleteAllHistoryStatement;
    public final SharedSQLiteStatement deleteAllDiseasesStatement;

    /**
     * Only builds the adapters and statements; no SQL runs against the database until a method
     * below uses them.
     */
    public BirdDao(final RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Bird rows are written to BirdInfoTable. The 19 columns listed in createQuery() are
        // bound by position in bind(), so adding or reordering a column means changing the SQL string, the
        // bind indexes and the readers below together.
        this.birdInfoInsertionAdapter = new EntityInsertionAdapter<BirdInfo>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `BirdInfoTable` (`idRef`,`ringNo`,`year`,`type`,`color`,`f`,`m`,`fType`,`mType`,`loftName`,`sex`,`notes`,`pic`,`status`,`tormeNix`,`uptime`,`createdTime`,`pairNumber`,`treatmentHistory`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BirdInfo birdInfo) {
                // Each nullable string is tested first, because Android's SQLite bindString
                // rejects a null value; a null becomes bindNull at the same index instead.
                if (birdInfo.getIdRef() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, birdInfo.getIdRef());
                }
                if (birdInfo.getRingNo() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, birdInfo.getRingNo());
                }
                // year, the two type codes, sex, status and pairNumber are primitive ints widened
                // to long, so these columns are never NULL in a stored row.
                statement.bindLong(3, (long) birdInfo.getYear());
                if (birdInfo.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, birdInfo.getType());
                }
                if (birdInfo.getColor() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, birdInfo.getColor());
                }
                if (birdInfo.getF() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, birdInfo.getF());
                }
                if (birdInfo.getM() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, birdInfo.getM());
                }
                statement.bindLong(8, (long) birdInfo.getFType());
                statement.bindLong(9, (long) birdInfo.getMType());
                if (birdInfo.getLoftName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, birdInfo.getLoftName());
                }
                statement.bindLong(11, (long) birdInfo.getSex());
                if (birdInfo.getNotes() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, birdInfo.getNotes());
                }
                if (birdInfo.getPic() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, birdInfo.getPic());
                }
                statement.bindLong(14, (long) birdInfo.getStatus());
                if (birdInfo.getTormeNix() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, birdInfo.getTormeNix());
                }
                // uptime and createdTime both go through dateConverter. A null Long from it is
                // written as NULL into column 16 or 17, and loadBirdData reads that back as a null
                // Long.
                Long uptime = BirdDao.this.dateConverter.toTimestamp(birdInfo.getUptime());
                if (uptime == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, uptime.longValue());
                }
                Long createdTime = BirdDao.this.dateConverter.toTimestamp(birdInfo.getCreatedTime());
                if (createdTime == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, createdTime.longValue());
                }
                statement.bindLong(18, (long) birdInfo.getPairNumber());
                if (birdInfo.getTreatmentHistory() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, birdInfo.getTreatmentHistory());
                }
            }
        };
        // Pair rows for FollowUpTable, with 23 columns bound by position. The egg dates and egg
        // counts are boxed and may be NULL. createdTime is a plain long bound directly, and only
        // uptime goes through dateConverter.
        this.pairInsertionAdapter = new EntityInsertionAdapter<PairModel>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `FollowUpTable` (`idRef`,`nestNo`,`pairType`,`f`,`m`,`fType`,`mType`,`loftName`,`mateType`,`extraNestNo`,`extraPairType`,`extraM`,`extraF`,`firstEggDate`,`secondEggDate`,`notes`,`pairNo`,`activatedEggs`,`hatchedEggs`,`uptime`,`createdTime`,`ringNo1`,`ringNo2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PairModel pairModel) {
                if (pairModel.getIdRef() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, pairModel.getIdRef());
                }
                statement.bindLong(2, (long) pairModel.getNestNo());
                if (pairModel.getPairType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, pairModel.getPairType());
                }
                if (pairModel.getF() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, pairModel.getF());
                }
                if (pairModel.getM() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, pairModel.getM());
                }
                statement.bindLong(6, (long) pairModel.getFType());
                statement.bindLong(7, (long) pairModel.getMType());
                if (pairModel.getLoftName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, pairModel.getLoftName());
                }
                statement.bindLong(9, (long) pairModel.getMateType());
                statement.bindLong(10, (long) pairModel.getExtraNestNo());
                if (pairModel.getExtraPairType() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, pairModel.getExtraPairType());
                }
                if (pairModel.getExtraM() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, pairModel.getExtraM());
                }
                if (pairModel.getExtraF() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, pairModel.getExtraF());
                }
                if (pairModel.getFirstEggDate() == null) {
                    statement.bindNull(14);
                } else {
                    // The boxed Long is unboxed by bindLong only after the null check above, so a
                    // missing date cannot throw here.
                    statement.bindLong(14, pairModel.getFirstEggDate());
                }
                if (pairModel.getSecondEggDate() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, pairModel.getSecondEggDate());
                }
                if (pairModel.getNotes() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, pairModel.getNotes());
                }
                statement.bindLong(17, (long) pairModel.getPairNo());
                if (pairModel.getActivatedEggs() == null) {
                    statement.bindNull(18);
                } else {
                    // The egg counts are Integer values, unboxed by intValue() only after their
                    // null checks.
                    statement.bindLong(18, (long) pairModel.getActivatedEggs().intValue());
                }
                if (pairModel.getHatchedEggs() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, (long) pairModel.getHatchedEggs().intValue());
                }
                Long uptime = BirdDao.this.dateConverter.toTimestamp(pairModel.getUptime());
                if (uptime == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, uptime.longValue());
                }
                // createdTime is bound as given, with no conversion, unlike the Date-typed uptime
                // just above.
                statement.bindLong(21, pairModel.getCreatedTime());
                if (pairModel.getRingNo1() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, pairModel.getRingNo1());
                }
                if (pairModel.getRingNo2() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, pairModel.getRingNo2());
                }
            }
        };
        // Race history rows for HistoryTable, with 15 columns. distance, timeTaken and velocity
        // are primitive doubles. startTime and endTime are nullable doubles, and uptime goes
        // through dateConverter.
        this.tormeNixInsertionAdapter = new EntityInsertionAdapter<TormeNixModel>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `HistoryTable` (`id`,`birdId`,`date`,`distance`,`timeTaken`,`velocity`,`type`,`raceType`,`startTime`,`endTime`,`uptime`,`fromApp`,`raceID`,`location`,`nosDay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TormeNixModel tormeNixModel) {
                if (tormeNixModel.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tormeNixModel.getId());
                }
                if (tormeNixModel.getBirdId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, tormeNixModel.getBirdId());
                }
                // date is a primitive long here, so it is never NULL, unlike uptime at index 11.
                statement.bindLong(3, tormeNixModel.getDate());
                statement.bindDouble(4, tormeNixModel.getDistance());
                statement.bindDouble(5, tormeNixModel.getTimeTaken());
                statement.bindDouble(6, tormeNixModel.getVelocity());
                statement.bindLong(7, (long) tormeNixModel.getType());
                statement.bindLong(8, (long) tormeNixModel.getRaceType());
                if (tormeNixModel.getStartTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindDouble(9, tormeNixModel.getStartTime());
                }
                if (tormeNixModel.getEndTime() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindDouble(10, tormeNixModel.getEndTime());
                }
                Long uptime = BirdDao.this.dateConverter.toTimestamp(tormeNixModel.getUptime());
                if (uptime == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, uptime.longValue());
                }
                // fromApp is stored as 1 or 0; getTormeNixForBird reads any non-zero value back as
                // true.
                statement.bindLong(12, tormeNixModel.getFromApp() ? 1 : 0);
                if (tormeNixModel.getRaceID() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, tormeNixModel.getRaceID());
                }
                if (tormeNixModel.getLocation() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, tormeNixModel.getLocation());
                }
                statement.bindLong(15, (long) tormeNixModel.getNosDay());
            }
        };
        // Disease rows for DiseaseTable. insertBirdInfo rebuilds a bird's rows in this table from
        // its treatment history.
        this.diseaseInsertionAdapter = new EntityInsertionAdapter<DiseaseModel>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `DiseaseTable` (`id`,`birdId`,`date`,`diseaseName`,`treatment`,`notes`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DiseaseModel diseaseModel) {
                if (diseaseModel.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, diseaseModel.getId());
                }
                if (diseaseModel.getBirdId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, diseaseModel.getBirdId());
                }
                statement.bindLong(3, diseaseModel.getDate());
                if (diseaseModel.getDiseaseName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, diseaseModel.getDiseaseName());
                }
                if (diseaseModel.getTreatment() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, diseaseModel.getTreatment());
                }
                if (diseaseModel.getNotes() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, diseaseModel.getNotes());
                }
            }
        };
        // Notes rows hold only the text and an uptime long, and getNotesClubWise looks them up by
        // that exact uptime.
        this.notesInsertionAdapter = new EntityInsertionAdapter<NotesModel>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `NotesTable` (`notes`,`uptime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotesModel notesModel) {
                if (notesModel.getNotes() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, notesModel.getNotes());
                }
                statement.bindLong(2, notesModel.getUptime());
            }
        };
        // Each keyed delete binds one argument at index 1. A null key is bound as NULL, and "= ?"
        // never matches NULL in SQL, so such a call deletes nothing.
        this.deleteBirdByIdRefStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM BirdInfoTable WHERE idRef = ?";
            }
        };
        this.deletePairByIdRefStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM FollowUpTable WHERE idRef = ?";
            }
        };
        this.deleteHistoryByBirdIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM HistoryTable WHERE birdId =?";
            }
        };
        this.deleteHistoryByIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM HistoryTable WHERE id =?";
            }
        };
        this.deleteDiseaseByBirdIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM DiseaseTable WHERE birdId =?";
            }
        };
        // The full-table deletes bind no arguments, and each removes every row of its table.
        this.deleteAllBirdsStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM BirdInfoTable";
            }
        };
        this.deleteAllPairsStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // SQLite table names are case-insensitive, so followuptable and historytable name
                // the same tables as FollowUpTable and HistoryTable.
                return "DELETE FROM followuptable";
            }
        };
        this.deleteAllHistoryStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM historytable";
            }
        };
        this.deleteAllDiseasesStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM DiseaseTable";
            }
        };
    }

    /**
     * Fills the values of arrayMap in place. Every key is an idRef to look up, and each key whose
     * row is found receives its BirdInfo, while keys with no row keep their current value. An
     * empty map returns at once without running a query.
     */
    public final void loadBirdInfoByIdRef(ArrayMap<String, BirdInfo> arrayMap) {
        ArrayMap<String, BirdInfo> arrayMap2 = arrayMap;
        Set<String> keySet = arrayMap.keySet();
        if (!keySet.isEmpty()) {
            // Large key sets are looked up in batches of 999 keys
            if (arrayMap2.size() > 999) {
                // Example with 2500 keys: they are copied in order into chunks of 999, 999 and
                // 502. i4 counts the keys in the current chunk; each full chunk is loaded
                // recursively and merged back, and the tail is handled after the loop when i4 > 0.
                // With exactly 1998 keys, i4 ends at 0 and no extra call is made.
                ArrayMap arrayMap3 = new ArrayMap(999);
                int size = arrayMap.size();
                int i4 = 0;
                int i5 = 0;
                while (i5 < size) {
                    arrayMap3.put(arrayMap2.keyAt(i5), null);
                    i5++;
                    i4++;
                    if (i4 == 999) {
                        loadBirdInfoByIdRef(arrayMap3);
                        // putAll copies the chunk's results back into the caller's map, including
                        // the null values of keys that matched no row.
                        arrayMap.putAll((Map<String, BirdInfo>) arrayMap3);
                        arrayMap3 = new ArrayMap(999);
                        i4 = 0;
                    }
                }
                if (i4 > 0) {
                    loadBirdInfoByIdRef(arrayMap3);
                    arrayMap.putAll((Map<String, BirdInfo>) arrayMap3);
                    return;
                }
                return;
            }
            // Builds one placeholder per key with a comma after every placeholder except the last,
            // so 3 keys give "IN (?,?,?)".
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT `idRef`,`ringNo`,`year`,`type`,`color`,`f`,`m`,`fType`,`mType`,`loftName`,`sex`,`notes`,`pic`,`status`,`tormeNix`,`uptime`,`createdTime`,`pairNumber`,`treatmentHistory` FROM `BirdInfoTable` WHERE `idRef` IN (");
            int size2 = keySet.size();
            for (int placeholder = 0; placeholder < size2; placeholder++) {
                builder.append("?");
                if (placeholder < size2 - 1) {
                    builder.append(",");
                }
            }
            builder.append(")");
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size2 + 0);
            // Keys are bound in key-set order starting at index 1. A null key binds NULL, which an
            // IN list never matches.
            Iterator<String> it = keySet.iterator();
            int i6 = 1;
            while (it.hasNext()) {
                String str = it.next();
                if (str == null) {
                    query.bindNull(i6);
                } else {
                    query.bindString(i6, str);
                }
                i6++;
            }
            Cursor cursor = DBUtil.query(this.database, query, false, null);
            try {
                // getColumnIndex returns -1 for a missing column. Without an idRef column no row
                // can be matched to a key, so nothing is loaded; any other missing column falls
                // back to null or 0 below.
                int idRefColumn = CursorUtil.getColumnIndex(cursor, "idRef");
                if (idRefColumn != -1) {
                    int j2 = CursorUtil.getColumnIndex(cursor, "idRef");
                    int j3 = CursorUtil.getColumnIndex(cursor, "ringNo");
                    int j4 = CursorUtil.getColumnIndex(cursor, "year");
                    int j5 = CursorUtil.getColumnIndex(cursor, "type");
                    int j6 = CursorUtil.getColumnIndex(cursor, "color");
                    int j7 = CursorUtil.getColumnIndex(cursor, "f");
                    int j8 = CursorUtil.getColumnIndex(cursor, "m");
                    int j9 = CursorUtil.getColumnIndex(cursor, "fType");
                    int j10 = CursorUtil.getColumnIndex(cursor, "mType");
                    int j11 = CursorUtil.getColumnIndex(cursor, "loftName");
                    int j12 = CursorUtil.getColumnIndex(cursor, "sex");
                    int j13 = CursorUtil.getColumnIndex(cursor, "notes");
                    int j14 = CursorUtil.getColumnIndex(cursor, "pic");
                    int j15 = CursorUtil.getColumnIndex(cursor, "status");
                    int j16 = CursorUtil.getColumnIndex(cursor, "tormeNix");
                    int j17 = CursorUtil.getColumnIndex(cursor, "uptime");
                    int j18 = CursorUtil.getColumnIndex(cursor, "createdTime");
                    int j19 = CursorUtil.getColumnIndex(cursor, "pairNumber");
                    int j20 = CursorUtil.getColumnIndex(cursor, "treatmentHistory");
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(idRefColumn);
                        // Each row is matched back to a key by its idRef, and a row whose idRef is
                        // not a key is skipped.
                        if (arrayMap2.containsKey(string)) {
                            String string2 = j2 == -1 ? null : cursor.getString(j2);
                            String string3 = j3 == -1 ? null : cursor.getString(j3);
                            int i7 = j4 == -1 ? 0 : cursor.getInt(j4);
                            String string4 = j5 == -1 ? null : cursor.getString(j5);
                            String string5 = j6 == -1 ? null : cursor.getString(j6);
                            String string6 = j7 == -1 ? null : cursor.getString(j7);
                            String string7 = j8 == -1 ? null : cursor.getString(j8);
                            int i8 = j9 == -1 ? 0 : cursor.getInt(j9);
                            int i9 = j10 == -1 ? 0 : cursor.getInt(j10);
                            String string8 = j11 == -1 ? null : cursor.getString(j11);
                            int i10 = j12 == -1 ? 0 : cursor.getInt(j12);
                            String string9 = j13 == -1 ? null : cursor.getString(j13);
                            String string10 = j14 == -1 ? null : cursor.getString(j14);
                            int i11 = j15 == -1 ? 0 : cursor.getInt(j15);
                            String string11 = j16 == -1 ? null : cursor.getString(j16);
                            Date date;
                            if (j17 == -1) {
                                date = null;
                            } else {
                                // A NULL timestamp reaches toDate as null rather than 0; the same
                                // holds for createdTime below.
                                date = this.dateConverter.toDate(cursor.isNull(j17) ? null : Long.valueOf(cursor.getLong(j17)));
                            }
                            Date date2;
                            if (j18 == -1) {
                                date2 = null;
                            } else {
                                date2 = this.dateConverter.toDate(cursor.isNull(j18) ? null : Long.valueOf(cursor.getLong(j18)));
                            }
                            int i12 = j19 == -1 ? 0 : cursor.getInt(j19);
                            String string12 = j20 == -1 ? null : cursor.getString(j20);
                            BirdInfo birdInfo2 = new BirdInfo(string2, string3, i7, string4, string5, string6, string7, i8, i9, string8, i10, string9, string10, i11, string11, date, date2, i12, string12);
                            // Replaces the key's placeholder value with the loaded bird. If two
                            // rows share an idRef, the later row wins.
                            arrayMap2.put(string, birdInfo2);
                        }
                    }
                }
            } finally {
                // The cursor is closed on every path, including an exception thrown while building
                // a BirdInfo.
                cursor.close();
            }
        }
    }

    /**
     * Deletes every disease row of bird str. insertBirdInfo calls this before it writes the
     * rebuilt rows.
     */
    public void deleteDiseasesByBirdId(String str) {
        // Room's guard against running this blocking delete from inside a suspending transaction:
        // it throws rather than block there.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteDiseaseByBirdIdStatement.acquire();
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // The statement is bound before the transaction begins. setTransactionSuccessful() is
        // reached only if the delete returns normally, while the finally ends the transaction and
        // releases the statement on every path.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteDiseaseByBirdIdStatement.release(statement);
        }
    }

    /**
     * The delete itself runs in DeleteHistoryByIdCallable. This method returns whatever
     * CoroutinesRoom.execute returns for the caller's continuation.
     */
    public Object deleteTormeNixById(String id, Continuation<? super Unit> continuation) {
        // Passing true makes CoroutinesRoom dispatch the callable on Room's transaction
        // dispatcher, and the caller suspends until the callable returns.
        return CoroutinesRoom.execute(this.database, true, new DeleteHistoryByIdCallable(this, id), continuation);
    }

    /**
     * Every bird sorted by ringNo. While observed, the invalidation tracker reruns call() on a
     * background executor each time BirdInfoTable changes. false means no transaction executor is
     * used for these reruns.
     */
    public LiveData<List<BirdInfo>> loadBirdData() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BirdInfoTable ORDER BY ringNo ASC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"BirdInfoTable"}, false, new Callable<List<BirdInfo>>() {
            @Override
            public List<BirdInfo> call() throws Exception {
                // The same query object is reused on every rerun, so it is released only in
                // finalize and not after each call.
                Cursor cursor = DBUtil.query(BirdDao.this.database, query, false, null);
                try {
                    // getColumnIndexOrThrow fails the read with an exception if a column is
                    // missing, unlike the -1 fallback used in loadBirdInfoByIdRef.
                    int idRefColumn = CursorUtil.getColumnIndexOrThrow(cursor, "idRef");
                    int ringNoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ringNo");
                    int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "year");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int colorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int fColumn = CursorUtil.getColumnIndexOrThrow(cursor, "f");
                    int mColumn = CursorUtil.getColumnIndexOrThrow(cursor, "m");
                    int fTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fType");
                    int mTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "mType");
                    int loftNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "loftName");
                    int sexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sex");
                    int notesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                    int picColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pic");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int tormeNixColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tormeNix");
                    int uptimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uptime");
                    int createdTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdTime");
                    int pairNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pairNumber");
                    int treatmentHistoryColumn = CursorUtil.getColumnIndexOrThrow(cursor, "treatmentHistory");
                    // The list is presized with the row count, so adding each row does not grow
                    // it.
                    List<BirdInfo> birds = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String idRef = cursor.getString(idRefColumn);
                        String ringNo = cursor.getString(ringNoColumn);
                        int year = cursor.getInt(yearColumn);
                        String type = cursor.getString(typeColumn);
                        String color = cursor.getString(colorColumn);
                        String f = cursor.getString(fColumn);
                        String m = cursor.getString(mColumn);
                        int fType = cursor.getInt(fTypeColumn);
                        int mType = cursor.getInt(mTypeColumn);
                        String loftName = cursor.getString(loftNameColumn);
                        int sex = cursor.getInt(sexColumn);
                        String notes = cursor.getString(notesColumn);
                        String pic = cursor.getString(picColumn);
                        int status = cursor.getInt(statusColumn);
                        String tormeNix = cursor.getString(tormeNixColumn);
                        // A NULL is checked first because getLong on a NULL column would yield 0
                        // rather than null.
                        Long uptimeValue = cursor.isNull(uptimeColumn) ? null : Long.valueOf(cursor.getLong(uptimeColumn));
                        Date uptime = BirdDao.this.dateConverter.toDate(uptimeValue);
                        Long createdValue = cursor.isNull(createdTimeColumn) ? null : Long.valueOf(cursor.getLong(createdTimeColumn));
                        Date createdTime = BirdDao.this.dateConverter.toDate(createdValue);
                        int pairNumber = cursor.getInt(pairNumberColumn);
                        String treatmentHistory = cursor.getString(treatmentHistoryColumn);
                        birds.add(new BirdInfo(idRef, ringNo, year, type, color, f, m, fType, mType, loftName, sex, notes, pic, status, tormeNix, uptime, createdTime, pairNumber, treatmentHistory));
                    }
                    return birds;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * Every disease row, newest date first, each paired with the bird whose idRef equals its
     * birdId, or with a null bird when none matches. The data is refreshed when BirdInfoTable or
     * diseasetable changes.
     */
    public LiveData<List<BirdAndDisease>> getDiseasesWithBirds() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM diseasetable ORDER BY date DESC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"BirdInfoTable", "diseasetable"}, true, new Callable<List<BirdAndDisease>>() {
            @Override
            public List<BirdAndDisease> call() throws Exception {
                // The transaction keeps the disease read and the bird lookup together, so both
                // passes see the same database state.
                BirdDao.this.database.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(BirdDao.this.database, query, true, null);
                    try {
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int birdIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "birdId");
                        int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        int diseaseNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "diseaseName");
                        int treatmentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "treatment");
                        int notesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
                        ArrayMap<String, BirdInfo> birdsById = new ArrayMap<>();
                        // First pass: collect each birdId as a key with a null value. Duplicates
                        // collapse, so rows for birds A, A and B need only the keys A and B, and
                        // one IN query with 2 placeholders.
                        while (cursor.moveToNext()) {
                            birdsById.put(cursor.getString(birdIdColumn), null);
                        }
                        // Rewinds to before the first row, so the second pass starts again at row
                        // 0.
                        cursor.moveToPosition(-1);
                        loadBirdInfoByIdRef(birdsById);
                        List<BirdAndDisease> result = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            DiseaseModel disease;
                            // A DiseaseModel is built unless every column of the row is NULL; only
                            // then does the pair get a null disease.
                            if (cursor.isNull(idColumn) && cursor.isNull(birdIdColumn) && cursor.isNull(dateColumn)
                                    && cursor.isNull(diseaseNameColumn) && cursor.isNull(treatmentColumn)
                                    && cursor.isNull(notesColumn)) {
                                disease = null;
                            } else {
                                disease = new DiseaseModel(cursor.getString(idColumn), cursor.getString(birdIdColumn),
                                        cursor.getLong(dateColumn), cursor.getString(diseaseNameColumn),
                                        cursor.getString(treatmentColumn), cursor.getString(notesColumn));
                            }
                            // The lookup returns null when loadBirdInfoByIdRef found no bird for
                            // this birdId.
                            BirdInfo bird = birdsById.get(cursor.getString(birdIdColumn));
                            result.add(new BirdAndDisease(disease, bird));
                        }
                        // This is reached only after the whole list is built. If an exception is
                        // thrown, the finally still runs endTransaction() without it.
                        BirdDao.this.database.setTransactionSuccessful();
                        return result;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    BirdDao.this.database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    /**
     * One bird's race history, oldest date first, read through CoroutinesRoom on its query
     * dispatcher without a transaction.
     */
    public Object getTormeNixForBird(String birdId, Continuation<? super List<TormeNixModel>> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM historytable WHERE birdId = ? ORDER BY date ASC", 1);
        // A null birdId binds NULL, which "= ?" never matches, so the result is an empty list.
        if (birdId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, birdId);
        }
        return CoroutinesRoom.execute(this.database, false, new Callable<List<TormeNixModel>>() {
            @Override
            public List<TormeNixModel> call() throws Exception {
                Cursor cursor = DBUtil.query(BirdDao.this.database, query, false, null);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int birdIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "birdId");
                    int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int distanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                    int timeTakenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timeTaken");
                    int velocityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "velocity");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int raceTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "raceType");
                    int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int uptimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uptime");
                    int fromAppColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromApp");
                    int raceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "raceID");
                    int locationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int nosDayColumn = CursorUtil.getColumnIndexOrThrow(cursor, "nosDay");
                    List<TormeNixModel> history = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idColumn);
                        String rowBirdId = cursor.getString(birdIdColumn);
                        long date = cursor.getLong(dateColumn);
                        double distance = cursor.getDouble(distanceColumn);
                        double timeTaken = cursor.getDouble(timeTakenColumn);
                        double velocity = cursor.getDouble(velocityColumn);
                        int type = cursor.getInt(typeColumn);
                        int raceType = cursor.getInt(raceTypeColumn);
                        // startTime and endTime are checked for NULL before reading, so a missing
                        // time stays null instead of becoming 0.0.
                        Double startTime = cursor.isNull(startTimeColumn) ? null : Double.valueOf(cursor.getDouble(startTimeColumn));
                        Double endTime = cursor.isNull(endTimeColumn) ? null : Double.valueOf(cursor.getDouble(endTimeColumn));
                        Long uptimeValue = cursor.isNull(uptimeColumn) ? null : Long.valueOf(cursor.getLong(uptimeColumn));
                        Date uptime = BirdDao.this.dateConverter.toDate(uptimeValue);
                        // Reads the 1 or 0 written by the HistoryTable binder back as a boolean.
                        boolean fromApp = cursor.getInt(fromAppColumn) != 0;
                        String raceId = cursor.getString(raceIdColumn);
                        String location = cursor.getString(locationColumn);
                        int nosDay = cursor.getInt(nosDayColumn);
                        history.add(new TormeNixModel(id, rowBirdId, date, distance, timeTaken, velocity, type, raceType,
                                startTime, endTime, uptime, fromApp, raceId, location, nosDay));
                    }
                    return history;
                } finally {
                    cursor.close();
                    // Unlike the LiveData queries, this query serves a single call, so it is
                    // released right after its cursor closes; each call acquires its own.
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Each call returns a new LiveData with its own query, built by loadBirdData.
     */
    public LiveData<List<BirdInfo>> getAllBirdInfos() {
        return loadBirdData();
    }

    /**
     * Every pair with its father and mother, refreshed when either table changes.
     */
    public LiveData<List<PairAndParents>> loadFollowUpData() {
        // true selects Room's transaction executor for the reruns. Changes to either listed table
        // trigger a new read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FollowUpTable", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"BirdInfoTable", "FollowUpTable"}, true, new PairAndParentsQuery(this, query));
    }

    /**
     * The pairs of loadFollowUpData without their parents.
     */
    public LiveData<List<PairModel>> getFollowUpLD() {
        // Transformations.map runs on the main thread for each emission. It builds a new list
        // holding the PairModel of each element, in the order loadFollowUpData gives them.
        return Transformations.map(loadFollowUpData(), list -> {
            List<PairModel> pairs = new ArrayList<>();
            for (PairAndParents pair : list) pairs.add(pair.getPairModel());
            return pairs;
        });
    }

    /**
     * Every race history row, newest first, each with its bird.
     */
    public LiveData<List<BirdAndTormeNix>> getBirdAndTormeNix() {
        // Newest date first. Reruns when BirdInfoTable or HistoryTable changes, using the
        // transaction executor.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryTable ORDER BY date DESC", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"BirdInfoTable", "HistoryTable"}, true, new BirdAndTormeNixQuery(this, query));
    }

    public Object insertTormeNixList(List<TormeNixModel> list, Continuation<? super Unit> continuation) {
        // Each write wrapper passes true to CoroutinesRoom.execute, so its callable runs on Room's
        // transaction dispatcher while the caller suspends until it returns.
        return CoroutinesRoom.execute(this.database, true, new InsertPairsCallable(this, list), continuation);
    }

    public Object insertTormeNix(TormeNixModel model, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertTormeNixCallable(this, model), continuation);
    }

    public Object insertNotes(NotesModel note, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new InsertNotesCallable(this, note), continuation);
    }

    /**
     * The stored notes with this uptime; an empty list means the note has not been seen yet.
     */
    public Object getNotesClubWise(long uptime, Continuation<? super List<NotesModel>> continuation) {
        // Matches uptime exactly, so a note is found only under the uptime it was stored with.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NotesTable WHERE uptime = ?", 1);
        query.bindLong(1, uptime);
        return CoroutinesRoom.execute(this.database, false, new NotesQuery(this, query), continuation);
    }

    /**
     * The four clear calls run at sign-in and together empty the bird, pair, race history and
     * disease tables. NotesTable is kept.
     */
    public Object clearPairs(Continuation<? super Unit> continuation) {
        // Each clear call hands a callable holding this DAO to CoroutinesRoom with inTransaction
        // true, and the caller suspends until that callable returns.
        return CoroutinesRoom.execute(this.database, true, new ClearRacesCallable(this), continuation);
    }

    public Object clearRaces(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new ClearNotesCallable(this), continuation);
    }

    public Object clearAllDisease(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new ClearHistoryCallable(this), continuation);
    }

    public Object clearAllNotes(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new ClearPairsCallable(this), continuation);
    }

    /**
     * The birds that name idRef as father or mother.
     */
    public Object loadBirdInfos(String idRef, Continuation<? super List<BirdInfo>> continuation) {
        // Both placeholders get the same idRef, so a bird matches when either its f or its m
        // equals that value.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BirdInfoTable WHERE f = ? OR m = ?", 2);
        query.bindString(1, idRef);
        query.bindString(2, idRef);
        return CoroutinesRoom.execute(this.database, false, new BirdInfoQuery(this, query), continuation);
    }

    public Object getTormeNixFromDB(Continuation<? super TormeNixModel> continuation) {
        // Newest race history row by uptime; LIMIT 1 reads at most one row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryTable ORDER BY uptime DESC LIMIT 1", 0);
        return CoroutinesRoom.execute(this.database, false, new TormeNixQuery(this, query), continuation);
    }

    /**
     * The pairs whose first egg was laid after start.
     */
    public Object getAllFollowUpIdList(long start, Continuation<? super List<PairModel>> continuation) {
        // The comparison is strict, and a NULL firstEggDate never compares true, so pairs with no
        // first egg date are never returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FollowUpTable WHERE firstEggDate > ?", 1);
        query.bindLong(1, start);
        return CoroutinesRoom.execute(this.database, false, new PairModelQuery(this, query), continuation);
    }

    /**
     * Stores the bird, then rebuilds its disease rows from its treatment history: the old rows are
     * deleted on every call, so a bird with an empty history ends with none.
     */
    public void insertBirdInfo(BirdInfo birdInfo) {
        // Three steps, each in its own transaction: store the bird with INSERT OR REPLACE, delete
        // its disease rows, then insert the parsed ones. A failure in a later step leaves the
        // earlier steps committed.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.birdInfoInsertionAdapter.insert(birdInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        deleteDiseasesByBirdId(birdInfo.getIdRef());
        if (birdInfo.getTreatmentHistory().length() > 0) {
            // reParcelDisease turns the history text into disease rows. They are inserted in one
            // transaction, so either all of them are stored or none are.
            List<DiseaseModel> diseases = DiseaseModelKt.reParcelDisease(birdInfo.getTreatmentHistory());
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();
            try {
                this.diseaseInsertionAdapter.insert(diseases);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        }
    }

    /**
     * INSERT OR REPLACE means a pair that conflicts with a stored row on a unique key replaces
     * that row.
     */
    public void insertPair(PairModel pairModel) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.pairInsertionAdapter.insert(pairModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes only the BirdInfoTable row. The bird's history and disease rows stay until
     * deleteFollowUp and deleteDiseasesByBirdId are called.
     */
    public void deleteBirdInfo(String idRef) {
        deleteByKey(this.deleteBirdByIdRefStatement, idRef);
    }

    /**
     * Deletes the race history rows of the bird idRef.
     */
    public void deleteFollowUp(String idRef) {
        deleteByKey(this.deleteHistoryByBirdIdStatement, idRef);
    }

    /**
     * Deletes the FollowUpTable row with this idRef; a null id deletes nothing.
     */
    public void deleteFollowUpByPair(String id) {
        deleteByKey(this.deletePairByIdRefStatement, id);
    }

    /**
     * The same delete as deleteFollowUpByPair; after it, this finds no row.
     */
    public void deletePair(String id) {
        deleteByKey(this.deletePairByIdRefStatement, id);
    }

    /**
     * Blocking read on the caller's thread of the bird with the greatest uptime, or null when the
     * table is empty. In SQLite NULL sorts lowest, so rows with a NULL uptime come last under
     * DESC.
     */
    public BirdInfo getLatestBirdFromDB() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from BirdInfoTable ORDER BY uptime DESC LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        List<BirdInfo> birds = (List<BirdInfo>) callOnThisThread(new BirdInfoQuery(this, query));
        return birds.isEmpty() ? null : birds.get(0);
    }

    /**
     * Same as getLatestBirdFromDB, but for the pair with the greatest uptime.
     */
    public PairModel getLatestPairFromDB() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from FollowUpTable ORDER BY uptime DESC LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        List<PairModel> pairs = (List<PairModel>) callOnThisThread(new PairModelQuery(this, query));
        return pairs.isEmpty() ? null : pairs.get(0);
    }

    /**
     * Runs one keyed delete statement in its own transaction, as deleteDiseasesByBirdId does.
     */
    private void deleteByKey(SharedSQLiteStatement shared, String key) {
        // Room's guard against running this blocking delete inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing the statement in the finally returns it to its shared holder even when the
            // delete throws.
            shared.release(statement);
        }
    }

    /**
     * Runs a one-shot query body on the calling thread, for the blocking reads.
     */
    private static Object callOnThisThread(Callable<?> body) {
        // RuntimeExceptions pass through unchanged, and checked exceptions from call() are wrapped
        // in a RuntimeException, so the blocking reads need no throws clause.
        try {
            return body.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
