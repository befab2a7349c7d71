/*
 * Holds a fixed index as a ReleasableItem; release does nothing, so getIndex returns the same
 * index before and after it.
 */
package unnamed;

public final class ItemPosition implements ReleasableItem {
    public final int index;

    public ItemPosition(int index) {
        this.index = index;
    }

    @Override // unnamed.ReleasableItem
    public final void release() {
    }

    @Override // unnamed.ReleasableItem
    public final int getIndex() {
        return index;
    }
}
