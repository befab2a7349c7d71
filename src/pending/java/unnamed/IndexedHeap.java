/*
 * Binary min-heap in a growable array, ordered by compareTo, where each element stores its own
 * index and its heap so it can be removed from the middle. Inserts and removals restore order by
 * sifting up or down, and swap rewrites both stored indices so they stay matched to array slots.
 * peek, poll and remove lock on the heap; add and the helper methods take no lock themselves.
 */
package unnamed;

import java.util.Arrays;

public class IndexedHeap<T extends HeapNode & Comparable<? super T>> {
    public T[] items;
    private volatile int _size = 0;

    public final boolean isEmpty() {
        return _size == 0;
    }

    public final T peek() {
        synchronized (this) {
            T[] items = this.items;
            return items != null ? items[0] : null;
        }
    }

    /**
     * Casts this heap to TaskScheduler.TaskHeap, so any other subclass fails with
     * ClassCastException; capacity starts at 4 and doubles when full, 4 to 8 to 16.
     */
    public final void add(TaskScheduler.Task element) {
        element.setHeap((TaskScheduler.TaskHeap) this);
        HeapNode[] items = this.items;
        if (items == null) {
            items = new HeapNode[4];
            this.items = (T[]) items;
        } else if (_size >= items.length) {
            // Double the capacity when the backing array is full
            items = Arrays.copyOf(items, _size * 2);
            this.items = (T[]) items;
        }
        int index = _size;
        _size = index + 1;
        items[index] = element;
        element.index = index;
        siftUp(index);
    }

    /**
     * A node already taken out has a null heap, set in removeAt, so removing it a second time does
     * nothing.
     */
    public final void remove(HeapNode node) {
        synchronized (this) {
            if (node.getHeap() != null) {
                removeAt(node.getIndex());
            }
        }
    }

    public final T poll() {
        synchronized (this) {
            return _size > 0 ? removeAt(0) : null;
        }
    }

    // Moves the last element into the freed slot, restores the heap order and detaches the removed node.
    public final T removeAt(int index) {
        T[] items = this.items;
        int last = --_size;
        // When the removed slot was the last one nothing moves. Otherwise, e.g. removeAt(0) on
        // [1,3,2,5]: swap gives [5,3,2,1], 5 swaps with its smaller child 2 giving [2,3,5,1], and
        // 1 is detached from slot 3.
        if (index < _size) {
            swap(index, _size);
            int parent = (index - 1) / 2;
            if (index > 0 && items[index].compareTo(items[parent]) < 0) {
                swap(index, parent);
                siftUp(parent);
            } else {
                while (true) {
                    int left = 2 * index + 1;
                    if (left >= _size) break;
                    int right = left + 1;
                    int min = right < _size && items[right].compareTo(items[left]) < 0 ? right : left;
                    if (items[index].compareTo(items[min]) > 0) {
                        swap(index, min);
                        index = min;
                    } else {
                        break;
                    }
                }
            }
        }
        T result = items[last];
        result.setHeap(null);
        result.setIndex(-1);
        items[last] = null;
        return result;
    }

    // Moves the element up while it is smaller than its parent.
    public final void siftUp(int _index) {
        int index = _index;
        while (index > 0) {
            T[] items = this.items;
            int parent = (index - 1) / 2;
            // Stops on equal keys too, so ties are never swapped.
            if (items[parent].compareTo(items[index]) <= 0) return;
            swap(index, parent);
            index = parent;
        }
    }

    public final void swap(int index1, int index2) {
        T[] items = this.items;
        T item1 = items[index1];
        T item2 = items[index2];
        items[index1] = item2;
        items[index2] = item1;
        item2.setIndex(index1);
        item1.setIndex(index2);
    }
}
