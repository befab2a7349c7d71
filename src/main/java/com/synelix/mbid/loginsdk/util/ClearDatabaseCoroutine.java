/*
 * Deletes every row in the local account database off the main thread, launched by AccountRemover
 * as a coroutine body. If no database instance or DAO is available, it finishes without doing
 * anything.
 */
package com.synelix.mbid.loginsdk.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import unnamed.MbIdDao;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "com.synelix.mbid.loginsdk.util.AccountMangerHelper$removeAccount$1$checkResult$1$1", f = "AccountMangerHelper.kt", l = {}, m = "invokeSuspend")
public final class ClearDatabaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearDatabaseCoroutine(Continuation<? super ClearDatabaseCoroutine> continuation) {
        // Arity 2 matches Function2, which takes a scope and a continuation.
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts a fresh instance and runs its body straight away. The scope argument obj is not
        // used.
        return new ClearDatabaseCoroutine((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any database work.
        kotlin.ResultKt.throwOnFailure(obj);
        // The null checks mean a database that is missing or not ready is skipped rather than
        // treated as an error.
        MbIdDatabase companion = MbIdDatabase.DatabaseHolder.getInstance();
        MbIdDao mbIdDao = companion != null ? companion.mbIdDao() : null;
        if (mbIdDao != null) {
            mbIdDao.deleteAll();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearDatabaseCoroutine((Continuation) continuation);
    }
}
