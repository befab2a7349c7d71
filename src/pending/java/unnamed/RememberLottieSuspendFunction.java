/*
 * Three-argument suspend function from Lottie's composition loading. It ignores its count and
 * throwable and returns false.
 */
package unnamed;

@DebugMetadata(c = "com.airbnb.lottie.compose.RememberLottieCompositionKt$rememberLottieComposition$1", f = "rememberLottieComposition.kt", l = {}, m = "invokeSuspend")
public final class RememberLottieSuspendFunction extends ArityContinuationImpl implements TriFunction {

    public RememberLottieSuspendFunction(Continuation<? super RememberLottieSuspendFunction> completion) {
        super(3, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object intercepted, Object result, Object intercepted2) {
        ((Number) intercepted).intValue();
        Throwable throwable = (Throwable) result;
        Continuation continuation = (Continuation) intercepted2;
        // A fresh instance bound to the given continuation runs the body, so each invocation keeps
        // its own state.
        RememberLottieSuspendFunction function = new RememberLottieSuspendFunction(continuation);
        return function.invokeSuspend(UnitResult.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SequenceBase.checkResult(obj);
        // The body never suspends, so it returns its value directly instead of the suspended
        // marker.
        return Boolean.FALSE;
    }
}
