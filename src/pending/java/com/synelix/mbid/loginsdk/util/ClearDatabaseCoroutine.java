package com.synelix.mbid.loginsdk.util;

import unnamed.Continuation;
import unnamed.CoroutineSingletons;
import unnamed.DebugMetadata;
import unnamed.Function2;
import unnamed.MbIdDao;
import unnamed.ResultKt;
import unnamed.SuspendLambda;
import unnamed.Unit;

@DebugMetadata(c = "com.synelix.mbid.loginsdk.util.AccountMangerHelper$removeAccount$1$checkResult$1$1", f = "AccountMangerHelper.kt", l = {}, m = "invokeSuspend")
public final class ClearDatabaseCoroutine extends SuspendLambda implements Function2 {
    public ClearDatabaseCoroutine(Continuation<? super ClearDatabaseCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance per call, so one instance can be invoked repeatedly without
        // shared state.
        return new ClearDatabaseCoroutine((Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in from the coroutine machinery before doing any work.
        ResultKt.throwOnFailure(obj);
        MbIdDatabase companion = MbIdDatabase.Companion.getInstance();
        // A missing database instance is treated as nothing to clear rather than an error.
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
