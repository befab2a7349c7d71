/*
 * Coroutine whose result goes to a wrapped continuation after the state is converted by
 * CoroutineUtils.toResult. afterCompletion resumes that continuation through its intercepted form
 * with resumeCancellableWith, while afterResume calls resumeWith on it directly. getCallerFrame
 * returns the continuation when it is a StackFrame2 and null otherwise, and the coroutine always
 * reports itself as scoped.
 */
package unnamed;

public class ResumeContinuation<T>
      extends AbstractCoroutine<T>
      implements StackFrame2 {
   
   @Override
   public final boolean isScopedCoroutine() {
      return true;
   }
   
   /**
    * The continuation resumed when this coroutine completes.
    */
   public final Continuation2<T> continuation;
   
   @Override
   public final StackFrame2 getCallerFrame() {
      Continuation2<T> continuation = this.continuation;
      return (StackFrame2) (continuation instanceof StackFrame2 ? continuation : null);
   }
   
   @Override
   public void afterCompletion(Object state) {
      Exceptions.resumeCancellableWith(EdgeTreatment.intercepted(this.continuation), CoroutineUtils.toResult(state), null);

   }
   
   @Override
   public void afterResume(Object state) {
      Continuation2<T> continuation = this.continuation;
      Object result = CoroutineUtils.toResult(state);
      continuation.resumeWith(result);
   }
   
   public ResumeContinuation(Continuation2<T> continuation, CoroutineContext context) {
      super(context, true, true);
      this.continuation = continuation;
   }
   
}
