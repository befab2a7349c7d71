/*
 * Items that carry a settable index, bind a TaskLoop.TaskQueue and expose an IndexedHeap.
 */
package unnamed;

public interface IndexedAdapterItem {
    IndexedHeap<?> getViewHolder();

    void bind(TaskLoop.TaskQueue item);

    int getIndex();

    void setIndex(int index);

}
