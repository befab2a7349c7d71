package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.room.AutoCloser;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorStatement;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.ConstraintTrackingWorkerKt;

import app.draritra.vlive.onboarding.OnboardingFragment;
import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.ui.dialogs.fragments.SettingsDialogFragment;
import app.draritra.vlive.ui.main.fragments.RoomFragment;
import app.draritra.vlive.ui.main.fragments.RoomListFragment;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.LoginBridge;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.MainPage$PageCallback;
import lanmevia.mb32.MixerBox;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.account.MbIdConnectActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * One Runnable shared by unrelated callbacks. The type picks the action, and target must be an
 * instance of the class that case casts to, or the cast throws ClassCastException.
 */
public final class FullNativeLoadTask implements Runnable {
    public final int type;
    public final Object target;

    // Runs the action selected by type against target.
    @Override
    public final void run() {
        int i = this.type;
        switch (i) {
            case 0:
                AutoCloser autoCloser = (AutoCloser) this.target;
                int autoCloserValue = AutoCloser.a;
                KotlinIntrinsics.checkNotNullParameter(autoCloser, "this$0");
                // Case 0 always ends by throwing a NullPointerException after its null check.
                throw null;
            case 1:
                QueryInterceptorDatabase interceptorDatabase = (QueryInterceptorDatabase) this.target;
                KotlinIntrinsics.checkNotNullParameter(interceptorDatabase, "this$0");
                interceptorDatabase.e.a();
                return;
            case 2:
                QueryInterceptorStatement interceptorStatement = (QueryInterceptorStatement) this.target;
                KotlinIntrinsics.checkNotNullParameter(interceptorStatement, "this$0");
                interceptorStatement.e.a();
                return;
            case 3:
                DelayMetCommandHandler.c((DelayMetCommandHandler) this.target);
                return;
            case 4:
                ConstraintTrackingWorker trackingWorker = (ConstraintTrackingWorker) this.target;
                KotlinIntrinsics.checkNotNullParameter(trackingWorker, "this$0");
                // If the outer future is already cancelled, nothing is started and the future is
                // left as it is.
                if (!trackingWorker.future.isCancelled()) {
                    String className = trackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    Logger logger = Logger.get();
                    KotlinIntrinsics.checkNotNullExpressionValue(logger, "get()");
                    // With no class-name argument, no delegate is created and the work fails
                    // outright.
                    if (className == null || className.length() == 0) {
                        int logTag1 = ConstraintTrackingWorkerKt.a;
                        logger.c();
                        SettableFuture<ListenableWorker.Result> future = trackingWorker.future;
                        KotlinIntrinsics.checkNotNullExpressionValue(future, "future");
                        future.h(new ListenableWorker.Result.Failure());
                        return;
                    }
                    ListenableWorker createdWorker = trackingWorker.getWorkerFactory().b(trackingWorker.getApplicationContext(), className, trackingWorker.c);
                    // The delegate field is assigned before the null check, so it holds null when
                    // creation fails.
                    trackingWorker.delegate = createdWorker;
                    if (createdWorker == null) {
                        int logTag2 = ConstraintTrackingWorkerKt.a;
                        logger.a();
                        SettableFuture<ListenableWorker.Result> future2 = trackingWorker.future;
                        KotlinIntrinsics.checkNotNullExpressionValue(future2, "future");
                        future2.h(new ListenableWorker.Result.Failure());
                        return;
                    }
                    WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance(trackingWorker.getApplicationContext());
                    KotlinIntrinsics.checkNotNullExpressionValue(workManagerImpl, "getInstance(applicationContext)");
                    WorkSpecDao workSpecDao = workManagerImpl.c.w();
                    String uuid = trackingWorker.getId().toString();
                    KotlinIntrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
                    WorkSpec workSpec = workSpecDao.j(uuid);
                    // If no WorkSpec is stored for this worker's id, the result is Failure rather
                    // than Retry.
                    if (workSpec == null) {
                        SettableFuture<ListenableWorker.Result> future3 = trackingWorker.future;
                        KotlinIntrinsics.checkNotNullExpressionValue(future3, "future");
                        int logTag3 = ConstraintTrackingWorkerKt.a;
                        future3.h(new ListenableWorker.Result.Failure());
                        return;
                    }
                    Trackers trackers = workManagerImpl.j;
                    KotlinIntrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                    WorkConstraintsTrackerImpl workConstraintsTrackerImpl = new WorkConstraintsTrackerImpl(trackers, trackingWorker);
                    // The tracker sees only this worker's own spec. Unmet constraints give Retry,
                    // so the work is scheduled again instead of failing.
                    workConstraintsTrackerImpl.d(zs4.Y(workSpec));
                    String uuid2 = trackingWorker.getId().toString();
                    KotlinIntrinsics.checkNotNullExpressionValue(uuid2, "id.toString()");
                    if (!workConstraintsTrackerImpl.c(uuid2)) {
                        int logTag4 = ConstraintTrackingWorkerKt.a;
                        logger.a();
                        SettableFuture<ListenableWorker.Result> future4 = trackingWorker.future;
                        KotlinIntrinsics.checkNotNullExpressionValue(future4, "future");
                        future4.h(new ListenableWorker.Result.Retry());
                        return;
                    }
                    int logTag5 = ConstraintTrackingWorkerKt.a;
                    logger.a();
                    try {
                        ListenableWorker delegateWorker = trackingWorker.delegate;
                        KotlinIntrinsics.checkNotNull(delegateWorker);
                        CallbackFuture<ListenableWorker.Result> startFuture = delegateWorker.startWork();
                        KotlinIntrinsics.checkNotNullExpressionValue(startFuture, "delegate!!.startWork()");
                        // The delegate's result is forwarded once its future completes, on the
                        // background executor.
                        startFuture.addListener(new DispatchRunnable7(2, trackingWorker, startFuture), trackingWorker.getBackgroundExecutor());
                        return;
                    } catch (Throwable error) {
                        int logTag6 = ConstraintTrackingWorkerKt.a;
                        logger.b();
                        // When startWork throws, the flag e, read under the lock on d, decides
                        // between Retry and Failure.
                        synchronized (trackingWorker.d) {
                            if (trackingWorker.e) {
                                logger.a();
                                SettableFuture<ListenableWorker.Result> future6 = trackingWorker.future;
                                KotlinIntrinsics.checkNotNullExpressionValue(future6, "future");
                                future6.h(new ListenableWorker.Result.Retry());
                            } else {
                                SettableFuture<ListenableWorker.Result> future7 = trackingWorker.future;
                                KotlinIntrinsics.checkNotNullExpressionValue(future7, "future");
                                future7.h(new ListenableWorker.Result.Failure());
                            }
                        }
                        return;
                    }
                }
                return;
            case 5:
                OnboardingFragment.onFollowResponseDone((OnboardingFragment) this.target);
                return;
            case 6:
                BaseFragment.showQueuedDialog((BaseFragment) this.target);
                return;
            case 7:
                SettingsDialogFragment.runPendingAction((SettingsDialogFragment) this.target);
                return;
            case 8:
                RoomFragment.showSponsorDialog((RoomFragment) this.target);
                return;
            case 9:
                RoomListFragment.runCreateRoomWarning((RoomListFragment) this.target);
                return;
            case 10:
                com.applovin.exoplayer2.a.a.b0((com.applovin.exoplayer2.a.a) this.target);
                return;
            case 11:
                ((MediaCodec) this.target).start();
                return;
            case 12:
                DefaultAnalyticsCollector.f((DefaultAnalyticsCollector) this.target);
                return;
            case 13:
                ((HlsSampleStreamWrapper.Callback) this.target).onPrepared();
                return;
            case 14:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // Only the first run records the draw timer. Later runs find s set and return
                // without doing anything.
                if (appStartTrace.s == null) {
                    appStartTrace.e.getClass();
                    appStartTrace.s = new Timer();
                    m64.b drawBuilder = m64.X();
                    drawBuilder.w("_experiment_onDrawFoQ");
                    drawBuilder.u(appStartTrace.c().c);
                    Timer startTimer = appStartTrace.c();
                    Timer drawTimer = appStartTrace.s;
                    startTimer.getClass();
                    // The recorded duration is the draw timer's d minus the start timer's d. For
                    // example, 1,500 and 1,820 give 320.
                    drawBuilder.v(drawTimer.d - startTimer.d);
                    m64 drawMetric = drawBuilder.n();
                    m64.b traceBuilder = appStartTrace.g;
                    traceBuilder.s(drawMetric);
                    // The class-load metric is added only when j is set.
                    if (appStartTrace.j != null) {
                        m64.b classLoadBuilder = m64.X();
                        classLoadBuilder.w("_experiment_procStart_to_classLoad");
                        classLoadBuilder.u(appStartTrace.c().c);
                        Timer processStartTimer = appStartTrace.c();
                        Timer classLoadTimer = appStartTrace.a();
                        processStartTimer.getClass();
                        classLoadBuilder.v(classLoadTimer.d - processStartTimer.d);
                        traceBuilder.s(classLoadBuilder.n());
                    }
                    // The foreground flag is stored as the text "true" or "false", not as a
                    // boolean.
                    String foreground = appStartTrace.x ? "true" : "false";
                    traceBuilder.p();
                    m64.I(traceBuilder.d).put("systemDeterminedForeground", foreground);
                    traceBuilder.t(appStartTrace.v, "onDrawCount");
                    TimerSnapshot session = appStartTrace.t.c();
                    traceBuilder.p();
                    m64.J(traceBuilder.d, session);
                    appStartTrace.e(traceBuilder);
                    return;
                }
                return;
            case 15:
                LoginBridge loginBridge = (LoginBridge) this.target;
                // The pending intent keeps its extras and only its target class changes to
                // MainPage. The bridge then finishes so it leaves the back stack.
                loginBridge.nextIntent.setClass(loginBridge, MainPage.class);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(loginBridge, loginBridge.nextIntent);
                loginBridge.finish();
                return;
            case 16:
                MainPage mainPage = ((SponsorHashCallback) this.target).page;
                // A visibility of 0 is View.VISIBLE, and 8 further down is View.GONE.
                mainPage.pageBinding.innerBinding.cardView.setVisibility(0);
                mainPage.pageBinding.innerBinding.cardView.setCardBackgroundColor(ThemeManager.backgroundNormalColor);
                return;
            case 17:
                AppCompatActivity activity = ((ActivityTask2) this.target).activity;
                MixerBoxUtils.showToastMessage(activity, activity.getResources().getString(R.string.try_again), 1);
                return;
            case 18:
                MainPage mainPage2 = ((MainPageAction3) this.target).mainPage;
                MixerBoxUtils.showToastMessage(mainPage2, mainPage2.getResources().getString(R.string.done), 0);
                mainPage2.refreshState();
                mainPage2.refreshViews();
                return;
            case 19:
                MyPageFragment myPageFragment = ((MainPage$PageCallback) this.target).owner.myPageFragment;
                return;
            case 20:
                MixerBox mixerBox = (MixerBox) this.target;
                Bundle bundle = MixerBox.intentExtras;
                mixerBox.getClass();
                MyApplication.debugMode = OverlayPermissionHelper.canDrawOverlays(mixerBox);
                return;
            case 21:
                MBEmailVerifyActivity verifyActivity = (MBEmailVerifyActivity) this.target;
                KotlinIntrinsics.checkNotNullParameter(verifyActivity, "this$0");
                verifyActivity.getIntent().setClass(verifyActivity, MainPage.class);
                // Unlike the login bridge, this activity is not finished after starting MainPage.
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(verifyActivity, verifyActivity.getIntent());
                return;
            case 22:
                MbIdConnectActivity connectActivity = (MbIdConnectActivity) this.target;
                int connectValue = MbIdConnectActivity.connectState;
                KotlinIntrinsics.checkNotNullParameter(connectActivity, "this$0");
                ActivityBinding binding = connectActivity.binding;
                // Reading binding before it is initialised throws
                // UninitializedPropertyAccessException. Otherwise the loading view is hidden and
                // the connect button is enabled again.
                if (binding != null) {
                    binding.loadingView.setVisibility(8);
                    ActivityBinding binding2 = connectActivity.binding;
                    if (binding2 != null) {
                        binding2.connectButton.setEnabled(true);
                        return;
                    } else {
                        KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 23:
                NativeAdLoader.LoaderConfig it = ((InterstitialAdManager) this.target).nativeLargeAd.state;
                if (it != null) {
                    // The loaded flag is cleared before the reload is requested. With no loader it
                    // stays false and nothing loads.
                    it.loaded = false;
                    MaxNativeAdLoader loader = it.loader;
                    if (loader != null) {
                        loader.loadAd(it.adView);
                        return;
                    }
                    return;
                }
                return;
            case 24:
                CommentFieldManager commentFieldManager = ((SocialCommentCallback) this.target).episodeFeed;
                MixerBoxUtils.showToastMessage(commentFieldManager.mainPage, commentFieldManager.mainPage.getString(R.string.try_again_later), 1);
                commentFieldManager.sendButton.setVisibility(0);
                vu0.b().e(new FlagHolder(false));
                return;
            case 25:
                SocialFeedItem socialFeedItem = (SocialFeedItem) this.target;
                socialFeedItem.mainPage.getDatabaseHelper().updatePostState(socialFeedItem.getFirstPostId(), false);
                return;
            case 26:
                RatingOwner ratingOwner = (RatingOwner) this.target;
                MainPage context = ratingOwner.mainPage;
                context.setRatingPromptVisible(false);
                Dialog dialog = new ReviewQuestionnaireDialog(context).dialog;
                // The questionnaire is shown only if it is not already showing and the activity is
                // not finishing.
                if (dialog != null && !dialog.isShowing() && !context.isFinishing()) {
                    dialog.show();
                }
                // The next review prompt is scheduled 60 opens later. An open count of 12 stores
                // 72.
                int nextOpenTime = PreferenceCache.getInt(0, context, "opentimecount") + 60;
                PreferenceCache.putInt(nextOpenTime, context, "nextshowreviewitemopentime");
                ratingOwner.dismiss();
                return;
            case 27:
                ReplaceSongDialog.PlaybackDialogState playbackDialogState = (ReplaceSongDialog.PlaybackDialogState) this.target;
                ReplaceSongDialog replaceSongDialog = playbackDialogState.owner;
                // The list is refreshed only while the bottom sheet is still showing. A null
                // adapter leaves just the yes button updated.
                if (replaceSongDialog.bottomSheet.isShowing()) {
                    replaceSongDialog.updateYesButton();
                    ItemAdapter itemAdapter = replaceSongDialog.adapter;
                    if (itemAdapter != null) {
                        itemAdapter.setItems(replaceSongDialog.items);
                        return;
                    }
                    return;
                }
                return;
            case 28:
                Fragment fragment = ((FragmentTask) this.target).fragment;
                MixerBoxUtils.showToastMessage(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.try_again_later), 0);
                return;
            // Any type outside 0 to 28 lands here, so target must then be a DiscoverFragment.
            default:
                DiscoverFragment discoverFragment = (DiscoverFragment) this.target;
                discoverFragment.refreshLayout.setRefreshing(false);
                discoverFragment.isLoading = true;
                discoverFragment.backgroundView.setVisibility(8);
                return;
        }
    }

    /**
     * The target comes first and the type second, the reverse of the field order.
     */
    public FullNativeLoadTask(Object param1, int param2) {
        this.type = param2;
        this.target = param1;
    }

    /**
     * Logs a fixed marker line, then starts the activity. A null intent is dropped without
     * starting anything.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        com.safedk.android.utils.Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
