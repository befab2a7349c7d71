/*
 * Holds one deferred action whose meaning depends on taskType, and run() executes it, typically
 * after being posted to a UI thread queue. Each case casts payload to the type that case expects,
 * so a mismatched pair fails with ClassCastException only when run() executes. Cases 0 and 1 use
 * instanceof to accept either of two payload types. Many cases re-push a screen's item list into
 * its adapter or change view visibility, a few show a toast or start a settings request, and case
 * 19 schedules a follow-up task. Any taskType without a case runs the payload itself as a
 * Runnable.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.notifications.LocalNotificationService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

// Runs one of several deferred UI actions on the payload, chosen by taskType.
public final class NotifyRunnable implements Runnable {

    /**
     * The object the selected case works on. The caller must pair it with a taskType whose case
     * casts to its actual type.
     */
    public final Object payload;
    /**
     * Chooses the case in run(); 0 to 24 have cases and any other value falls to default.
     */
    public final int taskType;

    /**
     * Only stores its arguments; nothing is checked or run until run() is called.
     */
    public NotifyRunnable(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final void run() {

        switch (taskType) {
            case 0:
            {
                // The episode page's list is shown again after its sliders resumed (refreshItems).
                if (payload instanceof EpisodeCommentsFragment) {
                    ((EpisodeCommentsFragment) payload).adapter.setItems(((EpisodeCommentsFragment) payload).items);
                    return;
                }
                // Reaching here means the payload was not an EpisodeCommentsFragment, so it must
                // be a ForceEmsDialogFragment or the cast throws.
                ForceEmsDialogFragment o = (ForceEmsDialogFragment) payload;
                // The close view is shown (0 is View.VISIBLE) only when the remote config says the
                // dialog may close; otherwise its visibility is left as it was.
                if (AdConfig.getConfig().getForceEmsDialog().getShouldClose()) {
                    o.binding.closeView.setVisibility(0);
                }
                return;
            }

            case 1:
            {
                // A page of the episode's comments arrived (SocialFeedCallback): the list shows them.
                if (payload instanceof EpisodeCommentsFragment) {
                    EpisodeCommentsFragment.updateItems((EpisodeCommentsFragment) payload);
                    return;
                }
                // The adapter null check covers a dialog whose adapter has not been created yet.
                // This case ends with break instead of return, with the same effect because
                // nothing follows the switch.
                ReactionQueryCallback o = (ReactionQueryCallback) payload;
                ItemAdapter adapter = o.dialog.adapter;
                if (adapter != null) {
                    adapter.setItems(o.dialog.items);
                }
                break;
            }

            case 2:
            {
                VideoSearchCallback o = (VideoSearchCallback) payload;
                // The OK button is enabled only while an item is selected, where -1 means no
                // selection. The list is then refreshed and the progress bar hidden (8 is
                // View.GONE).
                o.fragment.updateOkButton(o.fragment.selectedIndex != -1);
                ItemAdapter adapter = o.fragment.songAdapter;
                if (adapter != null) {
                    adapter.setItems(o.fragment.songItems);
                }
                if (o.fragment.progressBar != null) {
                    o.fragment.progressBar.setVisibility(8);
                }
                return;
            }

            case 3:
            {
                ((PlaylistCommentsCallback) payload).adapter.progressBar.setVisibility(8);
                return;
            }

            case 4:
            {
                ((DiscoverFragment) payload).refreshFeed();
                return;
            }

            case 5:
            {
                PodcastShowFragment o = (PodcastShowFragment) payload;
                o.adapter.setItems(o.items);
                return;
            }

            case 6:
            {
                ((SettingsFragment) payload).switchLayout.performClick();
                return;
            }

            case 7:
            {
                MyPageFragment o = (MyPageFragment) payload;
                MixerBoxUtils.dpToPx(null, 27);
                throw null;
            }

            case 8:
            {
                ((ArtistsListFragment) payload).refreshLayout.setRefreshing(true);
                return;
            }

            case 9:
            {
                PageFragment o = (PageFragment) payload;
                ItemAdapter adapter = o.adapter;
                if (adapter != null) {
                    adapter.setItems(o.items);
                }
                return;
            }

            case 10:
            {
                ((RadioPageCallback) payload).fragment.refreshAdapter();
                return;
            }

            case 11:
            {
                DailyPushFragment o = (DailyPushFragment) payload;
                // Nothing is sent when no tags are selected.
                if (o.selectedTags.size() > 0) {
                    JSONObject s = new JSONObject();
                    for (String settingName : o.selectedTags) {
                        // Keys without a recorded switch state are skipped, so the posted object
                        // can be empty even when selectedTags is not.
                        if (o.switchStates.containsKey(settingName)) {
                            // Each posted value is the inverse of the recorded switch state,
                            // written as a string: a state of true is posted as "false".
                            boolean b = !o.switchStates.get(settingName);
                            try {
                                s.put(settingName, Boolean.toString(b));
                            } catch (JSONException e) {
                                // A failed put is only printed, and the loop goes on with the next
                                // tag.
                                e.printStackTrace();
                            }
                        }
                    }
                    // Builds the endpoint URL for "setUserSettings" and posts the object
                    // asynchronously; the result is handled by SettingsCallback, which receives
                    // the fragment and the application instance.
                    String url = MixerBoxApi.buildUrl("setUserSettings", null);
                    SettingsCallback callback = new SettingsCallback(o, MyApplication.instance);
                    MixerBoxApi.postJsonObjectAsync(url, s, callback);
                }
                return;
            }

            case 12:
            {
                InfoFragment o = (InfoFragment) payload;
                o.adapter.setItems(o.items);
                return;
            }

            case 13:
            {
                ShowEpisodesCallback fragment = (ShowEpisodesCallback) payload;
                if (fragment.fragment.progressView != null) {
                    fragment.fragment.progressView.setVisibility(View.GONE);
                }
                return;
            }

            case 14:
            {
                RadioInfoCallback h = (RadioInfoCallback) payload;
                if (h.radio.getActivity() instanceof MainPage) {
                    ((MainPage)h.radio.getActivity()).showLoading(false);
                }
                return;
            }

            case 15:
            {
                AccountFragment fragment = ((RelatedUsersCallback) payload).fragment;
                if (fragment.adapter != null) {
                    fragment.adapter.setItems(fragment.items);
                }

                // The empty view is shown only when the adapter holds zero items and is hidden
                // otherwise; nothing changes if either view is missing.
                if (fragment.adapter != null && fragment.emptyView != null) {
                    if (fragment.adapter.getCount() > 0) {
                        fragment.emptyView.setVisibility(8);
                    } else {
                        fragment.emptyView.setVisibility(0);
                    }
                }
                break;
            }

            case 16:
            {
                ((PlayerSheet) payload).binding.refreshLayout.setRefreshing(false);
                return;
            }

            case 17:
            {
                SongFragment fragment = (SongFragment) payload;
                // Both containers are made visible before the scroll listener is reattached.
                fragment.listContainer.setVisibility(View.VISIBLE);
                fragment.landscapeWrapper.setVisibility(View.VISIBLE);

                // The listener is reattached only when the fragment is still added, has a listener
                // and is the view model's current fragment, so a page in the background does not
                // receive scroll events.
                if (fragment.isAdded() && fragment.scrollListener != null && fragment.libraryViewModel.getCurrentFragment() == fragment) {
                    fragment.songListView.setOnScrollListener(fragment.scrollListener);
                    fragment.songListView.setOnTouchEndListener(fragment.scrollListener);
                }
                return;
            }

            case 18:
            {
                ((LocalNotificationService) payload).releaseAndStop();
                return;
            }

            case 19:
            {
                ((OnboardingHelper.ShowcaseSequence)payload).active = false;
                // A follow-up is scheduled only when index lies in 0..size-2, that is, when
                // another item follows. With 3 items, index 0 or 1 schedules it and index 2 does
                // not.
                if (((OnboardingHelper.ShowcaseSequence)payload).index < ((OnboardingHelper.ShowcaseSequence)payload).items.size() - 1 && ((OnboardingHelper.ShowcaseSequence)payload).index >= 0) {
                    // The no-argument Handler binds to the current thread's Looper, so this case
                    // must run on a thread that has one.
                    Handler handler = new Handler();
                    Runnable o = new HideProgressTask((OnboardingHelper.ShowcaseSequence) payload, 21);
                    // Posts HideProgressTask with type 21 to run 200 ms later on the same looper.
                    handler.postDelayed(o, 200L);
                }
                return;
            }

            case 20:
            {
                ((PlayerRecommendCallback)payload).service.loadingView.setVisibility(View.VISIBLE);
                ((PlayerRecommendCallback)payload).service.exploreProgress.setVisibility(View.GONE);
                return;
            }

            case 21:
            {
                // Casts the payload to the music service and stops its player.
                WindowMusicService service = (WindowMusicService) payload;
                int value = WindowMusicService.PlayerBinder.TYPE;
                service.stopPlayer();
                return;
            }

            case 22:
            {
                MainPageCallback2 o = (MainPageCallback2) payload;
                // Shows a long toast with the retry message, then queues ActionRunnable3 with type
                // 4 on the progress bar, so it runs after the current UI-thread work.
                MixerBoxUtils.showToastMessage(o.fragment.mainPage, o.fragment.mainPage.getString(R.string.try_again_later), 1);
                o.fragment.progressBar.post(new ActionRunnable3(o.fragment, 4));
                return;
            }

            case 23:
            {
                PostCallback o = (PostCallback) payload;
                o.fragment.progressBar.setVisibility(8);
                MixerBoxUtils.showToastMessage(o.fragment.activity, o.fragment.activity.getResources().getString(R.string.try_again_later), 1);
                return;
            }

            case 24:
            {
                SocialFeedCallback2 o = (SocialFeedCallback2) payload;
                Context context = o.fragment.mainPage;
                MixerBoxUtils.showToastMessage(context, context.getString(R.string.try_again_later), 1);
                return;
            }

            default:
                ((Runnable) payload).run();
                return;
        }
    }
}
