package unnamed;

/** Holder of the episode comments page's list callbacks. */
public final class CommentsHelper {

    private CommentsHelper() {
    }

    /** The comment list of an episode: paging, loading and the comment count it publishes. */
    public interface CommentsListener {
        void onPageChanged(int position);

        void onLoadMore();

        void onLoadFinished();

        void onEmptyState();

        void publishCommentCount(int count);
    }
}
