/*
 * A suspend lambda that initializes the Intercom SDK with the application taken from the stored
 * Context and two fixed key strings. create() builds a fresh copy bound to the given continuation,
 * and invoke() creates one and runs its body right away. The body never suspends, so it completes
 * within that single call.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import io.intercom.android.sdk.Intercom;

public final class IntercomInitCoroutine extends SuspendLambda implements Function2 {
    public final Context context;

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the result is rethrown before any initialization happens.
        SequenceBase.throwOnFailure($result);
        // The cast requires the stored Context to be the Application itself; an activity context
        // would throw ClassCastException here.
        Intercom.Companion.initialize((Application) this.context, "INTERCOM_API_KEY", "INTERCOM_APP_ID");
        return UnitResult.INSTANCE;
    }

    public IntercomInitCoroutine(Context context, Continuation2<? super IntercomInitCoroutine> continuation2) {
        super(2, (Continuation2) continuation2);
        this.context = context;
    }

    @Override
    public final Continuation2<UnitResult> create(Object value, Continuation2<?> continuation2) {
        return (Continuation2<UnitResult>) (Continuation2) new IntercomInitCoroutine(this.context, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((IntercomInitCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation2) continuation2)).invokeSuspend(UnitResult.INSTANCE);
    }
}
