/*
 * Coroutine body that runs one prepared HTTP request synchronously on the shared client held by
 * ApiClient.instance, wrapped by the Firebase performance OkHttp helper. invoke builds a fresh
 * copy through create and runs invokeSuspend at once, so the request is sent on the calling thread
 * and the body never suspends. The response is discarded; the caller learns only of success or a
 * thrown error.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;

@DebugMetadata(c = "com.synelix.mbid.loginsdk.network.HttpRequest$delete$1", f = "HttpRequest.kt", l = {}, m = "invokeSuspend")
public final class DeleteRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The same Request is handed to every copy made by create, so each invocation resends an
    // identical request.
    public final Request request;

    public DeleteRequestCoroutine(Request request, Continuation<? super DeleteRequestCoroutine> completion) {
        super(2, (Continuation) completion);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the value this coroutine was resumed with holds a failure, it is rethrown here
            // before any request is sent.
            kotlin.ResultKt.throwOnFailure(obj);
            // execute blocks until the server answers or the call fails; an IOException from it
            // travels to the catch below.
            FirebasePerfOkHttpClient.execute(ApiClient.instance.getHttpClient().newCall(this.request));
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // Any Throwable, including checked exceptions that invokeSuspend cannot declare, is
            // rethrown unchanged, so the caller sees the original exception type.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each create returns a new instance bound to the new completion, keeping one state
        // machine per call.
        return (Continuation<Unit>) (Continuation) new DeleteRequestCoroutine(this.request, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and passed on; the body runs immediately with Unit as
        // its resume value.
        return ((DeleteRequestCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
