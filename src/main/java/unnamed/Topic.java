package unnamed;

/**
 * A topic of the social feed as the feed rows and the post field read it (id and name of one of the
 * topics in the remote settings, {@code socialFeed.topics}); see {@link TopicRepository#getTopics()}.
 */
public final class Topic {
    public final String id;
    public final String name;

    public Topic(String id, String name) {
        this.id = id == null ? "" : id;
        this.name = name == null ? "" : name;
    }

    /** A row that shows a comment count (a podcast episode, a show header) and takes the new count. */
    public interface TopicListener {
        void setCommentCount(int count);
    }
}
