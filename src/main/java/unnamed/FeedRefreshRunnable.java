/*
 * Runs one of two deferred UI actions, chosen by an integer kind, on four untyped slots fixed at
 * construction. Kind 0 hands a RoomListFragment and three strings to its event dialog. Any other
 * kind reads the slots as a context, post id, show id and guid. It then shows a sent toast, bumps
 * the comment count of matching podcast episodes in the visible lists, and opens or reuses a
 * podcast show page for the guid. Callers must pass objects of the types each branch casts to.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.draritra.vlive.ui.main.fragments.RoomListFragment;

import java.util.Iterator;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class FeedRefreshRunnable implements Runnable {
    /**
     * 0 routes to the room-list event dialog; every other value runs the episode-comment branch.
     */
    public final int kind;
    public final Object fourth;
    public final Object second;
    public final Object third;
    public final Object zero;

    /**
     * Slots are cast by position, and in both branches the casts sit outside any try, so a slot of
     * the wrong type makes run throw ClassCastException.
     */
    public FeedRefreshRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.zero = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object zero = this.zero;
        switch (kind) {
            case 0:
                RoomListFragment.runEventDialog((RoomListFragment) zero, (String) second, (String) third, (String) fourth);
                return;
            default:
                Context context = (Context) zero;
                String postId = (String) second;
                String showId = (String) third;
                String guid = (String) fourth;
                try {
                    MixerBoxUtils.showToast(1, context, context.getResources().getString(R.string.episode_msg_sent));
                    // Only a MainPage context gets the list updates and navigation; any other
                    // context just sees the toast.
                    if (context instanceof MainPage) {
                        MainPage mainPage = (MainPage) context;
                        Fragment current = mainPage.pageNavigator.getCurrentFragment();
                        // Every episode in the show page whose postId matches is incremented, so
                        // duplicates each get one more; afterwards the same list is handed back to
                        // the adapter.
                        if (current instanceof PodcastShowFragment) {
                            PodcastShowFragment podcastShowFragment = (PodcastShowFragment) current;
                            Iterator<ListItem> it = podcastShowFragment.items.iterator();
                            while (it.hasNext()) {
                                ListItem item = it.next();
                                if (item instanceof PodcastEpisode) {
                                    PodcastEpisode episode = (PodcastEpisode) item;
                                    if (postId.equals(episode.postId)) {
                                        episode.incrementCommentCount();
                                    }
                                }
                            }
                            podcastShowFragment.adapter.setItems(podcastShowFragment.items);
                        }
                        // This is a separate if rather than an else, so the current fragment is
                        // updated by whichever of the two types it is.
                        if (current instanceof VectorFragment) {
                            VectorFragment vectorFragment = (VectorFragment) current;
                            Iterator<ListItem> it2 = vectorFragment.items.iterator();
                            while (it2.hasNext()) {
                                ListItem item2 = it2.next();
                                if (item2 instanceof PodcastEpisode) {
                                    PodcastEpisode episode2 = (PodcastEpisode) item2;
                                    if (postId.equals(episode2.postId)) {
                                        episode2.incrementCommentCount();
                                    }
                                }
                            }
                            vectorFragment.adapter.setItems(vectorFragment.items);
                        }
                        // If the visible show page already shows showId, it maps the guid in
                        // place. Otherwise, when the fragment is of another type or shows a
                        // different show, the player is closed and a new show page is pushed with
                        // the guid pending.
                        if ((current instanceof PodcastShowFragment) && ((PodcastShowFragment) current).mbShowId.equals(showId)) {
                            ((PodcastShowFragment) current).redirectFrom = "commentPrompt";
                            ((PodcastShowFragment) current).requestGuidMapping(context, guid, false);
                        } else {
                            mainPage.closePlayer();
                            PodcastShowFragment showFragment = new PodcastShowFragment();
                            showFragment.podcastId = showId;
                            // sourceType is stored as the enum's ordinal, so reordering
                            // PodcastSourceType changes the value stored here.
                            showFragment.sourceType = PodcastShowFragment.PodcastSourceType.MB_GUID.ordinal();
                            showFragment.redirectFrom = "commentPrompt";
                            showFragment.pendingGuid = guid;
                            mainPage.pushFragment(showFragment);
                        }
                        // The comments panel is touched only if it exists and is attached; its
                        // episode objects are incremented, but its adapter is not re-set here.
                        if (((MainPage) context).episodeCommentsFragment != null && ((MainPage) context).episodeCommentsFragment.isAdded()) {
                            Iterator<ListItem> it3 = ((MainPage) context).episodeCommentsFragment.adapter.items.iterator();
                            while (it3.hasNext()) {
                                ListItem item3 = it3.next();
                                if (item3 instanceof PodcastEpisode) {
                                    PodcastEpisode episode3 = (PodcastEpisode) item3;
                                    if (postId.equals(episode3.postId)) {
                                        episode3.incrementCommentCount();
                                    }
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
