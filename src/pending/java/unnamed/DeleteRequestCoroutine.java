package unnamed;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import okhttp3.Request;

@DebugMetadata(c = "com.synelix.mbid.loginsdk.network.HttpRequest$delete$1", f = "HttpRequest.kt", l = {}, m = "invokeSuspend")
public final class DeleteRequestCoroutine extends ArityContinuationImpl implements Function2 {
    public final Request request;

    public DeleteRequestCoroutine(Request request, Continuation2<? super DeleteRequestCoroutine> completion) {
        super(2, (Continuation2) completion);
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resume value is rethrown before the request is sent.
            ResultKt.throwOnFailure(obj);
            // Blocks the calling thread until the call finishes; the response is discarded, and
            // errors propagate.
            FirebasePerfOkHttpClient.execute(ApiClient.instance.getHttpClient().newCall(this.request));
            return Unit.INSTANCE;
        } catch (Throwable e) {
            // Any Throwable, including checked IOException, is rethrown unchanged without being
            // wrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> completion) {
        // Creates a fresh instance for the same request; the scope argument is ignored.
        return (Continuation2<Unit>) (Continuation2) new DeleteRequestCoroutine(this.request, (Continuation2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the body with Unit as its resume value.
        return ((DeleteRequestCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
