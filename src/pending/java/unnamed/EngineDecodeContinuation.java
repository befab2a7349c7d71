/*
 * Holds the saved state of one suspended call to EngineInterceptor.decode: each public field keeps
 * a value decode needs after it resumes, and label tracks where it left off.
 */
package unnamed;

/* compiled from: EngineInterceptor.kt */
@DebugMetadata(c = "coil.intercept.EngineInterceptor", f = "EngineInterceptor.kt", l = {199}, m = "decode")
public final class EngineDecodeContinuation extends CoroutineCallback {
    public EngineInterceptor thisInterceptor;
    public DecodeSource source;
    public DecodeComponents components;
    public DecodeRequest request;
    public Object data;
    public ImageOptions options;
    public DecodeListener listener;
    public DecodeResult decodeResult;
    public int index;
    public Object result;
    public int label;
    public final EngineInterceptor interceptor;

    public EngineDecodeContinuation(EngineInterceptor interceptor, Continuation2<? super EngineDecodeContinuation> continuation) {
        super(continuation);
        this.interceptor = interceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label, then re-entering decode with null arguments and this
        // object, means everything decode works with on resumption must come from the fields saved
        // here.
        this.label |= Integer.MIN_VALUE;
        return EngineInterceptor.decode(this.interceptor, null, null, null, null, null, null, this);
    }
}
