/*
 * Suspend lambda that reads the FollowUpTable row with the newest uptime and maps it to a
 * PairModel, returning null when there is no row. invokeSuspend resolves every column index by
 * name and reads the single row. The two egg dates and two egg counts keep NULL as null, and
 * uptime becomes a Date through the DAO's converter while createdTime stays a raw long. The cursor
 * and query are released in a finally block. create and invoke build a new instance for the
 * continuation, and invoke runs it at once.
 */
package app.viewmodel;

import android.database.Cursor;

import com.dranolix.loftmanager.model.PairModel;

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

    //gets latest added pair from database
    @DebugMetadata( c = "com.dranolix.loftmanager.MainActivityViewModel$getLatestPairFromDatabase$2", f = "MainActivityViewModel.kt", l = {  }, m = "invokeSuspend" )
    public final class LatestPairQuery extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super PairModel>, Object> {


        @Override
        public final Object invokeSuspend( Object result ) {

            a.G3( result );
            // The view model's Dao has to be a BirdDao; any other implementation makes this cast
            // throw ClassCastException before the query is built.
            BirdDao dao = (BirdDao) viewModel.database;//database

            // Sorting by uptime descending and keeping one row picks the most recently updated
            // pair; SQLite orders NULL below every value, so a row without uptime is chosen only
            // if no row has one.
            t.z.k_2 query = t.z.k_2.c("SELECT * from FollowUpTable ORDER BY uptime DESC LIMIT 1", 0 );
            dao.database.b();
            Cursor cursor = b.a( dao.database, query, false, null );
            PairModel model;

            try {
                // Each index is looked up by the column's name, so these strings must stay
                // identical to the FollowUpTable column names, while column order in the table is
                // irrelevant.
                int idRefIndex = t.x.m.k( cursor, "idRef" );
                int nestNoIndex = t.x.m.k( cursor, "nestNo" );
                int pairTypeIndex = t.x.m.k( cursor, "pairType" );
                int fIndex = t.x.m.k( cursor, "f" );
                int mIndex = t.x.m.k( cursor, "m" );
                int fTypeIndex = t.x.m.k( cursor, "fType" );
                int mTypeIndex = t.x.m.k( cursor, "mType" );
                int loftNameIndex = t.x.m.k( cursor, "loftName" );
                int mateTypeIndex = t.x.m.k( cursor, "mateType" );
                int extraNestNoIndex = t.x.m.k( cursor, "extraNestNo");
                int extraPairTypeIndex = t.x.m.k( cursor, "extraPairType");
                int extraMIndex = t.x.m.k( cursor, "extraM" );
                int extraFIndex = t.x.m.k( cursor, "extraF" );
                int firstEggDateIndex = t.x.m.k( cursor, "firstEggDate" );
                int secondEggDateIndex = t.x.m.k( cursor, "secondEggDate" );
                int notesIndex = t.x.m.k( cursor, "notes" );
                int pairNoIndex = t.x.m.k( cursor, "pairNo" );
                int activatedEggsIndex = t.x.m.k( cursor, "activatedEggs" );
                int hatchedEggsIndex = t.x.m.k( cursor, "hatchedEggs" );
                int uptimeIndex = t.x.m.k( cursor, "uptime" );
                int createdTimeIndex = t.x.m.k( cursor, "createdTime" );
                int ringNo1Index = t.x.m.k( cursor, "ringNo1" );
                int ringNo2Index = t.x.m.k( cursor, "ringNo2" );
                // With no row, moveToFirst returns false and model stays null, so callers receive
                // null rather than an exception.
                if (cursor.moveToFirst()) {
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
                    // The two egg dates are boxed Longs: a NULL column reaches PairModel as null,
                    // while any stored number, including 0, is passed through unchanged.
                    Long firstEggDate;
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
                    // activatedEggs and hatchedEggs follow the same rule as Integers, so a NULL
                    // count stays null and remains distinct from a stored 0.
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

                    // A NULL uptime stays a null Long and is handed to dao.converter.b as is; a
                    // non-null value such as 1000 goes in as Long 1000.
                    Long uptimeMillis = cursor.isNull(uptimeIndex) ? null : Long.valueOf(cursor.getLong(uptimeIndex));
                    Date uptime = dao.converter.b(uptimeMillis);
                    // Unlike uptime, createdTime is read with getLong without an isNull check and
                    // is passed on as a plain long, not converted to a Date.
                    long createdTime = cursor.getLong(createdTimeIndex);
                    String ringNo1 = cursor.getString(ringNo1Index);
                    String ringNo2 = cursor.getString(ringNo2Index);
                    // The arguments are matched by position to PairModel's constructor; neighbours
                    // of the same type, such as f and m or the two egg dates, would still compile
                    // if swapped but land in the wrong fields.
                    model = new PairModel( idRef, nestNo, pairType,
                            f, m, fType,
                            mType, loftName, mateType,
                            extraNestNo, extraPairType, extraM,
                            extraF, firstEggDate, secondEggDate,
                            notes, pairNo, activatedEggs,
                            hatchedEggs, uptime, createdTime,
                            ringNo1, ringNo2);
                } else {
                    model = null;
                }
            } finally {
                // The finally block runs whether mapping succeeds or throws, closing the cursor
                // first and then calling query.g().
                cursor.close();
                query.g();

            }

            return model;
        }

        // create builds a new instance for the same viewModel with the given completion.
        @Override
        public final Continuation<Unit> create( Object value, Continuation<?> completion) {
            j.e( completion, "completion" );
            return (Continuation<Unit>) (Continuation) ( new LatestPairQuery( this.viewModel, completion ) );
        }

        // invoke builds a new instance for the continuation and runs its invokeSuspend
        // immediately, returning the PairModel or null without suspending.
        @Override
        public final Object invoke(Object scope, Object continuation) {
            Continuation completion = (Continuation) continuation;
            j.e( completion, "completion" );
            return ( new LatestPairQuery( this.viewModel, completion ) ).invokeSuspend( Unit.INSTANCE );
        }

        public final MainActivityViewModel viewModel;

        public LatestPairQuery( MainActivityViewModel viewModel, Continuation completion  ) {
            super( 2, completion );
            this.viewModel = viewModel;
        }
    }
