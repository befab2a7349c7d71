package unnamed;

/**
 * Continuation frame for TokenRevoker.checkDeliveryStatus. Resuming stores the result and
 * re-enters that function with this frame.
 */
@rf0(c = "com.synelix.mbid.loginsdk.network.MBIDApi", f = "MBIDApi.kt", l = {609, 610}, m = "checkDeliveryStatus")
public final class CheckDeliveryStatusContinuation extends InterceptedContinuation {
    public TokenRevoker saved;
    public Object result;
    public int label;
    public final TokenRevoker owner;

    public CheckDeliveryStatusContinuation(TokenRevoker TokenRevoker, Continuation2<? super CheckDeliveryStatusContinuation> continuation) {
        super(continuation);
        this.owner = TokenRevoker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this call as a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return TokenRevoker.checkDeliveryStatus(this.owner, null, this);
    }
}
