/*
 * Runs one action, chosen by actionId, on the target given to the constructor, and each branch
 * casts target to its own expected type. Id 0 clears a login flag and closes a dialog. Id 1
 * restores search suggestions, focuses the search field, raises the keyboard and dismisses. Id 2
 * saves the playing podcast episode into a size-capped history. Ids 3 and 4 each hide a view, id 5
 * hides progress and refreshes a list, and id 6 marks an import as succeeded.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.onboarding.SearchOnboardingActivity;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;

public final class ActionRunnable3 implements Runnable {
    /**
     * Fixed at construction and picks the switch branch in run(), so it must match the runtime
     * type of target or the branch's cast throws ClassCastException.
     */
    public final int actionId;
    public final Object target;

    public ActionRunnable3(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int actionId = this.actionId;
        Object target = this.target;

        switch (actionId) {
            case 0:
                OnBoardingActivity activity = (OnBoardingActivity) target;

                activity.loginStarted = false;
                activity.alertDialog.dismiss();
                break;
            case 1:
                SearchOnboardingActivity activity2 = ((ActivityHolder) target).activity;

                // Both the adapter and the suggestions must be non-null for the update, and a null
                // adapter also skips the filter reset below.
                if (activity2.suggestAdapter != null && activity2.suggestions != null) {
                    activity2.suggestAdapter.updateResults(activity2.suggestions, false);
                }

                if (activity2.suggestAdapter != null) {
                    // Runs the adapter's filter with an empty constraint, so the list is
                    // recomputed as if nothing were typed.
                    activity2.suggestAdapter.filter.filter("");
                }
                // Focus has to move to the search field first, because the keyboard below is shown
                // for whatever view getCurrentFocus returns.
                activity2.searchEditText.requestFocus();

                try {
                    View focusView = activity2.getCurrentFocus();
                    if (focusView != null) {
                        // "input_method" is Context.INPUT_METHOD_SERVICE and flag 2 is
                        // InputMethodManager.SHOW_FORCED; any failure here is only logged, so
                        // dismiss() below still runs.
                        InputMethodManager keyboard = (InputMethodManager) activity2.getSystemService("input_method");
                        keyboard.showSoftInput(focusView, 2);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                activity2.dismiss();
                break;
            case 2:
                MixerBoxMusicPlayerService service = (MixerBoxMusicPlayerService) target;
                int mode = MixerBoxMusicPlayerService.ZERO_PLACEHOLDER;
                service.getClass();

                try {
                    // The store is opened before the current song is read, and a null song returns
                    // at once. Any exception in this branch is logged and the run ends normally.
                    MessageStore messageStore = MessageStore.open(service);

                    SongItem song = service.currentSong();
                    if (song == null) {
                        return;
                    }

                    // A null value here makes startsWith below throw; the catch logs it and the
                    // save does not happen.
                    String url = song.youtubeId;

                    // Only podcast items are recorded, and items from any other source leave the
                    // store untouched.
                    if (song.source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
                        // Runs before saveEpisode, so the episode is recorded even when the save
                        // throws.
                        messageStore.recordEpisode(song.episodeId, song.podcastId);

                        // A url starting with "http" is stored as an empty string. Any other value
                        // is stored as it is. The show's name and description have no column in
                        // the saved-episode table and are not passed.
                        messageStore.saveEpisode(
                                    song.episodeId,
                                    song.getName(),
                                    song.podcastPublisher,
                                    url.startsWith("http") ? "" : url,
                                    song.episodeLength,
                                    song.episodePublishTime,
                                    song.songId,
                                    song.thumbnailUrl,
                                    song.episodeFlag,
                                    song.episodeDownloadUrl,
                                    song.podcastId,
                                    song.explicit,
                                    song.podcastImage);

                        // Keep the history bounded by dropping the oldest row
                        if (messageStore.getEpisodeCount() > 100) {
                            SQLiteDatabase db = messageStore.database;
                            // Trimming is skipped when the database handle is no longer open.
                            if (db.isOpen()) {
                                // Removes exactly one row per call: the first row SELECT *
                                // returns, with its column 0 used as the _ID value. With 101 rows
                                // stored, one call brings the table back to 100.
                                Cursor cursor = db.rawQuery("SELECT * FROM tableEpisodeHistory", null);
                                cursor.moveToFirst();
                                db.delete("tableEpisodeHistory", "_ID=" + cursor.getString(0), null);
                                cursor.close();
                            }
                        }
                    }
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
                break;
            case 3:
                ((SongTitleHolder) target).container.titleView.setVisibility(8);
                break;
            case 4:
                ((SocialPostFragment) target).progressBar.setVisibility(8);
                break;
            case 5:
                WidgetUpdater fragment = ((CurateCallback) target).widget;
                // Progress is hidden first, and then the activity's list adapter is refreshed.
                WidgetUpdater.hideProgress(fragment);
                fragment.activity.listAdapter.refresh();
                fragment.activity.getClass();
                break;
            case 6:
                ((ImportDialogHost) (TaskOwner) target).markSuccess();
                break;
            default:
                ((SingletonHolder) target).getClass();
                SingletonHolder.getInstance();
                throw null;
        }
    }
}
