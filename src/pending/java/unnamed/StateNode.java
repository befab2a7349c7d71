/*
 * Describes a state that can copy itself and reports its coroutine context.
 */
package unnamed;

public interface StateNode<S> extends StateBase<S> {
    StateNode<S> copy();

    CoroutineContext getContext();
}
