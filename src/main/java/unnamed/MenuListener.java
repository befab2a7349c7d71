package unnamed;

/**
 * Receives a row's "more" tap (song rows, playlist rows) to show that row's menu. Written for the
 * build from its caller, SongListItem; the list pages implement it.
 */
public interface MenuListener {
    void onMenuClick(ListItem item);
}
