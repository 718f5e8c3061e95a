/*
 * Suspend lambda that deletes one pair row by binding pairId to parameter 1 of the DAO's shared
 * deleteFollowUpStatement and executing it. invokeSuspend and invoke run the same steps on the
 * calling thread: take the statement, bind the id, run it between database.c() and database.f(),
 * and hand the statement back in a finally block. create builds a new instance with the same
 * viewModel and pairId for a new continuation.
 */
package app.viewmodel;

import app.database.BirdDao;
import app.database.Dao;

import k.j.a.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import p.x.d.j;

    /*
    ------------------------------------------------------------------------------------------------------------
    Coroutines
    ------------------------------------------------------------------------------------------------------------
     */
//delete the pair with id pairId from database
@DebugMetadata( c = "com.dranolix.loftmanager.MainActivityViewModel$deletePairFromDatabaseSuspend$2", f = "MainActivityViewModel.kt", l = {  }, m = "invokeSuspend" )
public final class DeletePairCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {


    @Override
    public final Object invokeSuspend( Object result ) {
        a.G3( result );
        // The cast two lines down requires the view model's Dao to be a BirdDao; any other
        // implementation throws ClassCastException before anything is bound or run.
        Dao database = viewModel.database;
        String id = pairId;
        BirdDao dao = (BirdDao) database;
        dao.database.b();
        // The statement taken from the shared deleteFollowUpStatement here is the one compared
        // with that holder's field c in the finally block.
        t.b0.a.f.f statement = dao.deleteFollowUpStatement.a();
        // Parameter 1 is bound as SQL NULL when pairId is null and as the id text otherwise.
        if (id == null) {
            statement.k.bindNull(1);
        } else {
            statement.k.bindString(1, id);
        }

        dao.database.c();
        // j() is reached only when statement.a() returns normally; if it throws, j() is skipped
        // while f() in the finally block still runs and the exception leaves the method.
        try {
            statement.a();
            dao.database.j();
        } finally {
            dao.database.f();
            t.z.n sharedStatement = dao.deleteFollowUpStatement;
            // The holder's flag a is reset to false only when the statement used here is the
            // holder's cached instance c; any other statement leaves the flag untouched.
            if (statement == sharedStatement.c) {
                sharedStatement.a.set(false);
            }

        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create( Object value, Continuation<?> completion ) {
        j.e(completion, "completion");
        // The new instance copies viewModel and pairId, so it targets the same row while carrying
        // the given completion.
        return (Continuation<Unit>) (Continuation) (new DeletePairCoroutine(this.viewModel, this.pairId, completion));
    }

    // invoke repeats the invokeSuspend body on this instance instead of going through create, and
    // returns Unit.INSTANCE once the delete has run.
    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        j.e(completion, "completion");
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        a.G3( unit );
        Dao database = viewModel.database;//database
        String id = pairId;
        BirdDao dao = (BirdDao) database;
        dao.database.b();
        t.b0.a.f.f statement = dao.deleteFollowUpStatement.a();
        if (id == null) {
            statement.k.bindNull(1);
        } else {
            statement.k.bindString(1, id);
        }

        dao.database.c();
        try {
            statement.a();
            dao.database.j();
        } finally {
            dao.database.f();
            t.z.n sharedStatement = dao.deleteFollowUpStatement;
            if (statement == sharedStatement.c) {
                sharedStatement.a.set(false);
            }

        }

        return unit;
    }

    // Both fields are fixed at construction; a null pairId reaches the statement as a NULL
    // parameter.
    public final MainActivityViewModel viewModel;
    public final String pairId;

    public DeletePairCoroutine( MainActivityViewModel viewModel, String pairId, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.pairId = pairId;
    }
}
