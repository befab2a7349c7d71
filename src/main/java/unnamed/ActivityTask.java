package unnamed;

import android.database.Cursor;
import android.view.View;

import java.util.Collections;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MessageStore;

/**
 * One Runnable shared by callers that post a small piece of UI work: kind picks the work and
 * target must be of the class that kind casts to.
 */
public final class ActivityTask implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ActivityTask(int kind, Object target) {
        this(target, kind);
    }

    /**
     * Moves the service's current song to the newest entry of the history playlist: an existing
     * row with the same YouTube id is deleted first, and beyond 100 entries the oldest one is
     * dropped. Every failure is swallowed, so a failed write leaves the history as it was.
     */
    public static void trackHistory(MixerBoxMusicPlayerService service) {
        try {
            MessageStore store = MessageStore.getInstance(service);
            SongItem song = service.currentSong();
            if (song == null) {
                return;
            }
            if (store.isOpen()) {
                Cursor cursor = store.database.rawQuery("SELECT * FROM tableSong WHERE PID=? AND YT_ID=?",
                        new String[]{MessageStore.HISTORY_ID, String.valueOf(song.youtubeId)});
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    store.database.delete("tableSong", "_ID=?", new String[]{cursor.getString(0)});
                }
                cursor.close();
            }
            store.insertSongsNow(MessageStore.HISTORY_ID, Collections.singletonList(song));
            if (store.isOpen()) {
                Cursor count = store.database.rawQuery("SELECT COUNT(*) FROM tableSong WHERE PID=?", new String[]{MessageStore.HISTORY_ID});
                boolean full = count.moveToFirst() && count.getInt(0) > 100;
                count.close();
                if (full) {
                    Cursor oldest = store.database.rawQuery("SELECT * FROM tableSong WHERE PID=? ORDER BY _ID", new String[]{MessageStore.HISTORY_ID});
                    if (oldest.moveToFirst()) {
                        store.database.delete("tableSong", "_ID=?", new String[]{oldest.getString(0)});
                    }
                    oldest.close();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // A comments request failed: the comment list is rebuilt from what it holds.
                EpisodeCommentsFragment.updateItems((EpisodeCommentsFragment) target);
                return;
            case 1:
                // Loading the show's episodes ended with an error: the adapter shows the fragment's
                // items as they are.
                new PlayEpisodeTask((PodcastShowFragment) target, 1).run();
                return;
            case 7: {
                // A pinned episode's comment count changed.
                PodcastFragment.PodcastPagerAdapter pagerAdapter = ((PodcastFragment) target).pagerAdapter;
                if (pagerAdapter != null && pagerAdapter.featuredAdapter != null) {
                    pagerAdapter.featuredAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 15:
                // The comments page starts loading; the load's end hides the bar again.
                ((PostCommentsFragment) target).progressBar.setVisibility(View.VISIBLE);
                return;
            case 8: {
                // The podcast discover page finished loading: its progress bar is hidden.
                PodcastFragment.PodcastPagerAdapter pager = ((PodcastDiscoverCallback) target).listener;
                if (pager.progressBar != null) {
                    pager.progressBar.setVisibility(View.GONE);
                }
                return;
            }
            case 11: {
                // The cued song goes into the play history, on a background thread.
                final MixerBoxMusicPlayerService service = (MixerBoxMusicPlayerService) target;
                new Thread(() -> trackHistory(service)).start();
                return;
            }
            case 12: {
                // Runs after the player window's parameters changed: the player is measured again
                // for its new size.
                WindowMusicService service = (WindowMusicService) target;
                if (service.playerContainer != null) {
                    service.playerContainer.requestLayout();
                }
                return;
            }
            case 16:
                // A forced refresh of the topic feed: the base feed loads again from the start.
                SocialFeedFragment2.loadFeedFromSuper((SocialFeedFragment2) target);
                return;
            case 10:
                // The onboarding search's playlists are in (SearchVectorCallback): its grid lists
                // them and the spinner goes.
                if (target instanceof SearchVectorCallback) {
                    lanmevia.mb32.onboarding.SearchOnboardingActivity activity = ((SearchVectorCallback) target).activity;
                    activity.resultAdapter.playlists = activity.playlistItems;
                    activity.resultAdapter.notifyDataSetChanged();
                    activity.progressBar.setVisibility(View.GONE);
                }
                return;
            case 18:
                // Follow-up work of a finished request; none was given when the target is null.
                if (target != null) {
                    ((Runnable) target).run();
                }
                return;
            default:
                return;
        }
    }
}
