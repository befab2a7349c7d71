package unnamed;

import java.util.List;

/**
 * Told when the items of one YouTube playlist are all read (YouTubeImporter.fetchPlaylistItems,
 * page after page) or when reading them failed. Written from its callers.
 */
public interface PlaylistImportListener {
    void onPlaylistItemsFetched(String playlistId, List<String> videoIds);

    void onPlaylistItemsFailed(String playlistId, String message);
}
