/*
 * Runnable that updates an EpisodeCommentsFragment according to seq. A value of 0 hands
 * fragment.items to the adapter; any other value calls the static updateItems on the fragment.
 */
package unnamed;

public final class ViewUpdateTask implements Runnable {
	public final EpisodeCommentsFragment fragment;
	public final int seq;
	public ViewUpdateTask(EpisodeCommentsFragment fragment, int seq) {
		this.seq = seq;
		this.fragment = fragment;
	}
	
	@Override // java.lang.Runnable
	public final void run() {
		int seq = this.seq;
		EpisodeCommentsFragment fragment = this.fragment;
		switch (seq) {
			case 0: {
				fragment.adapter.setItems(fragment.items);
				break;
			}
			default: {
				EpisodeCommentsFragment.updateItems(fragment);
				break;
			}
		}
	}
}
