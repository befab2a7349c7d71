package unnamed;

/**
 * Function reference to the flowProcessing method of a FlowSubscription.
 */
public final class FlowProcessingReference
    extends MethodReference
    implements DrawableCallback {

  public FlowProcessingReference(FlowSubscription delegate) {
    super(1, delegate, FlowSubscription.class, "flowProcessing", "flowProcessing(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
  }

  /**
   * The argument must be a SuspendContinuation, or the cast throws. The call goes to
   * collectFlow on the bound receiver.
   */
  @Override
  public final Object invoke(Object o) {
    SuspendContinuation continuation = (SuspendContinuation) o;
    return ((FlowSubscription) this.receiver).collectFlow(continuation);
  }
}
