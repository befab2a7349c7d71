/*
 * Runs one of two episode actions chosen by the action code. Action 0 fills in an empty episode
 * source. If the episode is saved, the source is read from the saved-episode table; otherwise, if
 * it is downloaded, the refreshed source from the message store is used. Any other action requests
 * media and storage permissions when the media permission is missing, and stores the episode's
 * download button in PermissionUtils.pendingView first.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MessageStore;

public final class MainPageTask implements Runnable {

  public final int action;
  public final PodcastEpisode podcast;

  @Override
  public final void run() {
    int action = this.action;
    PodcastEpisode episode = podcast;
    switch (action) {
      case 0:
        // Only an empty source is looked up; a non-empty source is left unchanged.
        if (episode.source.isEmpty()) {
          MainPage page = episode.page;
          // With a null page there is no context for the store, so the task does nothing.
          if (page != null) {
            if (MessageStore.getInstance(page).isEpisodeSaved(episode.showId, episode.episodeId)) {
              MessageStore store = page.getMessageStore();
              String showId = episode.showId;
              String episodeId = episode.episodeId;
              SQLiteDatabase database = store.database;
              String savedSource;
              // A closed database gives an empty source instead of running the query.
              if (database.isOpen()) {
                // The query excludes rows whose source is empty, so a saved row with no source
                // gives a count of 0 and the source stays empty.
                Cursor cursor = database.rawQuery(
                    "SELECT * FROM tableSavedEpisode WHERE EPISODE_ID=? AND EPISODE_SHOW_ID=? AND NOT EPISODE_SOURCE=\"\"",
                    new String[]{String.valueOf(episodeId), String.valueOf(showId)});
                if (cursor.getCount() > 0) {
                  cursor.moveToFirst();
                  // Only the first matching row is read, and column 6 is used as the source.
                  savedSource = cursor.getString(6);
                  cursor.close();
                } else {
                  cursor.close();
                  savedSource = "";
                }
              } else {
                savedSource = "";
              }
              episode.source = savedSource;
            } else if (MessageStore.getInstance(page).isEpisodeDownloaded(episode.showId, episode.episodeId)) {
              MessageStore.getInstance(page).refreshEpisodeSource(episode.showId, episode.episodeId);
              episode.source = MessageStore.getInstance(page).refreshEpisodeSource(episode.showId, episode.episodeId);
            }
          }
        }
        return;
      default:
        {
          MainPage page = episode.page;
          if (page != null) {
            ConstraintLayout layout = episode.holder.downloadButton;
            String permission = PermissionUtils.mediaPermission;
            // The request is made only when the permission is missing; if it is already granted,
            // this action does nothing.
            if (!PermissionUtils.hasPermission(page, permission)) {
              PermissionUtils.pendingView = layout;
              ActivityCompat.requestPermissions(
                  page, new String[]{permission, "android.permission.WRITE_EXTERNAL_STORAGE"}, 6
              );
            }
          }
          return;
        }
    }

  }

  public MainPageTask(PodcastEpisode podcast, int action) {
    this.action = action;
    this.podcast = podcast;
  }

}
