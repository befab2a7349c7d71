/*
 * Iterates a ListSnapshot against the size read once at construction, so hasNext ignores later
 * size changes.
 */
package unnamed;

public final class ListSnapshotIterator extends ListSnapshot.BaseIterator {
	public final ListSnapshot list;
	public final int size;
	public int index = 0;
	
	public ListSnapshotIterator( ListSnapshot list ) {
		this.list = list;
		this.size = list.size();
	}
	
	@Override
	public final boolean hasNext() {
		return index < this.size;
	}
	
}
