package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.model.BackupBatchImportItem;
import lanmevia.mb32.model.BatchImportPlaylist;
import lanmevia.mb32.utils.YouTubeImporter;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The video ids of one YouTube playlist of a batch import (BatchImportTask, one listener a
 * playlist): they become the items of the playlist's entry in the batch, and the import's progress
 * advances (a failed playlist counts as failed). Once every chosen playlist has answered, the
 * entries that got songs are created on the server in one batchCreate request and the user's
 * playlists reload. Written for the build from its caller.
 */
public final class BatchPlaylistImportListener implements PlaylistImportListener {
    /** The foreign id under which the liked-videos list is entered before its real id is known. */
    public static final String LIKED_VIDEOS_ID = "YOUTUBE_TEMP_LIKED_VIDEO_ID";

    public final Context context;
    public final String accessToken;
    public final ArrayList<BatchImportPlaylist> playlists;
    public final HashSet<Integer> importedIds;
    public final ImportDialogHost owner;

    public BatchPlaylistImportListener(Context context, String accessToken, ArrayList<BatchImportPlaylist> playlists,
            HashSet<Integer> importedIds, ImportDialogHost owner) {
        this.context = context;
        this.accessToken = accessToken;
        this.playlists = playlists;
        this.importedIds = importedIds;
        this.owner = owner;
    }

    @Override
    public void onPlaylistItemsFetched(String playlistId, List<String> videoIds) {
        synchronized (playlists) {
            BatchImportPlaylist entry = find(playlistId);
            if (entry != null) {
                ArrayList<BackupBatchImportItem> items = new ArrayList<>();
                for (String videoId : videoIds) {
                    BackupBatchImportItem item = new BackupBatchImportItem();
                    item.setForeignId(videoId);
                    items.add(item);
                }
                entry.setItems(items);
            }
        }
        owner.markSuccess();
        postWhenDone();
    }

    @Override
    public void onPlaylistItemsFailed(String playlistId, String message) {
        owner.markFailed();
        postWhenDone();
    }

    /** The batch entry of this playlist: by its id, else the liked-videos entry that has no songs yet. */
    private BatchImportPlaylist find(String playlistId) {
        for (BatchImportPlaylist entry : playlists) {
            if (entry.getForeignId().equals(playlistId)) return entry;
        }
        for (BatchImportPlaylist entry : playlists) {
            if (LIKED_VIDEOS_ID.equals(entry.getForeignId()) && entry.getItems().isEmpty()) return entry;
        }
        return null;
    }

    /** After the last playlist answered: the playlists that got songs are created on the server. */
    private void postWhenDone() {
        ImportDialogHost.ImportProgressNotification progress = owner.notificationBuilder;
        if (progress == null || progress.progress != progress.total) {
            return;
        }
        ArrayList<BatchImportPlaylist> filled = new ArrayList<>();
        synchronized (playlists) {
            for (BatchImportPlaylist entry : playlists) {
                if (!entry.getItems().isEmpty()) filled.add(entry);
            }
        }
        if (filled.isEmpty()) {
            return;
        }
        String url = MixerBoxApi.buildUrl("mChangePlaylist", null) + "&action=batchCreate";
        MixerBoxApi.postJson(url, new Gson().toJson(filled), new RequestCallbackBase(context) {
            @Override
            public void success(String responseBody, Response response, Request request) {
                super.success(responseBody, response, request);
                if (context instanceof MainPage) {
                    final MainPage page = (MainPage) context;
                    page.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            page.refreshPlaylists();
                        }
                    });
                }
            }

            @Override
            public void failure(String responseBody, Response response, Throwable throwable) {
                super.failure(responseBody, response, throwable);
                if (context instanceof Activity) {
                    final Activity activity = (Activity) context;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            YouTubeImporter.showImportFailedDialog(activity,
                                    activity.getString(R.string.failed_import), "BatchCreateFailed");
                        }
                    });
                }
            }
        });
    }
}
