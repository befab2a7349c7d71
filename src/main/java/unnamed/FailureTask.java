/*
 * Runs one of many small UI or background actions, picked by an integer action code and applied to
 * a target object whose type depends on that code. run() casts the target to the type its code
 * expects and calls into it, so a code paired with the wrong kind of target fails with
 * ClassCastException. Code 11 and every code without its own case share the default branch.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.draritra.vlive.onboarding.OnboardingFragment;
import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.ui.dialogs.fragments.SearchUserDialogFragment;
import app.draritra.vlive.ui.main.fragments.MainFragment;

import it.sephiroth.android.library.xtooltip.Tooltip;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;
import org.xbill.DNS.SimpleResolver;
import org.xbill.DNS.TXTRecord;

public final class FailureTask implements Runnable {
    /**
     * Selects the branch in run(); each value fixes which type target must be.
     */
    public final int actionId;
    /**
     * Receiver of the action; its runtime class must match what the branch for actionId casts to.
     */
    public final Object target;

    public FailureTask(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (actionId) {
            case 0:
                ((androidx.appcompat.widget.Toolbar) target).collapseActionView();
                break;
            case 2:
                OnboardingFragment.finishOnboarding((OnboardingFragment) target);
                break;
            case 3:
                ((BaseFragment) target).loginToServer();
                break;
            case 4:
                SearchUserDialogFragment.stopRefreshing((SearchUserDialogFragment) target);
                break;
            case 5:
                ((MainFragment) target).login();
                break;
            // Code 11 and every unlisted code land here, so target must then be a PlaylistFragment
            // whose refresh spinner is stopped.
            case 11:
            default:
                ((PlaylistFragment) target).refreshLayout.setRefreshing(false);
                break;
            case 15:
                PlaylistLoadCallback playlistLoadCallback = (PlaylistLoadCallback) target;
                MainPage mainPage = playlistLoadCallback.page;
                // Starts the page's current playlist from its first song (index 0) with the
                // playlist play type.
                mainPage.playSongs(mainPage.currentPlaylist, 0, mainPage.playlistSongs, true, ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST, false);
                // Runs after playSongs so the player views show the playlist just started.
                playlistLoadCallback.page.updatePlayerViews();
                break;
            case 17:
                MainPageRequestCallback.showRetryToast((MainPageRequestCallback) target);
                break;
            case 18:
                MixerBox mixerBox = (MixerBox) target;
                Bundle extras = MixerBox.intentExtras;
                mixerBox.getClass();
                try {
                    // Queries DNS record type 16, the standard TXT type, for the fixed name,
                    // through a resolver pinned to one server instead of the system one.
                    Lookup lookup = new Lookup("ytplayer.android.player.example", 16);
                    lookup.setResolver(new SimpleResolver("8.8.8.8"));
                    // The first string of each record is stored under the playerurl preference;
                    // with several records the last one written stays.
                    for (Record record : lookup.run()) {
                        PreferenceCache.putString(mixerBox.getApplication(), "playerurl", (String) ((TXTRecord) record).getStrings().get(0));
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 19:
                PodcastEpisode podcastEpisode = (PodcastEpisode) target;
                // Builds a tooltip on the episode's page anchored to the play button, with the
                // text and style set below, and shows it beneath that button with a
                // TooltipCallback for the episode attached.
                Tooltip.b builder = new Tooltip.b(podcastEpisode.page);
                PodcastEpisode.EpisodeViewHolder playlistHolder = podcastEpisode.holder;
                builder.a(playlistHolder.playButton, 0, 10);
                builder.c = "Click to play!";
                builder.k = true;
                builder.h = true;
                builder.d(R.style.ToolTipAltStyle);
                builder.b(new TooltipAction(6));
                Tooltip tooltip = builder.c();
                tooltip.L = new TooltipCallback(podcastEpisode);
                tooltip.e(playlistHolder.playButton, Tooltip.c.BOTTOM);
                break;
            case 20:
                lanmevia.mb32.player.WindowMusicService musicService = (lanmevia.mb32.player.WindowMusicService) target;
                int count = musicService.playCount;
                // Only every eighth count dispatches event 5 on the default EventBus: 16
                // dispatches, 17 does not, and 0 also dispatches.
                if (count % 8 == 0) {
                    StringBuilderFactory.dispatchEvent(5, EventBus.getDefault());
                    return;
                }
                return;
            case 21:
                FeedCallback.refreshCounters((FeedCallback) target);
                break;
            case 22:
                NoFansDialogHolder noFansDialogHolder = (NoFansDialogHolder) target;
                MainPage page = noFansDialogHolder.mainPage;
                // Dialogs are dismissed before the page is refreshed.
                page.dismissDialogs();
                page.refreshPage();
                break;
            case 23:
                CommentFieldItem commentFieldItem = (CommentFieldItem) target;
                MixerBoxUtils.showToastMessage(commentFieldItem.activity, commentFieldItem.activity.getString(R.string.try_again_later), 1);
                // After a failed send the send button shows again (0 is VISIBLE) and the progress
                // bar hides but keeps its space (4 is INVISIBLE).
                commentFieldItem.holder.sendButton.setVisibility(0);
                commentFieldItem.holder.progressBar.setVisibility(4);
                break;
            case 24:
                ReplaceVideoCallback.callShowTryAgainToast((ReplaceVideoCallback) target);
                break;
            case 25:
                RecommendFragment recommendFragment = (RecommendFragment) target;
                // Hands the stored genre items to the adapter, then takes the progress bar out of
                // the layout (8 is GONE).
                recommendFragment.genreAdapter.setItems(recommendFragment.genreItems);
                recommendFragment.genrePageView.findViewById(app.draritra.R.id.progress_bar).setVisibility(8);
                break;
            case 26:
                EpisodeCommentsFragment episodeCommentsFragment = (EpisodeCommentsFragment) target;
                episodeCommentsFragment.adapter.setItems(episodeCommentsFragment.items);
                break;
            case 27:
                RssShowPageCallback.hideProgress((RssShowPageCallback) target);
                break;
            case 28:
                // throwOnFailure rethrows the exception when target is a failed Kotlin Result;
                // either way this branch never returns normally.
                kotlin.ResultKt.throwOnFailure(target);
                throw null;
        }
    }
}
