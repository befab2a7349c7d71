/*
 * Element cursor: next returns an element; suspendHasNext takes a continuation and returns Object.
 */
package unnamed;

public interface Cursor2<E> {
    E next();
    Object suspendHasNext(SuspendContinuation $completion);
}
