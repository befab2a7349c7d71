/*
 * Runnable that applies one of two updates to a PageFragment, chosen by seq. Values 0 and 1 both
 * push fragment.items into the adapter; any other value calls refreshAdapter.
 */
package unnamed;

public final class DeferredAction3 implements Runnable {
	public final PageFragment fragment;
	public final int seq;
	public DeferredAction3(PageFragment fragment, int seq) {
		this.seq = seq;
		this.fragment = fragment;
	}
	
	@Override // java.lang.Runnable
	public final void run() {
		int seq = this.seq;
		PageFragment fragment = this.fragment;
		if (seq != 0) {
			if (seq != 1) {
				fragment.refreshAdapter();
			}
			else {
				fragment.adapter.setItems(fragment.items);
			}
		}
		else {
			fragment.adapter.setItems(fragment.items);
		}
	}
}
