/*
 * Handles a click on an episode's action button in one of two modes. Mode 0 opens the episode's
 * page from its JSON form. Any other mode toggles the local download. It needs the media
 * permission, ignores clicks while the episode is downloading or loading, and reads the download
 * button's Boolean tag to choose a branch. A true tag starts a download, first saving the episode
 * in the download table when it isn't already saved. A false tag deletes the downloaded file,
 * clears its stored sources and resets the button to the true state.
 */
package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.io.File;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class EpisodeActionClickListener implements View.OnClickListener {
    public final int mode;
    public final PodcastEpisode episode;

    public EpisodeActionClickListener(PodcastEpisode podcastEpisode, int i) {
        this.mode = i;
        this.episode = podcastEpisode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.mode;
        PodcastEpisode podcastEpisode = this.episode;
        switch (i) {
            case 0:
                JSONObject json = podcastEpisode.toJson();
                podcastEpisode.page.openEpisode(json, false, false, "");
                return;
            default:
                File file;
                String permission = PermissionUtils.mediaPermission;
                MainPage mainPage = podcastEpisode.page;
                if (!PermissionUtils.hasPermission(mainPage, permission)) {
                    // Without the permission, a dialog asks for it and its positive action runs a
                    // MainPageTask in mode 1 for this episode. The click ends here whether or not
                    // the dialog could be shown, which it isn't once the activity is finishing.
                    Dialog dialog = DialogFactory.createSimpleDialog(mainPage, null, mainPage.getResources().getString(R.string.export_import_permission_subtitle), mainPage.getResources().getString(R.string.dialog_ok), mainPage.getResources().getString(R.string.dialog_no), new MainPageTask(podcastEpisode, 1), null);
                    if (!mainPage.isFinishing()) {
                        dialog.show();
                        return;
                    }
                    return;
                } else if (podcastEpisode.downloading || podcastEpisode.currentlyLoading) {
                    return;
                } else {
                    // The tag must already hold a Boolean, since the cast unboxes it. True means
                    // the button offers a download; false means the file is present and the click
                    // removes it.
                    if ((Boolean) podcastEpisode.holder.downloadButton.getTag()) {
                        // An episode that came from the server's favorites, or whose save tag is
                        // already true, skips the insert and just restarts the download.
                        if (!podcastEpisode.favoriteFromServer && !(Boolean) podcastEpisode.holder.saveButton.getTag()) {
                            // Store the episode in the download table before starting the download
                            if (String.valueOf(mainPage.getMessageStore().insertDownloadEpisode(podcastEpisode.episodeId, podcastEpisode.title, podcastEpisode.publisher, podcastEpisode.durationSeconds, podcastEpisode.publishedAt, podcastEpisode.playbackUrl, podcastEpisode.imageUrl, podcastEpisode.downloadEnabled, podcastEpisode.downloadUrl, podcastEpisode.showId, podcastEpisode.fromMixerBox, podcastEpisode.mbShowId, podcastEpisode.postId)).equals("-1")) {
                                // When the insert reports -1, the episode isn't marked saved, no
                                // download starts and the user gets a try-again-later toast.
                                MixerBoxUtils.showToastMessage(mainPage, mainPage.getResources().getString(R.string.try_again_later), 1);
                                return;
                            }
                            podcastEpisode.holder.saveIcon.setImageResource(R.drawable.podcast_downloaded_play);
                            podcastEpisode.holder.saveButton.setTag(Boolean.TRUE);
                            // After a successful insert, the save icon and tag flip to saved and
                            // the page is told the episode became a favorite. The event name
                            // depends on whether the click came from search results.
                            mainPage.onEpisodeFavoriteChanged(podcastEpisode, true);
                            if (podcastEpisode.inSearch) {
                                podcastEpisode.logEvent("FavoriteEpisodeInSearch");
                            } else {
                                podcastEpisode.logEvent("FavoriteEpisode");
                            }
                            podcastEpisode.retryDownload();
                            return;
                        }
                        podcastEpisode.retryDownload();
                        return;
                    }
                    // The file is deleted only when a path is recorded and the file exists. Source
                    // is cleared either way, so later checks see no local copy.
                    if (!podcastEpisode.source.isEmpty() && (file = new File(podcastEpisode.source)).exists()) {
                        file.delete();
                    }
                    podcastEpisode.source = "";
                    if (mainPage.getMessageStore().containsDownloadEpisode(podcastEpisode.showId, podcastEpisode.episodeId)) {
                        MessageStore a02 = mainPage.getMessageStore();
                        String str10 = podcastEpisode.showId;
                        String str11 = podcastEpisode.episodeId;
                        // The download row is kept, but its source is emptied and USER_DELETE is
                        // set to 1, matched by episode id and show id. The update is skipped if
                        // the database is closed.
                        SQLiteDatabase database = a02.database;
                        if (database.isOpen()) {
                            ContentValues contentValues2 = new ContentValues();
                            contentValues2.put("EPISODE_SOURCE", "");
                            contentValues2.put("USER_DELETE", Integer.valueOf(1));
                            database.update("tableDownloadEpisode", contentValues2, "EPISODE_ID=? AND MB_ID=?", new String[]{str11, str10});
                        }
                    }
                    // The episode tables also get the now empty source. The pending table is
                    // updated only while the episode is still loading or waiting to download.
                    if (mainPage.getMessageStore().containsEpisode(podcastEpisode.showId, podcastEpisode.episodeId)) {
                        mainPage.getMessageStore().updateEpisodeSource(podcastEpisode.episodeId, podcastEpisode.showId, podcastEpisode.source);
                        if (podcastEpisode.loading || podcastEpisode.downloadPending) {
                            mainPage.getMessageStore().updatePendingEpisodeSource(podcastEpisode.episodeId, podcastEpisode.showId, podcastEpisode.source);
                        }
                    }
                    podcastEpisode.holder.downloadIcon.setImageResource(R.drawable.podcast_download_for_detail_page);
                    podcastEpisode.holder.downloadButton.setTag(Boolean.TRUE);
                    podcastEpisode.logEvent("RemoveEpisode");
                    // Last, event code 5 is dispatched through the default EventBus.
                    StringBuilderFactory.dispatchEvent(5, org.greenrobot.eventbus.EventBus.getDefault());
                    return;
                }
        }
    }
}
