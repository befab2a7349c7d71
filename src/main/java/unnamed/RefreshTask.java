/*
 * A single Runnable that performs one of many small UI or background actions, chosen by kind, with
 * target cast to the type that action needs. A target of the wrong type for its kind throws
 * ClassCastException when run. Any kind not listed here falls to the default branch, which treats
 * target as a NoFansDialogHolder and opens the share action URL.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.HandlerThread;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;

import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.ui.dialogs.fragments.SettingsDialogFragment;
import app.draritra.vlive.ui.main.fragments.RoomFragment;
import app.draritra.vlive.ui.main.fragments.RoomListFragment;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import it.sephiroth.android.library.xtooltip.Tooltip;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.services.DataSyncJobService;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class RefreshTask implements Runnable {

    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2: {
                ContentLoadingProgressBar bar = (ContentLoadingProgressBar) target;
                System.currentTimeMillis();
                bar.setVisibility(View.VISIBLE);
                return;
            }
            // Cases 7 to 10 only pass target to a static method of the fragment class it is cast
            // to.
            case 7:
                BaseFragment.handleLoginError((BaseFragment) target);
                return;
            case 8:
                SettingsDialogFragment.refreshSettings((SettingsDialogFragment) target);
                return;
            case 9:
                RoomFragment.refreshRoom((RoomFragment) target);
                return;
            case 10:
                RoomListFragment.refreshList((RoomListFragment) target);
                return;
            // Quitting stops the HandlerThread's looper, and messages still queued are dropped.
            case 14:
                ((HandlerThread) target).quit();
                return;
            case 19: {
                MainPage.Receiver receiver = (MainPage.Receiver) target;
                MainPage page = receiver.page;
                // Runs only while the hassyncdatafromdb preference is false, so nothing happens
                // once that flag is true.
                if (!PreferenceCache.getBoolean(page, "hassyncdatafromdb", false)) {
                    // When the page says not to sync in-process, the sync goes to
                    // DataSyncJobService through JobScheduler. Otherwise it runs on a new thread
                    // with the MessageQueue instance.
                    if (!page.shouldSyncInProcess()) {
                        MixerBoxUtils.logEvent(page, "BeforeLaunchSyncJobService", null);
                        JobScheduler scheduler = (JobScheduler) page.getApplicationContext()
                                .getSystemService("jobscheduler");
                        ComponentName name = new ComponentName(page, DataSyncJobService.class);
                        // An override deadline of zero lets the scheduler run the job without
                        // waiting for other constraints. Scheduling again with the same job id
                        // replaces the earlier pending job.
                        scheduler.schedule(new JobInfo.Builder(1994, name).setOverrideDeadline(0L).build());
                    } else {
                        MessageQueue manager = MessageQueue.getInstance(page);
                        new Thread(new SyncRunnable(manager, false)).start();
                    }
                }
                return;
            }
            case 20: {
                MainPage.Player player = (MainPage.Player) target;
                // The radio items are copied into a new list, so later changes to radioState.items
                // do not alter the list passed to playSongs.
                player.page.playSongs(null, 0, new ArrayList<>(player.page.radioState.items), true,
                        ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_RADIO, false);
                return;
            }
            case 21: {
                AppCompatActivity activity = ((PlaylistLoadCallback2) target).page;
                MixerBoxUtils.showToast(0, activity, activity.getResources().getString(R.string.done));
                return;
            }
            case 22: {
                MixedGridAdapter.CommentFieldHolder holder = (MixedGridAdapter.CommentFieldHolder) target;
                holder.sendButton.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the progress view's space in the layout, so the row does not
                // shift when the send button comes back.
                holder.sendingProgress.setVisibility(View.INVISIBLE);
                return;
            }
            case 23: {
                NativeAdLoader.LoaderConfig entry = ((InterstitialAdManager) target).nativeFullAd.state;
                // The loaded flag is cleared before reloading; with no state or no loader, nothing
                // is reloaded.
                if (entry != null) {
                    entry.loaded = false;
                    MaxNativeAdLoader loader = entry.loader;
                    if (loader != null) {
                        loader.loadAd(entry.adView);
                    }
                }
                return;
            }
            case 24: {
                PodcastEpisode promoter = (PodcastEpisode) target;
                // Builds a tooltip anchored to the episode row's download button, with the fixed
                // text, the alt style and hide and show listeners. It then shows the tooltip to
                // the left of the button.
                Tooltip.b builder = new Tooltip.b(promoter.page);
                builder.a(promoter.holder.downloadButton, 0, 0);
                builder.c = "Free Download!";
                builder.k = true;
                builder.h = true;
                builder.d(R.style.ToolTipAltStyle);
                builder.b(new TooltipAction(6));
                Tooltip tooltip = builder.c();
                tooltip.M = new TooltipHideListener(promoter);
                tooltip.L = new TooltipShownListener(promoter);
                tooltip.e(promoter.holder.downloadButton, Tooltip.c.LEFT);
                return;
            }
            case 25: {
                PodcastEpisode episode = ((PodcastEpisodeCallback) target).episode;
                // The show id the lookup found opens its page, by id as a click on the row does.
                episode.page.openPodcastShow(episode.showId, PodcastShowFragment.PodcastSourceType.MB_ID, episode.redirectFrom, false, -1);
                return;
            }
            case 26:
                DeferredUpdate.execute((DeferredUpdate) target);
                return;
            case 27: {
                RetryTask.RequestHandler handler = ((RetryTask) target).handler;
                Context context = handler.context;
                // The loading indicator is hidden only when the handler's context is a MainPage,
                // but the try-again toast is shown for any context.
                if (context instanceof MainPage) {
                    ((MainPage) context).setLoadingVisible(false);
                }
                Context context1 = handler.context;
                MixerBoxUtils.showToast(0, context1, context1.getResources().getString(R.string.try_again_later));
                return;
            }
            case 28: {
                MainPage page = ((ContinueItem) target).mainPage;
                page.refreshPage();
                page.refreshState();
                return;
            }
            default:
                MixerBoxUtils.openActionUrl(((NoFansDialogHolder) target).mainPage, "mbappaction://share/");
                return;
        }
    }

    /**
     * The argument order is target then kind, the reverse of the field order.
     */
    public RefreshTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
