/*
 * Hosts a tabbed main page whose gift, point, winner and individual tabs switch fragments through
 * the inner FragmentStack. FragmentStack keeps a Stack that mirrors what sits in one container and
 * drives the back button and finish(). onCreate builds the API client, request queue, helpers and
 * stack, then starts a server-list fetch. setupViews, which is public and not called from
 * onCreate, wires the buttons and tabs, attaches the tab fragments and decides which dialogs or
 * pages open first. onStart/onStop pair EventBus registration, onResume/onPause pair the
 * connectivity watcher, and onDestroy empties the stack, stops timers and cancels unfinished
 * queued requests.
 */
package app.fennetia.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.fennetia.sdk.control.GetServerListControl;
import app.fennetia.sdk.control.LogSendControl;
import app.fennetia.sdk.control.UserSetExtraControl;
import app.fennetia.sdk.fragment.GiftPageV4Fragment;
import app.fennetia.sdk.fragment.GiftV4Fragment;
import app.fennetia.sdk.fragment.IndividualPageV4Fragment;
import app.fennetia.sdk.fragment.PointPageV4Fragment;
import app.fennetia.sdk.fragment.QAV4Fragment;
import app.fennetia.sdk.fragment.WinnerV4Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.IaaManager;
import com.squareup.picasso.RequestCreator;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import retrofit2.Retrofit;
import unnamed.Interstitial;
import unnamed.InterstitialManager;
import unnamed.SdkPreferences;
import app.fennetia.sdk.util.Utils;
import unnamed.QueuedRequest;
import unnamed.RequestQueue;
import unnamed.DoneListener;
import unnamed.ApiClientBuilder;
import app.fennetia.sdk.util.DialogFactory;
import unnamed.NativeAsInterstitialOnShownEvent;
import unnamed.UpdateInterstitialLoadingProgressEvent;
import unnamed.DialogQueue;
import unnamed.SimpleCallback;
import unnamed.SimpleDialog;

public class MainPageV4Activity extends FragmentActivity {
    /**
     * Prefix for the messages FragmentStack passes to Utils.logException when a transaction throws
     * IllegalStateException.
     */
    private static final String logTag = MainPageV4Activity.class.getName();

    /**
     * Static, so it is shared by every instance; onCreate sets it to 1 when the startup flag is
     * present and nothing here resets it to 0.
     */
    public static int startupMode = 0;
    /**
     * Read once per onCreate by ApiClientBuilder, so a change affects only activities created
     * afterwards.
     */
    public static String apiBaseUrl = "https://api-gateway.example/dev/";

    /**
     * Tab ids compared with selectedTab; each tab handler acts only when its id differs from
     * selectedTab, so tapping the active tab again does nothing.
     */
    public static int giftTabId = 0;
    public static int pointTabId = 1;
    public static int winnerTabId = 2;
    public static int individualTabId = 3;

    /**
     * Results reach it through onActivityResult, which forwards every request code to it after the
     * superclass.
     */
    public CallbackManager callbackManager;

    @BindView(R2.id.mainpage_back) ImageView mBackButton;
    @BindView(R2.id.mainpage_faq) ImageView mFAQButton;
    @BindView(R2.id.mainpage_gift_tab) LinearLayout mGiftTab;
    @BindView(R2.id.mainpage_point_tab) LinearLayout mPointTab;
    @BindView(R2.id.mainpage_winner_tab) LinearLayout mWinnerTab;
    @BindView(R2.id.mainpage_individual_tab) LinearLayout mIndividualTab;
    @BindView(R2.id.mainpage_gift_tab_icon) ImageView mGiftTabIcon;
    @BindView(R2.id.mainpage_point_tab_icon) ImageView mPointTabIcon;
    @BindView(R2.id.mainpage_winner_tab_icon) ImageView mWinnerTabIcon;
    @BindView(R2.id.mainpage_individual_tab_icon) ImageView mIndividualTabIcon;
    @BindView(R2.id.mainpage_gift_tab_text) TextView mGiftTabText;
    @BindView(R2.id.mainpage_point_tab_text) TextView mPointTabText;
    @BindView(R2.id.mainpage_winner_tab_text) TextView mWinnerTabText;
    @BindView(R2.id.mainpage_individual_tab_text) TextView mIndividualTabText;
    @BindView(R2.id.mainpage_login_landscape) public LinearLayout mLoginLandscape;
    @BindView(R2.id.mainpage_login_landscape_loading) ProgressBar mLoginLandscapeLoading;
    @BindView(R2.id.mainpage_no_internet_container) LinearLayout mNoInternetContainer;

    public Retrofit apiClient;
    public Interstitial interstitial;
    /**
     * Set only when the user is not logged in at onCreate; otherwise it stays null and is still
     * passed to fetchServerListAndStart.
     */
    public DoneListener loadingCallback;
    public SimpleDialog loadingDialog;
    /**
     * Created in setupViews only during the first two runs before setup is done.
     */
    public DialogQueue pendingDialogs;

    private PeriodicLogSender logSender;
    private ClickSequenceDetector clickDetector;
    private NoInternetChecker noInternetChecker;
    private NetworkReceiver networkReceiver;

    public GiftPageV4Fragment giftPage;
    PointPageV4Fragment pointPage;
    WinnerV4Fragment winnerPage;
    public IndividualPageV4Fragment individualPage;

    /**
     * Starts at -1, matching no tab id, so the first selectGiftTab call always takes effect.
     */
    int selectedTab = -1;

    public RequestQueue requestQueue;
    public FragmentStack fragmentStack;

    /** Runs when the user's nickname or age changed: the individual page shows them again. */
    public final SimpleCallback onUserInfoChanged = new SimpleCallback() {
        @Override
        public void run() {
            // individualPage is null until setupViews runs, and isAdded skips the refresh while
            // the fragment is detached.
            if (individualPage != null && individualPage.isAdded()) {
                individualPage.refreshProfile();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Emptying the bundle before super.onCreate keeps FragmentActivity from restoring earlier
        // fragments, so the new FragmentStack, which starts empty, agrees with the container.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fennetia_layout_mainpage);
        // Must follow setContentView, since the @BindView fields are looked up in that layout.
        ButterKnife.bind(this);

        // Every IaaManager call in this activity (here, onStart, onStop, onResume) is gated on the
        // same logged-in check.
        if (SdkPreferences.isLoggedIn(this)) {
            IaaManager.init(this, true);
        }

        apiClient = new ApiClientBuilder(this, apiBaseUrl).client;
        requestQueue = new RequestQueue();

        noInternetChecker = new NoInternetChecker(this);
        networkReceiver = new NetworkReceiver();

        clickDetector = new ClickSequenceDetector(this);

        // Needs getSupportFragmentManager, so it is built only after super.onCreate.
        fragmentStack = new FragmentStack(R.id.mainpage_fragment_container_fl);

        callbackManager = CallbackManager.Factory.create();

        SdkPreferences.init(this);

        if (SdkPreferences.hasStartupFlag(this)) {
            MainPageV4Activity.startupMode = 1;
        }

        // Not logged in: the landscape login bar is hidden and a loading dialog shown;
        // loadingCallback later makes that dialog cancelable rather than closing it.
        if (!SdkPreferences.isLoggedIn(this)) {
            // 未ログイン
            mLoginLandscape.setVisibility(View.GONE);
            loadingDialog = DialogFactory.createLoadingDialog(this);
            loadingDialog.show();
            loadingCallback = new DoneListener() {
                @Override
                public void onDone() {
                    loadingDialog.setCancelable(true);
                }
            };
        }

        // The first listener runs when the fetch reports done and styles the login progress bar
        // only for logged-in users; loadingCallback, possibly null, is the last argument.
        GetServerListControl.fetchServerListAndStart(this, apiClient, new DoneListener() {
            @Override
            public void onDone() {
                if (SdkPreferences.isLoggedIn(MainPageV4Activity.this)) {
                    // ログイン済み
                    mLoginLandscapeLoading.setIndeterminate(true);
                    mLoginLandscapeLoading.getIndeterminateDrawable().setColorFilter(Color.WHITE, android.graphics.PorterDuff.Mode.MULTIPLY);
                }
            }
        }, loadingCallback);
    }

    @Override
    public void onDestroy() {
        // popTo(0) removes every tracked page in one transaction; with a target of 0 it never
        // saves gift state or shows an interstitial.
        if (fragmentStack != null) {
            fragmentStack.popTo(0);
        }
        // logSender is null unless setupViews ran while the user was logged in.
        if (logSender != null) {
            logSender.stop();
        }
        // Removes the interstitial's pending task from its handler so it does not run after the
        // activity is gone.
        if (interstitial != null) {
            if (interstitial.handler != null) {
                interstitial.handler.removeCallbacks(interstitial.task);
            }
        }
        if (requestQueue != null) {
            String.valueOf(requestQueue.requests.size());
            // cancel every request that has not finished yet
            synchronized (requestQueue.requests) {
                while (!requestQueue.requests.isEmpty()) {
                    QueuedRequest request = requestQueue.requests.poll();
                    // Finished requests are simply dropped; for unfinished ones the timer is
                    // cancelled first, then the call unless it is already cancelled.
                    if (!request.finished.get()) {
                        if (request.timer != null) {
                            request.timer.cancel();
                        }
                        if (!request.call.isCanceled()) {
                            request.call.cancel();
                        }
                    }
                }
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the @Subscribe handlers below get events
        // only between those two callbacks.
        EventBus.getDefault().register(this);
        if (SdkPreferences.isLoggedIn(this)) {
            IaaManager.onStart(this);
        }
    }

    @Override
    protected void onStop() {
        if (SdkPreferences.isLoggedIn(this)) {
            IaaManager.onStop(this);
        }
        EventBus.getDefault().unregister(this);

        super.onStop();
    }

    @Override
    protected void onPause() {
        // unregister network state observer
        if (noInternetChecker != null) {
            // Stopped and unregistered under the same null check that guards their start in
            // onResume; unregistering a receiver that was never registered throws
            // IllegalArgumentException, so the two must stay paired.
            noInternetChecker.stop();
            unregisterReceiver(networkReceiver);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (SdkPreferences.isLoggedIn(this)) {
            // A stored iaaId other than -1 loads that entry; -1 means none is pending and a plain
            // load runs instead. Both callbacks show the result.
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
            int iaaId = sp.getInt("iaaId", -1);
            if (iaaId != -1) {
                IaaManager.loadById(this, iaaId,
                        new IaaManager.Callback() {
                            @Override
                            public void onResult(String gameId, String iaaId) {
                                IaaManager.show(MainPageV4Activity.this, null, false);
                            }
                        }
                );
                // Reset as soon as the load starts, before its callback, so the same id is not
                // loaded again on the next resume.
                sp.edit().putInt("iaaId", -1).apply();
            } else {
                IaaManager.load(this, false, null,
                        new IaaManager.Callback() {
                            @Override
                            public void onResult(String gameId, String iaaId) {
                                IaaManager.show(MainPageV4Activity.this, null, false);
                            }
                        }
                );
            }
        }

        // close interstitial
        if (interstitial != null) {
            // The dialog stored by onNativeAsInterstitialOnShownEvent is closed on return only
            // when the interstitial asks for it.
            if (interstitial.dismissOnResume) {
                if (interstitial.nativeDialog != null) {
                    interstitial.nativeDialog.dismiss();
                }
            }
        }

        // register network state observer
        if (noInternetChecker != null) {
            // start checks right away; NetworkReceiver then restarts the check on every
            // connectivity broadcast.
            noInternetChecker.start();
            registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored entirely until setup is marked done.
        if (SdkPreferences.isSetupDone(this)) {
            if (fragmentStack != null) {
                // on the last page, show the exit dialog once instead of leaving
                boolean lockModal = SdkPreferences.isLoggedIn(this)
                        && !SdkPreferences.isExitDialogShown(this)
                        && (fragmentStack.fragments.size() == 1);
                // True only for a logged-in user on the last tracked page who has not seen the
                // exit dialog; the flag is saved at once, so later presses fall through to pop,
                // which finishes the activity.
                if (lockModal) {
                    DialogFactory.createExitDialog(this).show();
                    SdkPreferences.setExitDialogShown(this, true);
                } else {
                    fragmentStack.pop();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateInterstitialLoadingProgressEvent(UpdateInterstitialLoadingProgressEvent event) {
        // Math.max keeps progress from going backwards: reports of 40 then 30 leave 40.
        if (interstitial != null) {
            // keep the highest progress reported so far
            interstitial.progress = Math.max(interstitial.progress, event.progress);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNativeAsInterstitialOnShownEvent(NativeAsInterstitialOnShownEvent event) {
        if (interstitial != null) {
            // Kept so onResume can dismiss it when dismissOnResume is set.
            interstitial.nativeDialog = event.dialog;
        }
    }

    // interstitial controls
    public final int getInterstitialProgress() {
        // 0 when no interstitial exists.
        int percent = 0;
        if (interstitial != null) {
            percent = interstitial.progress;
        }
        return percent;
    }
    public final void refreshInterstitial() {
        // Requires interstitial and its ad to be set.
        interstitial.ad.forceRefresh();
    }
    public final void showInterstitial() {
        if (interstitial != null && interstitial.ad != null) {
            // Shown only when isReady reports true; otherwise the call does nothing.
            if (interstitial.isReady()) {
                interstitial.ad.show();
            }
        }
    }

    /**
     * Wires the header buttons and tabs, creates the four tab fragments, and picks what opens
     * first. The point, winner and individual pages are attached hidden before the gift page is
     * pushed, so the stack holds only the gift page and tab switches merely swap the base entry.
     */
    public final void setupViews() {
        mFAQButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentStack.push(new QAV4Fragment());
                // FAQ and back clicks both feed the click-sequence detector after their navigation
                // step.
                clickDetector.recordClick(ClickSequenceDetector.FAQ_BUTTON);
            }
        });
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentStack.pop();
                clickDetector.recordClick(ClickSequenceDetector.BACK_BUTTON);
            }
        });
        mGiftTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGiftTab();
            }
        });
        mPointTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as selectGiftTab: reset every tab to inactive, then restyle this
                // one and make its page the stack base.
                if (selectedTab != pointTabId) {
                    selectedTab = pointTabId;
                    resetTabs();
                    RequestCreator request = Picasso.with(MainPageV4Activity.this).load(R.drawable.fennetia_mainpage_point_active);
                    request.noFade();
                    request.into(mPointTabIcon, null);
                    mPointTabText.setTextColor(getResources().getColor(R.color.fennetia_mainpage_tab_bar_text_active));
                    // showFragment first drops every page above the base, so switching tabs closes
                    // any opened detail pages.
                    fragmentStack.showFragment(pointPage);
                }
            }
        });
        mWinnerTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTab != winnerTabId) {
                    selectedTab = winnerTabId;
                    resetTabs();
                    RequestCreator request = Picasso.with(MainPageV4Activity.this).load(R.drawable.fennetia_mainpage_winner_active);
                    request.noFade();
                    request.into(mWinnerTabIcon, null);
                    mWinnerTabText.setTextColor(getResources().getColor(R.color.fennetia_mainpage_tab_bar_text_active));
                    fragmentStack.showFragment(winnerPage);
                }
            }
        });
        mIndividualTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedTab != individualTabId) {
                    selectedTab = individualTabId;
                    resetTabs();
                    RequestCreator request = Picasso.with(MainPageV4Activity.this).load(R.drawable.fennetia_mainpage_individual_active);
                    request.noFade();
                    request.into(mIndividualTabIcon, null);
                    mIndividualTabText.setTextColor(getResources().getColor(R.color.fennetia_mainpage_tab_bar_text_active));
                    fragmentStack.showFragment(individualPage);
                }
            }
        });

        // Made visible only when the setting equals 1; nothing here hides it otherwise.
        if (SdkPreferences.getIntSetting(this, "enable_point_tab") == 1) {
            mPointTab.setVisibility(View.VISIBLE);
        }

        giftPage = new GiftPageV4Fragment();

        pointPage = new PointPageV4Fragment();
        winnerPage = new WinnerV4Fragment();
        individualPage = new IndividualPageV4Fragment();
        // Attached hidden and not tracked in the stack, so showFragment later finds them already
        // added and only shows them.
        fragmentStack.addHidden(pointPage);
        fragmentStack.addHidden(winnerPage);
        fragmentStack.addHidden(individualPage);

        // push makes giftPage the single stack entry; selectGiftTab then (selectedTab is -1)
        // styles the tab, and showFragment swaps giftPage for itself.
        fragmentStack.push(giftPage);
        selectGiftTab();

        // Uses a remote image URL when the invite setting exists, otherwise the bundled drawable.
        ImageView inviteBgImageView = (ImageView) findViewById(R.id.invite_test_dialog_image_iv);
        if (SdkPreferences.hasSetting(this, "invite_dialog_v4")) {
            String inviteUrl = SdkPreferences.getStringSetting(this, "invite_dialog_v4");
            Picasso.with(this).load(inviteUrl).into(inviteBgImageView, null);
        } else {
            Picasso.with(this).load(R.drawable.fennetia_invite_dialog_v4).into(inviteBgImageView, null);
        }

        if (SdkPreferences.getIntSetting(this, "enable_winner_tab") == 1) {
            mWinnerTab.setVisibility(View.VISIBLE);
        }

        // Before setup is done: with a stored count of 0 or 1 the count rises and the head of a
        // new dialog queue is shown; at 2 or more setup is marked done and log 77 sent. So the
        // dialogs appear on two runs and the third completes setup.
        if (!SdkPreferences.isSetupDone(this)) {
            int loginCount = SdkPreferences.getLoginCount(this);
            if (loginCount < 2) {
                SdkPreferences.incrementLoginCount(this);
                pendingDialogs = new DialogQueue(this);
                // peek shows the first queued dialog without removing it from the queue.
                pendingDialogs.dialogs.peek().show();
            } else {
                SdkPreferences.setSetupDone(this, true);
                LogSendControl.sendLog(this, apiClient, 77);
            }
            // Any pending gift id is discarded while setup is not done.
            SdkPreferences.setPendingGiftId(this, -1);
        }
        else {
            // Cleared before pushing, so a stored gift opens only once; -1 means none.
            int giftId = SdkPreferences.getPendingGiftId(this);
            SdkPreferences.setPendingGiftId(this, -1);
            if (giftId != -1) {
                GiftV4Fragment fragment = GiftV4Fragment.newInstance(giftId);
                pushFragment(fragment);
            }
        }

        if (SdkPreferences.isLoggedIn(this)) {
            logSender = new PeriodicLogSender(this);
        }

        // redo extra settings
        Map<String, String> extras = SdkPreferences.getUserExtras(this);
        // Every stored extra is sent again through UserSetExtraControl, one call per key.
        for (Map.Entry<String,String> entry: extras.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            UserSetExtraControl.setExtra(this, apiClient, key, value);
        }
    }

    /**
     * Sets all four icons and labels to inactive; each caller then restyles only the tab it
     * selects.
     */
    final void resetTabs() {
        final int inactiveColor = getResources().getColor(R.color.fennetia_mainpage_tab_bar_text_inactive);
        RequestCreator giftRequest = Picasso.with(this).load(R.drawable.fennetia_mainpage_gift_inactive);
        giftRequest.noFade();
        giftRequest.into(mGiftTabIcon, null);
        RequestCreator pointRequest = Picasso.with(this).load(R.drawable.fennetia_mainpage_point_inactive);
        pointRequest.noFade();
        pointRequest.into(mPointTabIcon, null);
        RequestCreator winnerRequest = Picasso.with(this).load(R.drawable.fennetia_mainpage_winner_inactive);
        winnerRequest.noFade();
        winnerRequest.into(mWinnerTabIcon, null);
        RequestCreator individualRequest = Picasso.with(this).load(R.drawable.fennetia_mainpage_individual_inactive);
        individualRequest.noFade();
        individualRequest.into(mIndividualTabIcon, null);
        mGiftTabText.setTextColor(inactiveColor);
        mPointTabText.setTextColor(inactiveColor);
        mWinnerTabText.setTextColor(inactiveColor);
        mIndividualTabText.setTextColor(inactiveColor);
    }

    public final void selectGiftTab() {
        if (selectedTab != giftTabId) {
            selectedTab = giftTabId;
            resetTabs();
            RequestCreator request = Picasso.with(this).load(R.drawable.fennetia_mainpage_gift_active);
            request.noFade();
            request.into(mGiftTabIcon, null);
            mGiftTabText.setTextColor(getResources().getColor(R.color.fennetia_mainpage_tab_bar_text_active));
            fragmentStack.showFragment(giftPage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public final void pushFragment(Fragment fragment) {
        if (fragmentStack != null) {
            fragmentStack.push(fragment);
        }
    }

    /** Leaves the page on top (a finished form) and reloads the gift page under it. */
    public final void refreshPage() {
        // pop finishes the activity when only one page is tracked, so the reload below may run on
        // a finishing activity.
        popFragment();
        Fragment current = getCurrentFragment();
        // Only an attached GiftV4Fragment now on top is reloaded; any other page is left as is.
        if (current instanceof GiftV4Fragment && current.isAdded()) {
            ((GiftV4Fragment) current).loadGiftInfo();
        }
    }

    public final void popFragment() {
        if (fragmentStack != null) {
            fragmentStack.pop();
        }
    }

    public final Fragment getCurrentFragment() {
        Fragment fragment = null;
        if (fragmentStack != null) {
            // Returns null when the stack has not been built or is empty.
            if (fragmentStack.fragments.size() > 0) {
                fragment = fragmentStack.fragments.peek();
            }
        }
        return fragment;
    }

    /**
     * Tracks in fragments the pages added to containerId, top visible and the rest hidden. Each
     * change commits and executes pending transactions at once so isAdded and the stack agree
     * immediately. An IllegalStateException from a transaction is logged with logTag rather than
     * thrown.
     */
    final class FragmentStack {
        Stack<Fragment> fragments = null;
        private int containerId;
        private FragmentManager fragmentManager;
        private AtomicBoolean busy;

        public FragmentStack(int containerId) {
            this.containerId = containerId;
            fragmentManager = getSupportFragmentManager();
            fragments = new Stack<>();
            busy = new AtomicBoolean(false);
        }

        public final void addHidden(Fragment fragment) {
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(containerId, fragment);
                transaction.hide(fragment);
                transaction.commit();
            } catch (IllegalStateException e) {
                Utils.logException(new Exception(logTag + " start. " + e.getMessage()));
            }
        }

        public final void push(Fragment fragment) {
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(containerId, fragment);
                // Only the previous top is hidden; pages further down are already hidden.
                if (fragments.size() > 0) {
                    transaction.hide(fragments.peek());
                }
                fragments.push(fragment);
                transaction.commit();
                // Runs the transaction now so the fragment is attached before updateBackButton and
                // before the caller continues.
                fragmentManager.executePendingTransactions();
                updateBackButton();
            } catch (IllegalStateException e) {
                Utils.logException(new Exception(logTag + " start. " + e.getMessage()));
            }
        }

        public final void showFragment(Fragment fragment) {
            try {
                // Trace: stack [giftPage, detail] goes to [giftPage] via popTo(1); giftPage is
                // hidden, pointPage shown, and the base entry replaced, giving [pointPage] with
                // giftPage still attached but hidden.
                popTo(1);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment f : fragments) {
                    transaction.hide(f);
                }
                // Tab pages attached by addHidden are only shown; a fragment not yet attached is
                // added.
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(containerId, fragment);
                }
                if (!fragments.empty()) {
                    fragments.pop();
                }
                fragments.push(fragment);
                transaction.commit();
                fragmentManager.executePendingTransactions();
                updateBackButton();
                Utils.onFragmentChanged(MainPageV4Activity.this);
            } catch (IllegalStateException e) {
                Utils.logException(new Exception(logTag + " start. " + e.getMessage()));
            }
        }

        public final void pop() {
            try {
                // One page left: the activity finishes instead of removing it. An empty stack goes
                // to the else branch, removes nothing and finishes below.
                if (fragments.size() == 1) {
                    finish();
                } else {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (!fragments.empty()) {
                        transaction.remove(fragments.peek());
                        fragments.pop();
                    }
                    if (!fragments.empty()) {
                        transaction.show(fragments.peek());
                    }
                    transaction.commit();
                    fragmentManager.executePendingTransactions();
                    // Reached when the stack was already empty on entry.
                    if (fragments.empty()) {
                        finish();
                    }
                    updateBackButton();
                    Utils.onFragmentChanged(MainPageV4Activity.this);
                }
            } catch (IllegalStateException e) {
                Utils.logException(new Exception(logTag + " start. " + e.getMessage()));
            }
        }

        /**
         * Removes entries from the top in one transaction until at most fragmentsSize remain. With
         * a target above 0 and the point tab setting not 1, a removed GiftV4Fragment has its
         * giftState saved and the interstitial shown after commit; if several are removed, the
         * lowest one examined wins.
         */
        public final void popTo(int fragmentsSize) {
            try {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (fragments.size() > fragmentsSize) {
                    boolean isGiftPage = false;
                    int currentGiftId = -1;
                    while (fragments.size() > fragmentsSize) {
                        // remember the gift page being removed when the point tab is disabled
                        if (fragments.peek() instanceof GiftV4Fragment) {
                            // The setting is read again for every GiftV4Fragment found, so a
                            // change during the loop is noticed.
                            if (fragmentsSize > 0 && !(SdkPreferences.getIntSetting(MainPageV4Activity.this, "enable_point_tab") == 1)) {
                                isGiftPage = true;
                                currentGiftId = ((GiftV4Fragment) fragments.peek()).giftState;
                            }
                        }
                        transaction.remove(fragments.peek());
                        fragments.pop();
                    }
                    transaction.commit();
                    fragmentManager.executePendingTransactions();
                    // Saved and shown only after executePendingTransactions, once the pages are
                    // gone.
                    if (isGiftPage) {
                        SdkPreferences.setLastGiftState(MainPageV4Activity.this, currentGiftId);
                        showInterstitial();
                    }
                }
            } catch (IllegalStateException e) {
                Utils.logException(new Exception(logTag + " start. " + e.getMessage()));
            }
        }

        private void updateBackButton() {
            // The back button appears only when more than one page is tracked.
            if (fragments.size() > 1) {
                mBackButton.setVisibility(View.VISIBLE);
            } else {
                mBackButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps a window of the last 12 FAQ/back clicks. When it equals three FAQ presses then back,
     * three times over, it shows the stored login and debug data and makes the point and winner
     * tabs visible.
     */
    final class ClickSequenceDetector {
        private static final int FAQ_BUTTON = 1;
        private static final int BACK_BUTTON = 0;

        private int[] pattern = {FAQ_BUTTON, FAQ_BUTTON, FAQ_BUTTON, BACK_BUTTON, FAQ_BUTTON, FAQ_BUTTON, FAQ_BUTTON, BACK_BUTTON, FAQ_BUTTON, FAQ_BUTTON, FAQ_BUTTON, BACK_BUTTON};

        private Context context;
        private Queue<Integer> recentClicks;

        public ClickSequenceDetector(Context context) {
            this.context = context;
            recentClicks = new LinkedList<>();
        }

        public final void recordClick(int button) {
            recentClicks.offer(button);

            // Sliding window: the oldest clicks drop out so at most pattern.length remain.
            while (recentClicks.size() > pattern.length) {
                recentClicks.poll();
            }

            // Before 12 clicks are recorded no comparison is made.
            if (recentClicks.size() == pattern.length) {
                int i = 0;
                boolean match = true;
                for (Integer click : recentClicks) {
                    // click unboxes to int, so the values, not object identity, are compared.
                    if (click != pattern[i++]) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    // the full sequence shows stored data and unlocks the hidden tabs
                    Utils.showMessage(context, SdkPreferences.getLoginData(context));
                    // The tabs become visible whatever their preference settings say.
                    Utils.showMessage(context, SdkPreferences.getDebugData(context));

                    mPointTab.setVisibility(View.VISIBLE);
                    mWinnerTab.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Polls every intervalMs until login is completed, then sends log 103 with the login data,
     * marks the login as logged and stops.
     */
    final class PeriodicLogSender {
        /**
         * 5 * 1000 = 5000 ms between checks.
         */
        int intervalMs = 5*1000;

        Activity activity;
        Handler handler;
        Runnable task;

        public PeriodicLogSender(Activity activity) {
            this.activity = activity;
            handler = new Handler();
            task = new Runnable() {
                @Override
                public void run() {
                    if (SdkPreferences.isLoginCompleted(PeriodicLogSender.this.activity)) {
                        LogSendControl.sendLogWithData(PeriodicLogSender.this.activity, apiClient,
                                103, SdkPreferences.getLoginData(activity));
                        SdkPreferences.markLoginLogged(PeriodicLogSender.this.activity);
                        PeriodicLogSender.this.stop();
                    } else {
                        // Reschedules itself; only stop or a completed login ends the loop.
                        handler.postDelayed(task, intervalMs);
                    }
                }
            };
            // Already logged but not completed: nothing is scheduled. Every other combination,
            // including logged and completed, starts polling at once.
            if (SdkPreferences.isLoginLogged(activity) && !SdkPreferences.isLoginCompleted(activity)) {
                ;
            } else {
                // Removing pending callbacks first leaves at most one copy of the task queued.
                stop();
                handler.post(task);
            }
        }

        public final void stop() {
            handler.removeCallbacks(task);
        }
    }

    /**
     * Checks connectivity at once, then every intervalMs while offline, showing the no-internet
     * container; when online it hides the container and stops.
     */
    final class NoInternetChecker {
        /**
         * 10 * 1000 = 10000 ms between offline checks.
         */
        int intervalMs = 10*1000;

        Context context;
        Handler handler;
        Runnable checkTask;

        public NoInternetChecker(Context context) {
            this.context = context;
            handler = new Handler();
            checkTask = new Runnable() {
                @Override
                public void run() {
                    if (Utils.isNetworkAvailable(NoInternetChecker.this.context)) {
                        mNoInternetContainer.setVisibility(View.GONE);
                        NoInternetChecker.this.stop();
                    } else {
                        mNoInternetContainer.setVisibility(View.VISIBLE);
                        handler.postDelayed(checkTask, intervalMs);
                    }
                }
            };
        }

        public final void start() {
            // stop before post keeps a single queued check even though start runs on every resume
            // and every broadcast.
            stop();
            handler.post(checkTask);
        }

        public final void stop() {
            handler.removeCallbacks(checkTask);
        }
    }

    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the connectivity action restarts the checker, which re-evaluates immediately.
            if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                if (MainPageV4Activity.this.noInternetChecker != null) {
                    noInternetChecker.start();
                }
            }
        }
    }
}
