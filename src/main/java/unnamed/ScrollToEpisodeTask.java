/*
 * A single Runnable that carries out one of twenty-five small deferred actions on the target
 * passed to it, chosen by the opcode fixed at construction. run casts target to the type that
 * opcode expects and then acts on it. Most actions touch views: hiding progress bars, stopping
 * refresh spinners or refreshing adapters. Others fill in an onboarding screen from its login
 * config, or drive player, window and notification services. Instances are built with a target and
 * an opcode and are then posted to a Handler or View. The constructor checks nothing, so a target
 * whose type does not match the opcode fails with a ClassCastException only when run is called.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.notifications.LocalNotificationService;
import lanmevia.mb32.onboarding.OnBoardingActivity;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.PlaybackSource;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.receivers.ScreenReceiver;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ScrollToEpisodeTask implements Runnable {
    /**
     * Values 0 to 23 each have their own branch; any other value falls to the default branch,
     * which treats target as a PostCommentsFragment.
     */
    public final int opcode;
    /**
     * Untyped on purpose of sharing one class across actions; each branch casts it to the one type
     * it needs.
     */
    public final Object target;

    @Override
    public final void run() {
        int opcode = this.opcode;
        Object target = this.target;
        switch (opcode) {
            case 0: {
                View view = ((ReplaceSongDialog)target).progressBar;
                if (view != null) {
                    // 8 is View.GONE, so the bar stops taking layout space; a progress bar not yet
                    // created is skipped.
                    view.setVisibility(8);
                }
                return;
            }
            case 1:
                DeferredUpdate.execute((DeferredUpdate)target);
                return;
            case 2: {
                CommentsFragment2 commentsFragment = ((PlaylistCommentsCallback)target).adapter;
                // Shows the empty hint only when the comment list has no items, and hides it
                // otherwise, so the hint matches the data after every change.
                if (commentsFragment.commentItems.isEmpty()) {
                    commentsFragment.emptyHint.setVisibility(0);
                } else {
                    commentsFragment.emptyHint.setVisibility(8);
                }
                return;
            }
            case 3:
                ((ArtistsCallback)target).listener.fragment.refreshLayout.setRefreshing(false);
                return;
            case 4: {
                // The adapter may not exist yet, in which case nothing is refreshed.
                BaseAdapter adapter = ((EpisodeCommentsFragment)target).adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 5:
                ((DeleteListener)target).reset3();
                return;
            case 6: {
                MbNowSearchFragment fragment = (MbNowSearchFragment)target;
                int default_VALUE = MbNowSearchFragment.DEFAULT_VALUE;
                // Throws NullPointerException if the target is null, before binding is read.
                kotlin.jvm.internal.Intrinsics.checkNotNull(fragment, "");
                WebViewBinding binding = fragment.binding;
                // Both reads of binding must be non-null to reach the return; otherwise
                // throwUninitializedProperty raises UninitializedPropertyAccessException, and the
                // throw null after it is never reached.
                if (binding != null) {
                    binding.swipeRefresh.setRefreshing(false);
                    WebViewBinding binding1 = fragment.binding;
                    if (binding1 != null) {
                        // The spinner is stopped before the page reload starts.
                        binding1.webView.reload();
                        return;
                    }
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            case 7: {
                PodcastShowFragment fragment = (PodcastShowFragment)target;
                // Posting to the list view queues the click runnable behind work already waiting
                // on that view's message queue, rather than running it now.
                fragment.listView.post(new ListItemClickRunnable(fragment));
                return;
            }
            case 8:
                ((MainPage)((SongClickListener)target).controller.activity).refreshQueue();
                return;
            case 9:
                ((RadioPageCallback)target).fragment.refreshAdapter();
                return;
            case 10:
                ((PageFragment)target).bottomProgressBar.setVisibility(8);
                return;
            case 11: {
                InfoFragment fragment = (InfoFragment)target;
                int initMarker = InfoFragment.INIT_MARKER;
                // Hands the fragment's current items to its adapter again so the list shows them.
                fragment.adapter.setItems(fragment.items);
                return;
            }
            case 12: {
                // loadingView may be null, in which case nothing is hidden.
                View view = ((ShowEpisodesCallback)target).fragment.loadingView;
                if (view != null) {
                    view.setVisibility(8);
                }
                return;
            }
            case 13: {
                PodcastFragment fragment = (PodcastFragment)target;
                PodcastFragment.PodcastPagerAdapter pagerAdapter = fragment.pagerAdapter;
                if (pagerAdapter != null) {
                    // Toolbar and items are refreshed first; pagerAdapter is then read and
                    // null-checked again before its list adapter is notified.
                    pagerAdapter.activity.updateToolbar();
                    pagerAdapter.refreshItems();
                }
                PodcastFragment.PodcastPagerAdapter pagerAdapter2 = fragment.pagerAdapter;
                if (pagerAdapter2 != null) {
                    pagerAdapter2.listAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 14: {
                RadioInfoCallback callback = (RadioInfoCallback)target;
                callback.getClass();
                int default_MODE = RadioStationFragment.DEFAULT_MODE;
                RadioStationFragment fragment = callback.radio;
                // Header views are only filled while the fragment is attached to an activity; the
                // adapter update and progress handling below run either way.
                if (fragment.getActivity() != null) {
                    ImageView thumbnail = (ImageView)fragment.rootView.findViewById(R.id.iv_header_playlist_thumbnail);
                    TextView mainText = (TextView)fragment.rootView.findViewById(R.id.tv_header_playlist_maintext);
                    TextView subText = (TextView)fragment.rootView.findViewById(R.id.tv_header_playlist_subtext);
                    mainText.setText(fragment.radioTitle);
                    subText.setText(fragment.subtitle);
                    // fragment.title is used as an image URL; when it is empty, the bundled logo
                    // drawable is shown instead, with the same rounding and transparent
                    // background.
                    if (TextUtils.isEmpty(fragment.title)) {
                        ImageLoader.loadResourceRounded(fragment.getActivity(), R.drawable.mb_logo_thumbnail_black, thumbnail, 4, fragment.getActivity().getResources().getColor(R.color.transparent), 0, -1);
                    } else {
                        ImageLoader.loadUrlRounded(fragment.getActivity(), fragment.title, thumbnail, 4, fragment.getActivity().getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_CAROUSEL_THUMBNAIL.ordinal());
                    }
                    fragment.rootView.findViewById(R.id.ll_header_playlist_control_panel).setVisibility(0);
                    fragment.rootView.findViewById(R.id.ll_header_playlist_control_buttons_panel).setBackgroundColor(ThemeManager.getActionBarColor(fragment.getActivity()));
                    fragment.rootView.findViewById(R.id.btn_header_playlist_multi_function).setVisibility(8);
                    View playButton = fragment.rootView.findViewById(R.id.btn_header_playlist_play);
                    // The click listener is set before any automatic click, so the posted click in
                    // the autoPlay case reaches it on a later pass of the main loop.
                    playButton.setOnClickListener(new ClickDispatcher4(fragment, 22));
                    if (fragment.autoPlay) {
                        playButton.post(new PerformClickRunnable(playButton));
                    }
                }
                fragment.adapter.setItems(fragment.items);
                // Only a MainPage host has the progress indicator to hide; other hosts skip it.
                if (fragment.getActivity() instanceof MainPage) {
                    ((MainPage)fragment.getActivity()).setProgressVisible(false);
                    return;
                }
                return;
            }
            case 15: {
                SongFragment fragment = (SongFragment)target;
                // Refresh is disabled as well as stopped, so the user cannot pull to refresh
                // again.
                fragment.swipeRefreshLayout.setRefreshing(false);
                fragment.swipeRefreshLayout.setEnabled(false);
                return;
            }
            case 16: {
                VectorFragment vectorFragment = (VectorFragment)target;
                int initMarker = VectorFragment.ZERO;
                vectorFragment.adapter.setItems(vectorFragment.items);
                return;
            }
            case 17: {
                LocalNotificationService service = (LocalNotificationService)target;
                int default_VALUE2 = LocalNotificationService.DEFAULT_VALUE;
                service.releaseAndStop();
                return;
            }
            case 18: {
                OnBoardingActivity activity = (OnBoardingActivity)target;
                int initMarker = OnBoardingActivity.INIT_MARKER;
                // The general UI settings are applied first, and the config-driven overrides below
                // then take precedence over them.
                activity.applyUiSettings();
                // Each text from loginConfig replaces the layout's text only when it is non-empty;
                // the hint alone falls back to a string resource.
                if (!"".equals(activity.loginConfig.getTitle())) {
                    activity.binding.titleText.setText(activity.loginConfig.getTitle());
                }
                activity.binding.titleText.setTextSize(activity.loginConfig.getTitleSize());
                if (!"".equals(activity.loginConfig.getEditTextHint())) {
                    activity.binding.emailInput.setHint(activity.loginConfig.getEditTextHint());
                } else {
                    activity.binding.emailInput.setHint(activity.getString(R.string.ex) + "");
                }
                boolean b = "".equals(activity.loginConfig.getContent());
                if (!b) {
                    activity.binding.contentText.setText(activity.loginConfig.getContent());
                }
                if (!"".equals(activity.loginConfig.getButtonText())) {
                    activity.binding.continueButton.setText(activity.loginConfig.getButtonText());
                }
                ((ConstraintLayout.LayoutParams)activity.binding.titleText.getLayoutParams()).topMargin = (int)(MixerBoxUtils.getScreenHeight(activity) * 0.05);
                if (activity.loginConfig.getUISetting().getShouldShowLogo()) {
                    String countryCode = MixerBoxUtils.getCountryCode(activity);
                    // The logo is a drawable named after the country code; an identifier of 0
                    // means no such drawable exists, and the logo then stays as it was.
                    int identifier = activity.getResources().getIdentifier(TextColorHelper.concat("", countryCode), "drawable", activity.getPackageName());
                    if (identifier != 0) {
                        Drawable drawable = ContextCompat.getDrawable(activity, identifier);
                        if (drawable != null) {
                            if (!activity.loginConfig.getUISetting().getBackgroundImg().contains("1") && !countryCode.contains("")) {
                                activity.binding.logoImage.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                            } else {
                                activity.binding.logoImage.setColorFilter(ContextCompat.getColor(activity, R.color.onboarding_email_login_bg), PorterDuff.Mode.SRC_ATOP);
                            }
                            activity.binding.logoImage.setVisibility(0);
                            activity.binding.logoImage.setImageDrawable(drawable);
                        }
                    }
                }
                // INVISIBLE (4) hides the picker text but keeps its space; the continue button
                // takes over the picker label and the icon is shown.
                if (activity.loginConfig.getUISetting().getChangeAccountPickerType()) {
                    activity.binding.accountPickerText.setVisibility(4);
                    activity.binding.continueButton.setText(activity.getString(R.string.pick_account));
                    activity.binding.accountPickerIcon.setVisibility(0);
                }
                // "black" is matched first and maps to fixed colours; any other non-empty value is
                // looked up as a drawable name and applied only if it resolves.
                if ("black".equals(activity.loginConfig.getUISetting().getBackgroundImg())) {
                    activity.binding.rootLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.onboarding_bg));
                    activity.binding.titleText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    activity.binding.contentText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    activity.binding.emailInput.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_onboarding_email_et_black));
                    activity.binding.emailInput.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    activity.binding.accountPickerText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                } else if (!"".equals(activity.loginConfig.getUISetting().getBackgroundImg())) {
                    int identifier2 = activity.getResources().getIdentifier(activity.loginConfig.getUISetting().getBackgroundImg(), "drawable", activity.getPackageName());
                    if (identifier2 != 0) {
                        Drawable drawable2 = ContextCompat.getDrawable(activity, identifier2);
                        if (drawable2 != null) {
                            activity.binding.rootLayout.setBackground(drawable2);
                            activity.binding.titleText.setTextColor(-1);
                            activity.binding.contentText.setTextColor(ContextCompat.getColor(activity, R.color.onboarding_hint));
                            activity.binding.alreadyHaveAccountText.setTextColor(ContextCompat.getColor(activity, R.color.onboarding_already));
                            activity.binding.loginText.setTextColor(ContextCompat.getColor(activity, R.color.onboarding_already));
                            activity.binding.footerText.setTextColor(ContextCompat.getColor(activity, R.color.white));
                            activity.binding.emailInput.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_onboarding_email_et_white));
                            activity.binding.dividerLeft.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                            activity.binding.dividerRight.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                        }
                    }
                }
                if (activity.loginConfig.getAutoShowAccountPicker()) {
                    // new Handler() binds to the calling thread's looper, so the follow-up action
                    // runs on that thread half a second later.
                    new Handler().postDelayed(new HideProgressTask(activity, 20), 500L);
                }
                if (activity.loginConfig.getAccountPickerEnable()) {
                    // fromHtml renders any markup in the picker string instead of showing it
                    // literally.
                    activity.binding.accountPickerText.setText(Html.fromHtml("" + activity.getString(R.string.pick_account) + ""));
                } else {
                    activity.binding.accountPickerText.setVisibility(4);
                }
                activity.binding.emailInput.setOnFocusChangeListener(new FocusChangeListener2(activity, 1));
                activity.binding.emailInput.setOnEditorActionListener(new EditorActionDispatcher(activity, 1));
                // The continue button starts enabled only when the account-picker type change is
                // on.
                activity.binding.continueButton.setEnabled(activity.loginConfig.getUISetting().getChangeAccountPickerType());
                activity.binding.emailInput.addTextChangedListener(new OnBoardingTextWatcher(activity));
                activity.binding.continueButton.setOnClickListener(new ClickDispatcher2(activity, 22));
                activity.binding.alreadyHaveAccountText.setOnClickListener(activity.alreadyHaveAccountClick);
                activity.binding.alreadyHaveAccountArea.setOnClickListener(activity.alreadyHaveAccountClick);
                // "Log in" ends the "already have an account?" line and does what the rest of the line does.
                activity.binding.loginText.setOnClickListener(activity.alreadyHaveAccountClick);
                activity.binding.helpButton.setOnClickListener(new ClickHandler3(activity, 27));
                activity.binding.skipButton.setOnClickListener(new ClickDispatcher4(activity, 26));
                activity.binding.accountPickerText.setOnClickListener(new OnBoardingClickListener(activity, 1));
                activity.binding.backButton.setOnClickListener(new ClickDispatcher3(activity, 18));
                activity.focusEmailInput();
                // getInt returns 0 when the key is missing, so localPushType is 0 both with no
                // extras and with extras lacking that key.
                Bundle extras = activity.getIntent().getExtras();
                boolean fromNotification = false;
                int localPushType;
                if (extras != null) {
                    localPushType = extras.getInt("localPushType");
                    fromNotification = extras.getBoolean("isFromNotification", false);
                } else {
                    localPushType = 0;
                }
                // A launch from a notification with push type 1 shows skip at once; otherwise
                // canShowSkip schedules it after showSkipDelay seconds (3 gives 3000 ms) and
                // returns before the hide, and with neither the button is hidden.
                if (fromNotification && localPushType == 1) {
                    activity.binding.skipButton.setVisibility(0);
                } else {
                    if (activity.loginConfig.getCanShowSkip()) {
                        new Handler().postDelayed(new TaskRunnable2(activity, 9), activity.loginConfig.getShowSkipDelay() * 1000L);
                        return;
                    }
                    activity.binding.skipButton.setVisibility(8);
                }
                return;
            }
            case 19: {
                OnboardingHelper helper = (OnboardingHelper)target;
                MainPage page = helper.mainPage;
                View view2 = page.findViewById(R.id.menu_search);
                View actionView = page.optionsMenu.findItem(R.id.menu_search).getActionView();
                // The two showcase steps, a spotlight on the search view and a showcase on its
                // action view, are added only when content is limited; showNext runs either way.
                if (AdConfig.getInstance().getContentLimited()) {
                    OnboardingHelper.ShowcaseSequence sequence = helper.sequence;
                    sequence.items.add(new OnboardingHelper.ShowcaseItem(view2, page.getResources().getString(R.string.onboarding_text1), OnboardingHelper.ShowcaseType.SPOTLIGHT));
                    OnboardingHelper.ShowcaseSequence sequence2 = helper.sequence;
                    sequence2.items.add(new OnboardingHelper.ShowcaseItem(actionView, page.getResources().getString(R.string.onboarding_text2), OnboardingHelper.ShowcaseType.SHOWCASE));
                }
                helper.sequence.showNext();
                return;
            }
            case 20: {
                MixerBoxMusicPlayerService service2 = (MixerBoxMusicPlayerService)target;
                int initMarker = MixerBoxMusicPlayerService.ZERO_PLACEHOLDER;
                // While the window player is the current source and a media session exists, the
                // metadata shows the queued song's name with a fixed note string; any exception,
                // such as an index out of range, is swallowed.
                if (service2.currentService() == service2.windowConnectionState && service2.mediaSession != null) {
                    try {
                        SongItem songItem = service2.songQueue.get(service2.currentIndex);
                        service2.updateMediaMetadata(songItem.getName(), service2.getApplicationContext().getResources().getString(R.string.player_note_str_2), 0L, songItem.thumbnailUrl);
                    } catch (final Exception ex) {}
                }
                if (service2.currentService() != null) {
                    final PlaybackSource source = service2.currentService();
                    final WindowMusicService.PlayerBinder holder = service2.windowConnectionState;
                    if (source == holder) {
                        holder.windowService.lockScreenShown = false;
                    }
                }
                // The lock-screen overlay logic runs only when a mini player exists and the
                // "turnonlockscreen" preference is on (default off).
                if (service2.miniPlayer != null && PreferenceCache.getBoolean(service2, "turnonlockscreen", false)) {
                    // The overlay is added only if it is not already showing and debugMode is on;
                    // the window player is hidden first.
                    if (!service2.miniPlayer.showing && MyApplication.debugMode) {
                        if (service2.isWindowPlayerActive()) {
                            service2.windowConnectionState.windowService.hidePlayerWindow(false);
                        }
                        final LockScreenView lockScreen = service2.miniPlayer;
                        if (OverlayPermissionHelper.canDrawOverlays(lockScreen.context)) {
                            // Width and height -1 are MATCH_PARENT, so the overlay covers the
                            // whole screen.
                            final WindowManager.LayoutParams windowManagerParams = new WindowManager.LayoutParams(-1, -1, 0, 0, OverlayPermissionHelper.getLegacyOverlayType(), 138938112, 1);
                            lockScreen.portraitTimeArea.post(lockScreen.clockTicker);
                            final View rootView = lockScreen.rootView;
                            rootView.setSystemUiVisibility(5122);
                            // The root view's Boolean tag marks it as added, so addView is not
                            // called twice for the same view.
                            if (!(Boolean)rootView.getTag()) {
                                rootView.setTag(Boolean.TRUE);
                                lockScreen.windowManager.addView(rootView, windowManagerParams);
                                lockScreen.showing = true;
                            }
                        }
                    }
                    final LockScreenView lockScreen = service2.miniPlayer;
                    final Runnable clockTicker = lockScreen.clockTicker;
                    lockScreen.portraitTimeArea.removeCallbacks(clockTicker);
                }
                if (service2.windowConnectionState != null && service2.currentService() == service2.windowConnectionState) {
                    // With enablebackgroundplayv2 at 2 (its default), the window is only hidden
                    // and playback is left untouched.
                    if (PreferenceCache.getInt(2, service2, "enablebackgroundplayv2") == 2) {
                        if (service2.isWindowPlayerActive()) {
                            service2.windowConnectionState.windowService.hidePlayerWindow(true);
                        }
                        return;
                    }
                    final WindowMusicService windowService = service2.windowConnectionState.windowService;
                    windowService.shouldResume = false;
                    // Only playerState 1 or 3 leads to the mute-and-pause path below.
                    final int state = windowService.playerState;
                    int n;
                    if (state != 3 && state != 1) {
                        n = 0;
                    } else {
                        n = 1;
                    }
                    if (n != 0) {
                        // Stream 3 is AudioManager.STREAM_MUSIC; its volume is saved in
                        // savedVolume before being set to 0, then the window is hidden, playback
                        // paused and wasScreenOn set.
                        final AudioManager audioManager = (AudioManager)service2.getSystemService("audio");
                        if (audioManager != null) {
                            service2.savedVolume = audioManager.getStreamVolume(3);
                            audioManager.setStreamVolume(3, 0, 0);
                        }
                        service2.windowConnectionState.windowService.hidePlayerWindow(true);
                        service2.pausePlayback();
                        ScreenReceiver.wasScreenOn = true;
                        return;
                    }
                    // Below API 26 any other state clears wasScreenOn; on API 26 and up it is left
                    // unchanged.
                    if (Build.VERSION.SDK_INT < 26) {
                        ScreenReceiver.wasScreenOn = false;
                        return;
                    }
                }
                return;
            }
            case 21: {
                WindowMusicService service3 = (WindowMusicService)target;
                WebView webView = service3.webView;
                ScriptResultCallback callback3 = new ScriptResultCallback(service3, 1);
                kotlin.jvm.internal.Intrinsics.checkNotNull(webView, "webView");
                // The script returns ytPlayer.getDuration() when ytPlayer is set; with no value,
                // evaluateJavascript passes the string "null" to the callback.
                webView.evaluateJavascript(" \n    (function() {\n    if(ytPlayer){\n        return ytPlayer.getDuration();\n        } \n    })();\n", callback3);
                return;
            }
            case 22: {
                SocialPostFragment fragment = ((MainPageCallback2)target).fragment;
                // Shows a long toast, then posts a follow-up action to the progress bar's queue.
                MixerBoxUtils.showToastMessage(fragment.mainPage, fragment.mainPage.getString(R.string.try_again_later), 1);
                fragment.progressBar.post(new ActionRunnable3(fragment, 4));
                return;
            }
            case 23: {
                WidgetUpdater fragment = ((PostCallback)target).fragment;
                // The progress bar is hidden before the retry toast appears.
                fragment.progressBar.setVisibility(8);
                MixerBoxUtils.showToastMessage(fragment.activity, fragment.activity.getResources().getString(R.string.try_again_later), 1);
                return;
            }
            default:
                ((PostCommentsFragment)target).progressBar.setVisibility(8);
        }
    }

    /**
     * Arguments come target first, then opcode; nothing is validated until run.
     */
    public ScrollToEpisodeTask(Object view, int n) {
        this.opcode = n;
        this.target = view;
    }
}
