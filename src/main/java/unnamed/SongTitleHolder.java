package unnamed;

/**
 * Holds a song row's views for a deferred step that hides the row's title (ActionRunnable3 kind
 * 3).
 */
public final class SongTitleHolder {
    public final SongListItem.ViewHolder container;

    public SongTitleHolder(SongListItem.ViewHolder container) {
        this.container = container;
    }
}
