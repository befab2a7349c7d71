/*
 * Imports the user's selected YouTube playlists in the background. onPreExecute shows a progress
 * dialog on the owner that cannot be cancelled, sized to selected plus pending ids. doInBackground
 * posts a progress notification and merges the pending ids into importedIds. It then starts a
 * fetch for every playlist, and each fetch gets a listener. All listeners share one
 * BatchImportPlaylist list and the owner, so the dialog, notification builder and id lists live on
 * the owner, not in this task.
 */
package unnamed;

import android.app.Notification;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.model.BatchImportPlaylist;
import lanmevia.mb32.utils.YouTubeImporter;

public final class BatchImportTask extends AsyncTask {

    /**
     * Holds the state both phases read and write: the dialog, the notification builder, the id
     * lists, the playlists and the access token in source.
     */
    public final ImportDialogHost owner;

    public BatchImportTask(ImportDialogHost importDialogHost) {
        super();

        owner = importDialogHost;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        // The pending ids are not merged yet, so both counts are added. For example, 3 selected
        // and 2 pending give a maximum of 5.
        final int selectedCount = owner.importedIds.size();
        final int selectedAndPreSelectedCount = selectedCount + owner.pendingIds.size();

        owner.progressDialog = new ProgressDialog(owner.context, R.style.ProgessDialog);
        owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A null format hides the "progress/max" numbers under the bar.
        owner.progressDialog.setProgressNumberFormat(null);
        owner.progressDialog.setIndeterminate(false);
        owner.progressDialog.setMax(selectedAndPreSelectedCount);
        owner.progressDialog.setProgress(0);
        owner.progressDialog.setCancelable(false);
        owner.progressDialog.setMessage("");
        owner.progressDialog.setTitle(owner.context.getResources().getString(R.string.wait_import_3));
        // The neutral button only dismisses the dialog, and it is hidden right after showing.
        owner.progressDialog.setButton(DialogInterface.BUTTON_NEUTRAL, owner.context.getResources().getString(R.string.got_it), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (owner.progressDialog.isShowing()) {
                    owner.progressDialog.dismiss();
                }
            }
        });
        owner.progressDialog.show();
        // getButton returns the button only once the dialog has been shown, so hiding it must come
        // after show().
        owner.progressDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setVisibility(View.GONE);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Computed before the merge below, so the total matches the one used in onPreExecute.
        final int selectedCount = owner.importedIds.size();
        final int preSelectedCount = owner.pendingIds.size();
        final int selectedAndPreSelectedCount = selectedCount + preSelectedCount;

        // An inner-class instance bound to owner, built with the same total as the dialog.
        owner.notificationBuilder = owner.new ImportProgressNotification(owner.context, selectedAndPreSelectedCount);
        final Context notificationContext = owner.notificationBuilder.context;
        owner.notificationBuilder.setContentTitle(notificationContext.getResources().getString(R.string.youtube));
        owner.notificationBuilder.setContentText(notificationContext.getResources().getString(R.string.wait_import_3));
        owner.notificationBuilder.setSmallIcon(R.drawable.ic_stat_notification_source_youtube);
        // Notification channels exist only from Android O, so the channel id is set only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            owner.notificationBuilder.setChannelId("MixerBox_level_0");
        }
        Notification notification = owner.notificationBuilder.build();
        // Posting again with the same fixed id replaces this notification instead of adding a
        // second one.
        owner.notificationBuilder.notificationManager.notify(32781, notification);

        owner.progressDialog.setMax(selectedAndPreSelectedCount);

        // From here on, importedIds holds both selected and pending ids. The listeners below
        // receive this merged list.
        owner.importedIds.addAll(owner.pendingIds);

        final Context context = owner.context;
        final ArrayList<ListItem> listItems = owner.playlistItems;
        final String accessToken = owner.source;

        // Each run starts the importer with an empty cache.
        YouTubeImporter.playlistCache = new HashMap<>();

        // A single list is passed to every listener, so a listener sees entries added by later
        // loop passes as well.
        final ArrayList<BatchImportPlaylist> batchImportPlaylists = new ArrayList<>();
        // Each id must be a valid index into playlistItems (and into the sheet's playlists, the
        // same rows), or get throws.
        for (int i : owner.importedIds) {
            // importedIds holds row indexes into playlists, not playlist ids.
            Map<String, String> playlist = owner.playlists.get(i);
            final String playlistId = playlist.get("id");
            // The playlist's own id doubles as its create id.
            final String uuid = playlistId;

            BatchImportPlaylist hybyPlaylist = new BatchImportPlaylist();
            hybyPlaylist.setCreateId(uuid);
            hybyPlaylist.setName(playlist.get("title"));
            hybyPlaylist.setForeignId(playlistId);

            batchImportPlaylists.add(hybyPlaylist);

            // This sentinel id marks the liked-videos list, which has no direct id of its own. It
            // is first resolved through the channels endpoint for the signed-in user (mine=true),
            // and the items listener is passed along to ChannelLikesFetcher.
            if (playlistId.equals("YOUTUBE_TEMP_LIKED_VIDEO_ID")) {
                BatchPlaylistImportListener getPlaylistItemsCallback = new BatchPlaylistImportListener(context, accessToken, batchImportPlaylists, owner.importedIds, owner);
                String likedListUrl = "https://www.googleapis.com/youtube/v3/channels?part=ContentDetails&mine=true&access_token=" + accessToken;
                MixerBoxApi.getIgnoringResult(likedListUrl, new ChannelLikesFetcher(context, context, accessToken, owner, getPlaylistItemsCallback));
            } else {
                // delegate to importer
                final ArrayList<String> videoList = new ArrayList<>();
                // Every other playlist goes straight to the importer with a fresh, empty video
                // list.
                YouTubeImporter.fetchPlaylistItems(context, playlistId, accessToken, videoList, "", owner, new BatchPlaylistImportListener(context, accessToken, batchImportPlaylists, owner.importedIds, owner));
            }
        }
        // The result is always null. Imported data reaches the app through the listeners passed
        // above.
        return null;
    }
}
