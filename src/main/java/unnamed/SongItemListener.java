package unnamed;

/**
 * What a song list page hears from its rows: a like-state refresh is wanted, or a row's state
 * changed. Written for the build from its implementer, SongFragment.
 */
public interface SongItemListener {
    void requestLikeStateRefresh();

    void onStateChanged(boolean state);
}
