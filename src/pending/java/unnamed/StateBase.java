/*
 * Coroutine context element that creates a state of type S from a context and binds a state to a
 * context.
 */
package unnamed;

public interface StateBase<S> extends CoroutineContext.Element2 {
    void bindState(CoroutineContext coroutineContext, S state);

    S createState(CoroutineContext coroutineContext);
}
