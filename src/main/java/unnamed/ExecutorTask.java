package unnamed;

/**
 * UI work posted by list pages and their request callbacks; the kind says which. Kinds of
 * PageFragment's bus handler (target the PageFragment): 21 redraws a carousel row (arg) after the
 * playlists changed (event 22); 22 handles the re-selection of the page's tab (event 31) as
 * PageFragment.refreshList does. The other kinds (18 from CommentPostCallback, 23 from
 * PodcastShowFragment2) belong to the parts of their callers and are not brought in here. Written
 * for the build from its callers.
 */
public final class ExecutorTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ExecutorTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 21:
                if (arg instanceof CarouselItem && ((CarouselItem) arg).getAdapter() != null) {
                    ((CarouselItem) arg).getAdapter().notifyDataSetChanged();
                }
                ((PageFragment) target).refreshAdapter();
                return;
            case 22:
                ((PageFragment) target).refreshList();
                return;
            default:
                return;
        }
    }
}
