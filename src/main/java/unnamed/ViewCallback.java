package unnamed;

/**
 * Told which row of a picker was chosen (the add-to-playlist sheet hears its playlist rows).
 * Written for the build from its callers, AddToPlaylistDialog and PlaylistItemView.
 */
public interface ViewCallback {
    void onItemSelected(int position);
}
