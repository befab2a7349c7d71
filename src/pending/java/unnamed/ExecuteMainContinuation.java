/*
 * Keeps the state of a suspended executeMain call so that it can resume. The fields carry values
 * across suspension points. invokeSuspend stores the incoming result and re-enters
 * ExceptionOwner.executeMain with this same continuation.
 */
package unnamed;

import android.graphics.Bitmap;

@CoroutineDebugInfo(
        c = "coil.RealImageLoader",
        f = "RealImageLoader.kt",
        l = {166, 178, 182},
        m = "executeMain"
)
public final class ExecuteMainContinuation extends ContinuationImpl {
    public Object resultValue;
    public int label;
    public ExceptionOwner loader;
    public ImageRequest request;
    public RequestMetadata options;
    public PendingResult pendingResult;
    public Bitmap bitmap;

    public ExecuteMainContinuation(ExceptionOwner owner, Continuation2<? super ExecuteMainContinuation> continuation) {
        super((Continuation2) continuation);
        // Only owner is set here; the other fields start at their defaults until executeMain fills
        // them.
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.resultValue = result;
        // OR-ing in the sign bit leaves the low bits of label, the resume point, unchanged before
        // executeMain is re-entered.
        this.label |= Integer.MIN_VALUE;
        return ExceptionOwner.executeMain(this.owner, null, 0, this);
    }

    public final ExceptionOwner owner;
}
