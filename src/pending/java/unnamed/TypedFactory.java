/*
 * Interface for a FlowSource that can create another FlowSource from a CoroutineContext, a
 * capacity and a BufferMode.
 */
package unnamed;

public interface TypedFactory<T extends Object> extends FlowSource<T> {
    FlowSource<T> create(CoroutineContext context, int capacity, BufferMode mode);
}
