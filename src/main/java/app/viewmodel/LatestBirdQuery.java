/*
 * Suspend lambda that reads the BirdInfoTable row with the newest uptime and maps it to a
 * BirdInfo, or returns null when the query yields no row. invokeSuspend builds the query, resolves
 * each column index by name, reads at most the first row, and turns the two millisecond timestamps
 * into Date values through the DAO's converter. The cursor and query are released in a finally
 * block. create and invoke each build a new instance for the given continuation, and invoke runs
 * that instance's invokeSuspend at once.
 */
package app.viewmodel;

import android.database.Cursor;

import com.dranolix.loftmanager.model.BirdInfo;

import java.util.Date;

import app.database.BirdDao;
import k.j.a.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import p.x.d.j;

import t.z.r.b;

    //get latest added bird from database
    @DebugMetadata( c = "com.dranolix.loftmanager.MainActivityViewModel$getLatestBirdFromDatabase$2", f = "MainActivityViewModel.kt", l = {  }, m = "invokeSuspend" )
    public final class LatestBirdQuery extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super BirdInfo>, Object> {


        @Override
        public final Object invokeSuspend( Object result ) {

            a.G3( result );
            // The view model's Dao must be a BirdDao; otherwise this cast throws
            // ClassCastException before any query is built.
            BirdDao dao = (BirdDao) viewModel.database;//dao

            // ORDER BY uptime DESC LIMIT 1 keeps only the newest row; SQLite sorts NULL below
            // every value, so a row with no uptime is returned only when no row has one.
            t.z.k_2 query = t.z.k_2.c( "SELECT * from BirdInfoTable ORDER BY uptime DESC LIMIT 1", 0 );//db query
            dao.database.b();
            Cursor cursor = b.a( dao.database, query, false, null );
            BirdInfo info;

            try {
                // Every index is taken from the cursor by column name, so these strings must match
                // the table's column names while the columns' order in the table does not matter.
                int idRefIndex = t.x.m.k(cursor, "idRef");
                int ringNoIndex = t.x.m.k(cursor, "ringNo");
                int yearIndex = t.x.m.k(cursor, "year");
                int typeIndex = t.x.m.k(cursor, "type");
                int colorIndex = t.x.m.k(cursor, "color");
                int fIndex = t.x.m.k(cursor, "f");
                int mIndex = t.x.m.k(cursor, "m");
                int fTypeIndex = t.x.m.k(cursor, "fType");
                int mTypeIndex = t.x.m.k(cursor, "mType");
                int loftNameIndex = t.x.m.k(cursor, "loftName");
                int sexIndex = t.x.m.k(cursor, "sex");
                int notesIndex = t.x.m.k(cursor, "notes");
                int picIndex = t.x.m.k(cursor, "pic");
                int statusIndex = t.x.m.k(cursor, "status");
                int tormeNixIndex = t.x.m.k(cursor, "tormeNix");
                int uptimeIndex = t.x.m.k(cursor, "uptime");
                int createdTimeIndex = t.x.m.k(cursor, "createdTime");
                int pairNumberIndex = t.x.m.k(cursor, "pairNumber");
                int treatmentHistoryIndex = t.x.m.k(cursor, "treatmentHistory");
                // moveToFirst returns false when there is no row, which leaves info null; LIMIT 1
                // means at most one row is ever read.
                if (cursor.moveToFirst()) {
                    String idRef = cursor.getString(idRefIndex);
                    String ringNo = cursor.getString(ringNoIndex);
                    // year, the two parent types, sex, status and pairNumber are read straight
                    // into primitive ints, unlike the two timestamps, which are checked with
                    // isNull first.
                    int year = cursor.getInt(yearIndex);
                    String type = cursor.getString(typeIndex);
                    String color = cursor.getString(colorIndex);
                    String f = cursor.getString(fIndex);
                    String m = cursor.getString(mIndex);
                    int fType = cursor.getInt(fTypeIndex);
                    int mType = cursor.getInt(mTypeIndex);
                    String loftName = cursor.getString(loftNameIndex);
                    int sex = cursor.getInt(sexIndex);
                    String notes = cursor.getString(notesIndex);
                    String pic = cursor.getString(picIndex);
                    int status = cursor.getInt(statusIndex);
                    String tormeNix = cursor.getString(tormeNixIndex);
                    // A NULL uptime becomes a null Long instead of a getLong result, and that
                    // nullable millisecond value goes to dao.converter.b; a stored 1000, for
                    // example, reaches the converter as Long 1000.
                    Long uptimeMillis = cursor.isNull(uptimeIndex) ? null : Long.valueOf(cursor.getLong(uptimeIndex));
                    Date uptime = dao.converter.b(uptimeMillis);
                    Long createdTimeMillis = cursor.isNull(createdTimeIndex) ? null : Long.valueOf(cursor.getLong(createdTimeIndex));
                    Date createdTime = dao.converter.b(createdTimeMillis);
                    int pairNumber = cursor.getInt(pairNumberIndex);
                    String treatmentHistory = cursor.getString(treatmentHistoryIndex);
                    // The arguments are positional and several neighbours share a type (f and m
                    // are both String; fType and mType are both int), so a swapped pair would
                    // still compile but put values into the wrong fields.
                    info = new BirdInfo( idRef, ringNo, year,
                            type, color, f,
                            m, fType, mType,
                            loftName, sex, notes,
                            pic, status, tormeNix,
                            uptime, createdTime, pairNumber,
                            treatmentHistory);
                } else {
                    info = null;
                }
            } finally {
                // The finally block runs on both the normal and the throwing path, closing the
                // cursor and then calling query.g() before the result or exception leaves.
                cursor.close();
                query.g();

            }

            return info;
        }

        // create builds a new instance bound to the same viewModel and the given completion.
        @Override
        public final Continuation<Unit> create( Object value, Continuation<?> completion ) {
            j.e(completion, "completion");
            return (Continuation<Unit>) (Continuation) (new LatestBirdQuery(this.viewModel, completion));
        }

        // invoke does not reuse this instance: it builds a new one for the continuation and runs
        // its body immediately, returning the BirdInfo or null directly.
        @Override
        public final Object invoke(Object scope, Object continuation) {
            Continuation completion = (Continuation) continuation;
            j.e(completion, "completion");
            return (new LatestBirdQuery(this.viewModel, completion)).invokeSuspend(Unit.INSTANCE);
        }


        public final MainActivityViewModel viewModel;

        public LatestBirdQuery( MainActivityViewModel viewModel, Continuation completion) {
            super(2, completion);
            this.viewModel = viewModel;
        }
    }
