package unnamed;

/**
 * A page that shows the social feed: episode rows drawn on it keep their whole description and cap
 * it after layout (PodcastEpisode), elsewhere the description is cut to two lines at once.
 */
public interface FeedHolder {
}
