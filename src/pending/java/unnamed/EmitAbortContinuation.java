/*
 * Continuation state for a suspending emitAbort call. invokeSuspend stores the resumed result,
 * sets the sign bit of label, and calls CoroutineUtils.emitAbort again with this object so the
 * call can continue from its saved state.
 */
package unnamed;

@DebugMetadata(
	f = "Limit.kt",
	l = 73,
	m = "emitAbort$FlowKt__LimitKt",
	c = "kotlinx.coroutines.flow.FlowKt__LimitKt"
)
public final class EmitAbortContinuation<T>  extends InterceptedContinuation {
	public Object result;
	public int label;
	public FlowCollector flowCollector;

	public EmitAbortContinuation(Continuation<? super EmitAbortContinuation<T>> continuation) {
		super((Continuation) continuation);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		result = $result;
		label |= Integer.MIN_VALUE;
		return CoroutineUtils.emitAbort(null, null, this);
	}
}
