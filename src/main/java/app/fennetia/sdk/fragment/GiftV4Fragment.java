/*
 * Shows one gift's detail page and its actions. newInstance stores the gift id, and onCreate reads
 * it back. onCreateView inflates and binds the views, and onActivityCreated builds the session,
 * the progress dialog and the button listeners, optionally starts a native ad, and ends with
 * loadGiftInfo, which hands this fragment to the gift-info request. The page parts are public
 * members: HuntNumbersPanel lays out the user's numbers, BannerSlider pages the pictures,
 * showHuntHistories lists entries, and the listener classes open related pages. Participation goes
 * through ParticipateButtonListener and loadingFlag, startCountDown drives progressView until
 * postHook runs, and onDestroyView stops the slider and the countdown.
 */
package app.fennetia.sdk.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.control.GetGiftNativeSettingControl;
import app.fennetia.sdk.control.GiftGetInfoV5Control;
import app.fennetia.sdk.control.GiftParticipateV5Control;
import app.fennetia.sdk.control.InvitesGetPromoLinkV4Control;
import app.fennetia.sdk.control.LogNativeLogControl;
import app.fennetia.sdk.control.LogSendControl;
import app.fennetia.sdk.result.GetNativeSettingResult;
import app.fennetia.sdk.result.GiftGetInfoV5Result;
import app.fennetia.sdk.result.InvitesGetPromoLinkResult;
import unnamed.SimpleCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import app.fennetia.sdk.util.AppSettings;
import app.fennetia.sdk.util.EventLogger;
import unnamed.GalleryPagerAdapter;
import app.fennetia.sdk.util.ImageLoadCallback;
import unnamed.Dialogs;
import unnamed.NativeAd;
import unnamed.NativeSetting;
import unnamed.ParticipateProgressDialog;
import retrofit2.Retrofit;
import unnamed.SessionInfoLoader;
import app.fennetia.sdk.util.Utils;
import unnamed.VoidCallback;
import unnamed.WebViewDialog;

public class GiftV4Fragment extends Fragment {

    /**
     * Prefixed to the message of exceptions reported from onDestroyView.
     */
    static final String TAG = GiftV4Fragment.class.getName();
    public MainPageV4Activity activity;
    /**
     * Built in onActivityCreated and passed to the request and log calls in this file; null before
     * then.
     */
    public Retrofit sessionInfo;
    /**
     * Read from the arguments in onCreate and sent as gift_id with the requests and log entries.
     */
    public int giftId;
    public int pageIndex;
    /**
     * Starts at -1. Native-ad logs send it as is, while ad click events are named from it only for
     * 1, 2 and 3, so any other value logs no click event.
     */
    public int giftState;
    public BannerSlider bannerSlider;
    public HuntNumbersPanel huntNumbersPanel;
    /**
     * False from when loadGiftInfo's show callback runs until its hide callback runs.
     */
    public boolean mainLoaded = false;
    /**
     * ParticipateButtonListener does nothing while this is null. Its first tap sets it to true, so
     * later taps are ignored until a new flag is stored here.
     */
    public AtomicBoolean loadingFlag;
    /**
     * startCountDown writes its progress and onParticipated dismisses it, so it must be assigned
     * before either runs.
     */
    ParticipateProgressDialog progressView;
    /**
     * Stays null unless the gift native setting is on and a setting arrives; the ad callbacks read
     * it back.
     */
    public NativeAd nativeAd;
    /**
     * Created in onActivityCreated; the share callbacks GiftV4Fragment$11 and GiftV4Fragment$14
     * dismiss it.
     */
    ProgressDialog progressDialog;

    @BindView(R.id.fennetia_progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.fennetia_myprogress_text)
    public TextView mProgressText;
    @BindView(R.id.fennetia_progress_container)
    public LinearLayout mProgressContainer;

    @BindView(R.id.fennetia_expressbutton_container)
    public LinearLayout mExpressButtonContainer;

    @BindView(R.id.fennetia_button_express)
    public TextView mExpressButton;
    @BindView(R.id.fennetia_button_participate)
    public TextView mParticipateButton;
    @BindView(R.id.fennetia_gift_title_text)
    public TextView mGiftName;
    @BindView(R.id.fennetia_view_pager)
    public ViewPager mViewPager;
    @BindView(R.id.fennetia_gallery_circles_container)
    public LinearLayout mGalleryCirclesContainer;
    @BindView(R.id.fennetia_gift_status_text)
    public TextView mGiftStatusText;

    @BindView(R.id.fennetia_starttime_container)
    public LinearLayout mLuckyNumberContainer;

    @BindView(R.id.fennetia_starttime_text)
    public TextView mStartDateTime;
    @BindView(R.id.fennetia_myendtime_container)
    public LinearLayout mEndTimeContainer;
    @BindView(R.id.fennetia_endtime_text)
    public TextView mEndDateTime;
    @BindView(R.id.fennetia_myopentime_container)
    public LinearLayout mOpenedTimeContainer;
    @BindView(R.id.fennetia_openedtime_text)
    public TextView mOpenedDateTime;

    @BindView(R.id.fennetia_reply_container)
    public LinearLayout mReplyContainer;
    @BindView(R.id.fennetia_reply_text)
    public TextView mReply;

    @BindView(R.id.fennetia_gift_winning_number_tv)
    public TextView mWinningNumber;
    @BindView(R.id.fennetia_gift_winning_computational_method_tv)
    public TextView mComputationalMethodButton;
    @BindView(R.id.fennetia_see_more_button)
    public TextView mSeeMoreButton;
    @BindView(R.id.fennetia_relativeLayout)
    RelativeLayout mRelativeLayout;

    @BindView(R.id.fennetia_gift_winner_hint_container)
    public LinearLayout mWinnerHintContainer;
    @BindView(R.id.fennetia_gift_winner_hint_title_text)
    public TextView mWinnerHintTitle;
    @BindView(R.id.fennetia_gift_winner_hint_body_text)
    public TextView mWinnerHintBody;
    @BindView(R.id.fennetia_reached_limit_container)
    public TextView mReachedLimitText;
    @BindView(R.id.fennetia_empty_computational_method_container)
    public TextView mEmptyComputationalMethodButton;
    @BindView(R.id.fennetia_disclaimer_button_container)
    public LinearLayout mDisclaimerContainer;
    @BindView(R.id.fennetia_nativeAd_Container)
    LinearLayout mNativeContainer;
    @BindView(R.id.fennetia_main_container)
    public ScrollView mMainContainer;
    @BindView(R.id.fennetia_main_progress_bar)
    ProgressBar mMainProgressBar;
    @BindView(R.id.fennetia_hunt_numbers_title_text)
    TextView mHuntNumbersTitle;
    @BindView(R.id.fennetia_hunt_numbers_title2)
    LinearLayout mHuntNumbersTitle2;
    @BindView(R.id.fennetia_hunt_numbers_number_tv)
    TextView mHuntNumbersNumber;
    @BindView(R.id.fennetia_hunt_numbers_container)
    LinearLayout mHuntNumbersContainer;
    @BindView(R.id.fennetia_facebook_send)
    LinearLayout mFacebookShare;
    @BindView(R.id.fennetia_messenger_send)
    LinearLayout mMessengerSend;
    @BindView(R.id.fennetia_hunt_numbers_main_container)
    RelativeLayout mHuntNumbersMainContainer;
    @BindView(R.id.fennetia_hunt_numbers_overlay)
    FrameLayout mHuntNumbersOverlay;
    @BindView(R.id.fennetia_hunt_histories_container)
    LinearLayout mHuntHistoriesContainer;
    @BindView(R.id.fennetia_hunt_histories_title_text)
    TextView mHuntHistoriesTitleText;
    @BindView(R.id.fennetia_giveaway_disclaimer_btn)
    LinearLayout mGiveawayDisclaimerBtn;
    @BindView(R.id.fennetia_giveaway_rules_btn)
    LinearLayout mGiveawayRulesBtn;
    @BindView(R.id.fennetia_drop_down_imageview)
    ImageView mDropDown;
    /**
     * Kept so onDestroyView can cancel a countdown that is still ticking.
     */
    private CountDownTimer countDownTimer;

    /**
     * Logs the tap with the gift id, then requests the gift's promo link with a GiftV4Fragment$2
     * callback bound to this fragment.
     */
    static void shareToFacebook(GiftV4Fragment fragment) {
        LogSendControl.sendLogWithData(fragment.activity, fragment.sessionInfo, 1101,
                String.format(Locale.US, "gift_id=%d", Integer.valueOf(fragment.giftId)));
        GiftV4Fragment$2 callback = new GiftV4Fragment$2(fragment);
        InvitesGetPromoLinkV4Control.requestGiftPromoLink(fragment.activity, fragment, fragment.sessionInfo, callback, fragment.giftId);
    }

    /**
     * Accessor the nested and callback classes use to reach the host; it returns null until
     * onActivityCreated has run.
     */
    public static MainPageV4Activity getHostActivity(GiftV4Fragment fragment) {
        return fragment.activity;
    }

    /**
     * Starts a GiftV4Fragment$16 with the fragment and the flag; startCountDown reaches this at
     * most once per countdown because of its finished flag.
     */
    static void postHook(GiftV4Fragment fragment, boolean withInterstitial) {
        new GiftV4Fragment$16(fragment, withInterstitial).start();
    }

    /**
     * Works like shareToFacebook but with its own log code and the Messenger link request,
     * answered through GiftV4Fragment$3.
     */
    static void sendToMessenger(GiftV4Fragment fragment) {
        LogSendControl.sendLogWithData(fragment.activity, fragment.sessionInfo, 1100,
                String.format(Locale.US, "gift_id=%d", Integer.valueOf(fragment.giftId)));
        GiftV4Fragment$3 callback = new GiftV4Fragment$3(fragment);
        InvitesGetPromoLinkV4Control.requestGiftPromoLinkMessenger(fragment.activity, fragment, fragment.sessionInfo, callback, fragment.giftId);
    }

    /**
     * Sends the participation request; the result goes to a GiftV4Fragment$20 bound to this
     * fragment.
     */
    static void participate(GiftV4Fragment fragment) {
        GiftV4Fragment$20 callback = new GiftV4Fragment$20(fragment);
        GiftParticipateV5Control.participate(fragment.activity, fragment, fragment.sessionInfo, callback, fragment.giftId);
    }

    /**
     * onCreate reads the id back from the GiftId key, so a fragment made without this method has
     * no arguments and onCreate fails.
     */
    public static final GiftV4Fragment newInstance(int giftId) {
        GiftV4Fragment fragment = new GiftV4Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("GiftId", giftId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        giftId = getArguments().getInt("GiftId");
        // -1 matches none of the states the ad click events look for.
        giftState = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fennetia_fragment_gift, container, false);//初始化fragment的畫面
        ButterKnife.bind(this, rootView);//初始化butterknife
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast throws ClassCastException unless the host is a MainPageV4Activity;
        // getHostActivity returns this field.
        activity = (MainPageV4Activity) getActivity();
        // Builds the session from the activity's API base URL; the requests and logs below use it.
        sessionInfo = new SessionInfoLoader(activity, MainPageV4Activity.apiBaseUrl).sessionInfo;


        huntNumbersPanel = new HuntNumbersPanel();


        // Created before the share buttons get listeners, since their callbacks dismiss this
        // dialog.
        progressDialog = Dialogs.create(activity);

        mFacebookShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToFacebook(GiftV4Fragment.this);
            }
        });
        mMessengerSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Messenger is missing, the tap only starts its install and no link is
                // requested.
                if (Utils.isMessengerInstalled(getHostActivity(GiftV4Fragment.this))) {
                    //already install
                    sendToMessenger(GiftV4Fragment.this);
                }else {
                    Utils.installMessenger(getHostActivity(GiftV4Fragment.this));
                }
            }
        });

        mGiveawayDisclaimerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new web dialog for the fixed disclaimer page.
                WebViewDialog.create(getHostActivity(GiftV4Fragment.this),"https://gifts.example/in-app-docs/giveaway-disclaimer.html").show();
            }
        });

        mGiveawayRulesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works like the disclaimer button but opens the rules page.
                WebViewDialog.create(getHostActivity(GiftV4Fragment.this),"https://gifts.example/in-app-docs/giveaway-rules.html").show();
            }
        });

        pageIndex = 0;

        boolean enable_gift_native = false;
        // The ad stays off unless saved settings exist and enable_gift_native is exactly 1.
        if (AppSettings.hasSettings(activity) &&
                AppSettings.getInt(activity, "enable_gift_native") == 1) enable_gift_native = true;

        if (enable_gift_native) {

            // Builds a native ad from the setting's ad version and the unit id in settings, then
            // loads it; the same listener serves both the cached and the fetched setting.
            NativeSetting.Listener listener = new NativeSetting.Listener() {
                @Override
                public void onSetting(final int adVersion, final GetNativeSettingResult.ListBean listBean) {
                    String adUnitId = AppSettings.getNativeAdUnitId(getHostActivity(GiftV4Fragment.this));
                    nativeAd = new NativeAd(getHostActivity(GiftV4Fragment.this), adUnitId, adVersion);
                    nativeAd.listener = new NativeAd.Listener() {
                        @Override
                        public void onLoaded() {
                            try {
                                // The container is emptied first, so a reload replaces the earlier
                                // ad instead of adding a second one.
                                mNativeContainer.removeAllViews();
                                nativeAd.shown = true;
                                View adView = nativeAd.adView;
                                // Without a setting, the call-to-action keeps its layout color.
                                if (listBean != null) {
                                    TextView cta = (TextView) adView.findViewById(R.id.native_call_to_action_tv);
                                    // A bad color string or a missing button makes this throw; the
                                    // exception is dropped and the default color stays.
                                    try {
                                        cta.setBackgroundColor(Color.parseColor(listBean.getBtn_color()));
                                    } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {}
                                }
                                // addView throws IllegalStateException if the ad view still has a
                                // parent. That is caught below: the ad is not shown, but the load
                                // is still logged.
                                mNativeContainer.addView(adView);
                                mNativeContainer.setVisibility(View.VISIBLE);
                            } catch (IllegalStateException e) {}

                            // Logs action 0 for a load, with the current giftState and the
                            // setting's name; nothing is logged without a setting.
                            if (listBean != null)
                                LogNativeLogControl.requestNativeLog(getHostActivity(GiftV4Fragment.this), sessionInfo,
                                        giftState, 0, listBean.getName(), AppSettings.getNativeAdSource(getHostActivity(GiftV4Fragment.this)));
                        }
                        @Override
                        public void onClicked() {
                            // A click starts loading a fresh ad right away.
                            nativeAd.load();
                            String p = "";
                            // Event names get a prefix unless the app runs standalone.
                            if (AppSettings.isStandalone(getHostActivity(GiftV4Fragment.this))) p = "";
                            else p = "fennetia_";
                            // For example, giftState 2 logs the closed-gift event; -1 or any state
                            // outside 1 to 3 logs none.
                            if (giftState == 1) EventLogger.logEvent(p + "native_onclicked_gift_hot");
                            else if (giftState == 2) EventLogger.logEvent(p + "native_onclicked_gift_closed");
                            else if (giftState == 3) EventLogger.logEvent(p + "native_onclicked_gift_announced");

                            // Same log as on load, but with action 1 for a click.
                            if (listBean!=null)
                                LogNativeLogControl.requestNativeLog(getHostActivity(GiftV4Fragment.this), sessionInfo, giftState,
                                        1, listBean.getName(), AppSettings.getNativeAdSource(getHostActivity(GiftV4Fragment.this)));
                        }
                    };
                    nativeAd.load();
                }
            };
            // use the cached native setting if it is already loaded, otherwise request it
            NativeSetting nativeSetting = activity.interstitial;
            // When the setting is already loaded, onSetting runs at once on this thread with the
            // cached version and bean; otherwise the listener is handed to the fetch request.
            if (nativeSetting.loaded.get()) {
                listener.onSetting(nativeSetting.adVersion, nativeSetting.listBean);
            } else {
                GetGiftNativeSettingControl.fetchGiftNativeSetting(nativeSetting.context, nativeSetting.sessionInfo, listener);
            }
        }

        // Runs last, after the listeners and the dialog exist.
        loadGiftInfo();

    }

    @Override
    public void onDestroyView() {
        if (bannerSlider != null) {
            BannerSlider slider = bannerSlider;
            if (slider.fragments != null) {
                try {
                    // Removes all page fragments in one transaction and runs it at once, so none
                    // of them outlives this view in the child manager.
                    FragmentTransaction transaction = slider.fragmentManager.beginTransaction();
                    for (Fragment fragment : slider.fragments) {
                        transaction.remove(fragment);
                    }
                    transaction.commit();
                    slider.fragmentManager.executePendingTransactions();
                } catch (IllegalStateException e) {
                    Utils.reportException(new Exception(TAG + " start. " + e.getMessage()));
                }
            }
            // Stops the posted scroll task so it no longer moves a pager whose view is gone.
            slider.stopAutoScroll();
        }
        // Cancelling stops ticks that would otherwise write to progressView after the view is
        // destroyed.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroyView();
    }

    public final void loadGiftInfo() {
        // fetchGiftInfo receives this fragment and the two callbacks below, which switch the main
        // progress bar and mainLoaded together.
        VoidCallback showProgress = new VoidCallback() {
            @Override
            public void call() {
                mainLoaded = false;
                mMainProgressBar.setVisibility(View.VISIBLE);
            }
        };
        VoidCallback hideProgress = new VoidCallback() {
            @Override
            public void call() {
                mainLoaded = true;
                mMainProgressBar.setVisibility(View.GONE);
            }
        };
        GiftGetInfoV5Control.fetchGiftInfo(activity, this, sessionInfo, showProgress, hideProgress, giftId);
    }

//**************** HUNT NUMBERS ***************/
    public final class HuntNumbersPanel {
        /**
         * Replaced by the result's list on each showHuntNumbers call; it ends up holding the
         * numbers followed by -1 markers for pending ones.
         */
        List<Integer> huntNumbers = new ArrayList<>();
        /** How many numbers the last participation added. */
        public int participatedCount;
        /**
         * True while the full-height list shows after a tap; showHuntNumbers resets it to false.
         */
        boolean expanded;
        /**
         * Rows per column, from the number count; more than 3 rows turns on the fixed-height view
         * with the tap toggle.
         */
        int rowCount;
        public int offset = 0;

        /**
         * Rebuilds the numbers area from a gift-info result. It clears every column, spreads the
         * numbers over the columns as one multi-line text each, sets the title from the count, and
         * picks the fixed or fitted height.
         */
        public void showHuntNumbers(GiftGetInfoV5Result result) {
            GiftGetInfoV5Result.GiftBean gift = result.getGift();
            int columnCount;
            List<LinearLayout> columns = new ArrayList<>();
            List<StringBuilder> labels = new ArrayList<>();
            // Each child of the container must be a LinearLayout, or the cast fails; the child
            // count is the column count.
            for (int i = 0; i < mHuntNumbersContainer.getChildCount(); i++) {
                LinearLayout column = (LinearLayout) mHuntNumbersContainer.getChildAt(i);
                column.removeAllViews();
                columns.add(column);
                labels.add(new StringBuilder());
            }
            // The result's own list is taken, so the pending markers added below go into it too.
            huntNumbers = result.getHunt_numbers();
            columnCount = columns.size();
            // Markers fill the gap between the pending count and the numbers already known:
            // pending_count 5 with 3 numbers adds 2, and a smaller pending count adds none.
            int pendingCount = Math.max(0, result.getPending_count() - huntNumbers.size());
            String pendingText = AppSettings.getText(getHostActivity(GiftV4Fragment.this), "pending_number", getString(R.string.fennetia_pending_number));
            for (int i = 0; i < pendingCount; i++) {
                huntNumbers.add(-1);
            }

            // Numbers go round-robin by index: with 3 columns, items 0, 3 and 6 land in the first
            // column, one per line.
            for (int i = 0; i < huntNumbers.size(); i++) {
                StringBuilder builder = labels.get(i % columnCount);
                int number = huntNumbers.get(i);
                // Real numbers are zero-padded to 8 digits, so 42 shows as 00000042; -1 shows the
                // pending text from settings.
                String numberStr = (number == -1) ? pendingText : String.format(Locale.ENGLISH, "%08d", number);
                if (builder.length() == 0) builder.append(numberStr);
                else builder.append("\n" + numberStr);
            }
            for (int i = 0; i < columns.size(); i++) {
                LinearLayout column = columns.get(i);

                View listItemView = LayoutInflater.from(getHostActivity(GiftV4Fragment.this)).inflate(R.layout.fennetia_listitem_gift_huntnumber, column, false);

                TextView numberTv = (TextView) listItemView.findViewById(R.id.listitem_gift_hunternumber_number_tv);
                // Each column gets one inflated item that holds its whole text.
                numberTv.setText(labels.get(i));
                column.addView(listItemView);
            }

            // Rounds count over columns upward: 10 numbers in 3 columns give 9/3+1 = 4 rows, and
            // an empty list gives -1/3+1 = 1, since Java division rounds toward zero.
            rowCount = (huntNumbers.size() - 1) / columnCount + 1;
            if (huntNumbers.size() == 0) {
// With no numbers, only the title shows; status 1 selects the first empty-list text and any other
// status the second.
if (gift.getStatus() == 1) {
    mHuntNumbersTitle.setText(getString(R.string.fennetia_fragment_gift_no_any_hunt_numbers));
}else{
    mHuntNumbersTitle.setText(getString(R.string.fennetia_fragment_gift_no_any_hunt_numbers_end));
}
                mHuntNumbersTitle.setVisibility(View.VISIBLE);
                mHuntNumbersTitle2.setVisibility(View.GONE);

            } else {
                // Otherwise the count goes into the second title row.
                mHuntNumbersNumber.setText(String.valueOf(huntNumbers.size()));
                mHuntNumbersTitle.setVisibility(View.GONE);
                mHuntNumbersTitle2.setVisibility(View.VISIBLE);
            }
            expanded = false;

            // More than 3 rows start at the fixed height with the overlay. Otherwise the fitted
            // height is used and the arrow hidden, so taps do nothing.
            if (rowCount > 3) expand();
            else {
                collapse();
                mDropDown.setVisibility(View.GONE);
            }
            // Taps alternate between the fitted height, when expanded is false, and the fixed
            // height; with 3 rows or fewer they are ignored.
            mHuntNumbersMainContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rowCount > 3) {
                        if (expanded) expand();
                        else collapse();
                        expanded = !expanded;
                    }
                }
            });

        }

        /**
         * Caps the area at 128dp, shows the overlay over the cut-off rows and the dropdown arrow.
         */
        final void expand() {
            ViewGroup.LayoutParams params = mHuntNumbersMainContainer.getLayoutParams();
            params.height = (int) Utils.dpToPx(getHostActivity(GiftV4Fragment.this), 128f);
            mHuntNumbersMainContainer.setLayoutParams(params);
            mDropDown.setImageResource(R.drawable.fennetia_dropdown);
            mDropDown.setVisibility(View.VISIBLE);
            mHuntNumbersOverlay.setVisibility(View.VISIBLE);
        }

        /**
         * Sizes the area to fit all rows at 60dp plus 18dp per row, so 4 rows give 132dp; it also
         * hides the overlay and shows the back arrow.
         */
        final void collapse() {
            ViewGroup.LayoutParams params = mHuntNumbersMainContainer.getLayoutParams();
            params.height = (int) Utils.dpToPx(getHostActivity(GiftV4Fragment.this), 60 + rowCount * 18);
            mHuntNumbersMainContainer.setLayoutParams(params);
            mDropDown.setImageResource(R.drawable.fennetia_dropdown_back);
            mDropDown.setVisibility(View.VISIBLE);
            mHuntNumbersOverlay.setVisibility(View.GONE);
        }

    }

//***************** BANNERSLIDER *********************/
    public final class BannerSlider {
        /**
         * Page titles. Their count sets where auto-scroll wraps, and an empty list stops it. They
         * must be set before the first tick, 4000 ms after construction.
         */
        public List<String> titles;
        /**
         * Pager fragments; onDestroyView removes them from the child manager.
         */
        public ArrayList<Fragment> fragments;
        /**
         * Indicators, indexed by page number in highlightCircle.
         */
        public ArrayList<View> circleViews;
        public GalleryPagerAdapter pagerAdapter;
        /**
         * Reads the child fragment manager when the slider is built, so the fragment must be
         * attached by then.
         */
        public FragmentManager fragmentManager = getChildFragmentManager();
        /** The fragment whose pager and circles this slider drives. */
        public final GiftV4Fragment outerFragment = GiftV4Fragment.this;
        /**
         * Delay in ms between automatic page turns.
         */
        int intervalMillis = 4000;
        Handler handler = new Handler();
        /**
         * Moves one page forward, wrapping at the end, then reposts itself: with 3 titles, page 2
         * goes to (2+1)%3 = 0. With no titles it neither moves nor reposts, which ends the loop.
         */
        private Runnable autoScrollTask = new Runnable() {
            @Override
            public void run() {
                if (titles.size() > 0) {
                    int currentItem = mViewPager.getCurrentItem();
                    int nextItem = (currentItem + 1) % titles.size();
                    mViewPager.setCurrentItem(nextItem, true);
                    handler.postDelayed(this, intervalMillis);
                }
            }
        };

        /**
         * Schedules the first turn one interval ahead on the handler of the creating thread.
         */
        public BannerSlider() {
            handler.postDelayed(autoScrollTask, intervalMillis);
            // Any touch stops auto-scroll for good, since nothing reposts the task; returning
            // false leaves the touch to the pager.
            mViewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    stopAutoScroll();
                    return false;
                }
            });
        }

        /**
         * Resets every circle to the plain drawable, then marks the one at page; page must be a
         * valid index of circleViews.
         */
        public void highlightCircle(int page) {
            for (View circle : circleViews)
                circle.setBackground(getResources().getDrawable(R.drawable.fennetia_gallery_circle));
            circleViews.get(page).setBackground(getResources().getDrawable(R.drawable.fennetia_gallery_circle_active));
        }

        final void stopAutoScroll() {
            handler.removeCallbacks(autoScrollTask);
        }

        /** Moves the highlighted circle with the page. */
        public final class pageChangeListener implements ViewPager.OnPageChangeListener {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            /**
             * Only page selection matters; scroll progress and scroll state are ignored.
             */
            @Override
            public void onPageSelected(int position) {
                highlightCircle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        }
    }

    /**
     * Closes progressView, shows the participated dialog, then reloads the gift info.
     */
    public final void onParticipated() {
        progressView.dismiss();
        Dialogs.createParticipatedDialog(activity).show();
        loadGiftInfo();
    }


    /**
     * Rebuilds the entries list from the result's hunt histories after clearing old rows, with one
     * inflated row per entry and the title taken from settings or the string fallback.
     */
    public final void showHuntHistories(GiftGetInfoV5Result result) {
        mHuntHistoriesTitleText.setText(AppSettings.getText(activity, "fragment_gift_hunt_histories_title", getString(R.string.fennetia_fragment_gift_hunt_histories_title)));
        mHuntHistoriesContainer.removeAllViews();
        for (int i = 0; i < result.getHunt_histories().size(); i++) {
            View view = LayoutInflater.from(activity).inflate(R.layout.fennetia_listitem_gift_hunthistory, mHuntHistoriesContainer, false);
            // Even indexes, that is the first, third and fifth rows, get the alternate background;
            // the others keep the layout's.
            if (i % 2 == 0) {
                view.setBackgroundColor(getResources().getColor(R.color.fennetia_listitem_gift_hunthistory_odd_background));
            }
            GiftGetInfoV5Result.HuntHistoriesBean huntHistory = result.getHunt_histories().get(i);
            GiftGetInfoV5Result.HuntHistoriesBean.UserBean user = huntHistory.getUser();
            // The avatar loads only when a picture is given; the loading mark then shows until
            // Picasso reports success.
            if (user.getAvatar_picture() != null) {

                final ImageView loadingAvatar = (ImageView) view.findViewById(R.id.listitem_gift_hunthistory_avatar_loading_iv);
                final ImageView avatar = (ImageView) view.findViewById(R.id.listitem_gift_hunthistory_avatar_iv);

                loadingAvatar.setVisibility(View.VISIBLE);

                Picasso.with(activity)
                        .load(user.getAvatar_picture())
                        .into(avatar, new ImageLoadCallback() {
                            @Override
                            public void onLoaded() {
                                loadingAvatar.setVisibility(View.GONE);
                            }
                        });
            }
            TextView nickname = (TextView) view.findViewById(R.id.listitem_gift_hunthistory_nickname_tv);
            TextView ip = (TextView) view.findViewById(R.id.listitem_gift_hunthistory_ip_tv);
            TextView timeText = (TextView) view.findViewById(R.id.listitem_gift_hunthistory_date_tv);
            nickname.setText(user.getNickname());
            ip.setText(huntHistory.getIp());
            timeText.setText(Utils.formatTime(huntHistory.getTime()));

            mHuntHistoriesContainer.addView(view);
        }
    }


    /**
     * Drives progressView over a countdown of waiting_count_down_for_process ms, ticking every 500
     * ms. It then runs postHook once, either when the interstitial reports 100 or when the timer
     * ends.
     */
    public final void startCountDown(final boolean withInterstitial) {
        // Shared by the tick and finish callbacks so postHook runs only once.
        final AtomicBoolean finished = new AtomicBoolean(false);
        final int waitingTime = AppSettings.getInt(activity, "waiting_time_for_process");
        final int waitingProgress = AppSettings.getInt(activity, "waiting_progress_for_process");
        final int waitingCountDown = AppSettings.getInt(activity, "waiting_count_down_for_process");

        // Stored so onTick can cancel this timer and onDestroyView can stop it.
        countDownTimer = new CountDownTimer(waitingCountDown, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                // after the waiting time, the progress follows the interstitial's loading progress
                if (12000 - millisUntilFinished >= waitingTime) {
                    // From here, progress mirrors the interstitial's loading progress; reaching
                    // 100 cancels the timer and runs postHook if onFinish has not already done so.
                    int progress = getHostActivity(GiftV4Fragment.this).getInterstitialProgress();
                    progressView.setProgressValue(progress);
                    if (progress >= 100 && !finished.getAndSet(true)) {
                        countDownTimer.cancel();
                        postHook(GiftV4Fragment.this, withInterstitial);
                    }
                } else {
                    // Before the switch, progress grows linearly toward waitingProgress: with a
                    // 12000 ms countdown, waitingTime 4000 and waitingProgress 50, 10000 ms left
                    // gives 2000*50/4000 = 25.
                    progressView.setProgressValue((int) ((waitingCountDown - millisUntilFinished) * waitingProgress / waitingTime));
                }

            }

            @Override
            public void onFinish() {
                // If the interstitial never reached 100, the end refreshes the interstitial,
                // forces the bar to 100 and still runs postHook.
                if (!finished.getAndSet(true)) {
                    getHostActivity(GiftV4Fragment.this).refreshInterstitial();
                    progressView.setProgressValue(100);
                    postHook(GiftV4Fragment.this, withInterstitial);
                }
            }
        }.start();

    }

    /** Participates once per loaded gift page; the flag is renewed when the page reloads. */
    public final class ParticipateButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Taps before the flag exists do nothing. getAndSet makes the check and the claim one
            // step, so two quick taps send one request.
            if (loadingFlag != null && !loadingFlag.getAndSet(true)) {
                participate(GiftV4Fragment.this);
            }
        }
    }

    /** Opens the gift's own page. */
    public final class SeeMoreButtonListener implements View.OnClickListener {
        final GiftGetInfoV5Result.GiftBean gift;

        public SeeMoreButtonListener(GiftGetInfoV5Result.GiftBean gift) {
            this.gift = gift;
        }

        @Override
        public void onClick(View v) {
            // A null or empty link makes the tap do nothing.
            if (gift.getPage_link() != null && !gift.getPage_link().isEmpty()) {
                WebViewDialog.create(activity, gift.getPage_link()).show();
            }
        }
    }

    /** Shows or hides how the winner is decided. */
    public final class EmptyComputationalMethodButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            mWinnerHintBody.setVisibility(mWinnerHintBody.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /** Opens the numbers the winning number of an opened gift was computed from. */
    public final class ComputationalMethodButtonListener implements View.OnClickListener {
        final GiftGetInfoV5Result.GiftBean gift;

        public ComputationalMethodButtonListener(GiftGetInfoV5Result.GiftBean gift) {
            this.gift = gift;
        }

        @Override
        public void onClick(View v) {
            // Pushes the lucky-history page for this gift's id onto the host activity.
            activity.pushFragment(GiftLuckyHistoryV4Fragment.newInstance(gift.getId()));
        }
    }

    /** Opens the winner's delivery sheet of the gift. */
    public final class GiftExpressButtonListener implements View.OnClickListener {
        final GiftGetInfoV5Result.GiftBean gift;

        public GiftExpressButtonListener(GiftGetInfoV5Result.GiftBean gift) {
            this.gift = gift;
        }

        @Override
        public void onClick(View v) {
            // The delivery sheet gets both the gift id and its type.
            activity.pushFragment(ExpressSheetV4Fragment.newInstance(gift.getId(), gift.getType()));
        }
    }

    /** Hides the avatar's loading mark once the picture is in. */
    public final class AvatarImageLoadCallback extends ImageLoadCallback {
        final ImageView loading;

        public AvatarImageLoadCallback(ImageView loading) {
            this.loading = loading;
        }

        @Override
        public void onLoaded() {
            loading.setVisibility(View.GONE);
        }
    }

    /** The promo link was shared on Facebook: the loading dialog closes and the share is logged. */
    public static class FbShareCallback implements SimpleCallback {
        final GiftV4Fragment fragment;

        public FbShareCallback(GiftV4Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Only closes the progress dialog through GiftV4Fragment$14; this run sends no log.
            new GiftV4Fragment$14(fragment).call();
        }
    }

    /** The promo link was sent with Messenger. */
    public static class FbShareCallbackMessenger extends FbShareCallback {
        /**
         * Inherits run unchanged, so a Messenger share also only closes the dialog.
         */
        public FbShareCallbackMessenger(GiftV4Fragment fragment) {
            super(fragment);
        }
    }

    /** Sharing failed: the loading dialog closes, the attempt is logged and the link is shown. */
    public static class fbShareErrorListener implements SimpleCallback {
        final GiftV4Fragment fragment;
        final InvitesGetPromoLinkResult result;

        public fbShareErrorListener(GiftV4Fragment fragment, InvitesGetPromoLinkResult result) {
            this.fragment = fragment;
            this.result = result;
        }

        @Override
        public void run() {
            // Closes the dialog first, then logs the link with the gift id through
            // GiftV4Fragment$13, then shows the raw, unencoded link to the user.
            new GiftV4Fragment$11(fragment).call();
            new GiftV4Fragment$13(fragment, result).call();
            Utils.showMessage(fragment.activity, result.getLink());
        }
    }
}
