/*
 * Drives a sign-up flow shown as pages in a CrViewPager set with setPagingEnabled(false).
 * onViewCreated reads a stored finished flag: if it is set, the manager is notified at once;
 * otherwise the welcome-page setting is read and the page list is built. Proxy answers chain the
 * steps: a created user triggers a login request, the login answer advances or finishes, and an
 * avatar upload saves the URL, fetches the image on a worker thread and finishes. Permission and
 * activity results arrive as EventBus events while the fragment is started and act on the current
 * page. mFinishRunnable saves the flag once and calls the manager after 3000 ms.
 */
package app.draritra.vlive.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.classes.CrViewPager;
import app.draritra.vlive.events.OnActivityResultEvent;
import app.draritra.vlive.events.RequestPermissionsResultEvent;
import app.draritra.vlive.events.RetryUserIdEvent;
import app.draritra.vlive.protocol.model.model.UserFollowInfo;
import app.draritra.vlive.protocol.model.request.LoginRequest;
import app.draritra.vlive.protocol.model.response.BooleanResponse;
import app.draritra.vlive.protocol.model.response.CreateUserResponse;
import app.draritra.vlive.protocol.model.response.LoginResponse;
import app.draritra.vlive.protocol.model.response.RecommendUserListResponse;
import app.draritra.vlive.protocol.model.response.UploadAvatarResponse;
import app.draritra.vlive.ui.BaseFragment;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.AvatarUtils;
import app.draritra.vlive.utils.ViewUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OnboardingFragment extends BaseFragment {

    /**
     * Declaration order matters: startOnboarding walks values() in this order to build pages, and
     * the last value, CREATEUSER, is handed the finish runnable because of its index.
     */
    public enum pageTypes {
        WELCOME, USERNAME, USERID, AVATAR, SUGGESTION, CREATEUSER;

        @Override
        public String toString() {
            // These strings are stored as each page's "type" in its JSON, compared with
            // page.getType() throughout this class and passed to analytics, so renaming one
            // changes page matching.
            String string = "";
            switch (this) {
                case WELCOME:
                    string = "welcome";
                    break;
                case USERNAME:
                    string = "userName";
                    break;
                case USERID:
                    string = "userId";
                    break;
                case AVATAR:
                    string = "avatar";
                    break;
                case SUGGESTION:
                    string = "suggestion";
                    break;
                case CREATEUSER:
                    string = "createuser";
                    break;
            }
            return string;
        }
    }

    private View mLoadingView;
    private TextView mLoadingTextView;

    private List<OnboardingPage> mPageList = new ArrayList<>();
    private CrViewPager mViewPager;
    private OnboardingPagerAdapter mOnboardingPagerAdapter;
    private ProgressBar mLoadingProgressbar;
    /**
     * Loaded from the "key-onboarding-finish" preference in onViewCreated and set in
     * mFinishRunnable, where it limits the save, the loading overlay and the delayed manager call
     * to one run.
     */
    private boolean mOnboardingFinished = false;
    /**
     * Starts true, so the suggestion step is skipped unless a create-user answer reports
     * suggestions (suggestion true gives false here).
     */
    private boolean mSkipSuggestionPage = true;

    /**
     * Filled by fetchWelcomePageConfig. startOnboarding reads it while building pages, so only a
     * value set before that loop decides whether WELCOME is added.
     */
    private boolean mWelcomePageEnabled = false;

    /**
     * Ends the flow from whatever page is showing. The current page's finish() runs on every call,
     * but the guarded block runs once: it saves the flag, shows the loading overlay, then tells
     * the manager 3000 ms later.
     */
    private Runnable mFinishRunnable = new Runnable() {
        @Override
        public void run() {
            if (mViewPager != null) {
                int currentPage = mViewPager.getCurrentItem();
                // An index past the list, such as 0 when no pages were built, skips the page's
                // finish() but still reaches the guarded block.
                if (currentPage < mPageList.size()) {
                    OnboardingPage currentPageView = mPageList.get(currentPage);
                    currentPageView.finish();
                }
                synchronized (this) {
                    if (!mOnboardingFinished) {
                        mOnboardingFinished = true;
                        // Saved before the delay so that a later onViewCreated sees the flag and
                        // calls the manager directly instead of rebuilding pages.
                        preferences().edit().putBoolean("key-onboarding-finish", mOnboardingFinished).apply();
                        showLoadingView(getString(R.string.cr_message_loading));
                        // new Handler() with no argument binds to the calling thread's Looper, so
                        // this block must run on a thread that has one, such as the UI thread.
                        Handler handler = new Handler();
                        handler.postDelayed(() -> DraritraManager.getInstance().onOnBoardingFinish(), 3000);
                    }
                }
            }
        }
    };

    /**
     * Advances one page: finish() runs on the current page first, then the pager moves to the next
     * index. The adapter is set in startOnboarding, so this needs pages built before it runs.
     */
    private Runnable mNextRunnable = () -> {
        if (mViewPager != null) {
            int currentTabIndex = mViewPager.getCurrentItem();
            // Modulo wraps the last page to the first; with 3 pages, index 1 goes to 2 and index 2
            // would go to 0.
            int nextIndex = (currentTabIndex + 1) % mViewPager.getAdapter().getCount();
            mPageList.get(currentTabIndex).finish();

            //the suggestion page is only shown once the recommended users have been fetched
            if (mPageList.get(nextIndex).getType().equals(pageTypes.SUGGESTION.toString())) {
                if (mSkipSuggestionPage) {
                    mFinishRunnable.run();
                } else {
                    // The progress bar stays up while request 19 runs with the user token;
                    // onRecommendUserListResponse then moves the pager, and an error on request 19
                    // ends the flow.
                    mActivity.runOnUiThread(this::showLoadingProgressBar);
                    proxy().sendRequest(19, config().getUserProfile().getToken());
                }
            } else {
                mViewPager.setCurrentItem(nextIndex);
            }
        }
    };

    /**
     * Creates the adapter over mPageList before the list is filled, so the change notice after the
     * loop is needed before pages are selected.
     */
    private void startOnboarding () {
        mOnboardingPagerAdapter = new OnboardingPagerAdapter(mActivity, mPageList);
        mViewPager.setAdapter(mOnboardingPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selection starts the page if needed and logs an impression, so going back
                // to a page logs it again without restarting it.
                setPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //depending on clientIsDraritraApp, decide which pages to construct
        final boolean clientIsDraritraApp = DraritraManager.getInstance().clientIsDraritraApp();
        //setup pages
        for (int i = 0; i < pageTypes.values().length; i++) {
            String pageType = pageTypes.values()[i].toString();
            // A client that is not the Draritra app gets only the CREATEUSER page. The Draritra
            // app gets every page except CREATEUSER. SUGGESTION is never added, and WELCOME is
            // added only when enabled.
            if (clientIsDraritraApp
                    || pageType.equals(pageTypes.CREATEUSER.toString())) {
                if (!pageType.equals(pageTypes.WELCOME.toString()) || mWelcomePageEnabled) {
                    if (!pageType.equals(pageTypes.SUGGESTION.toString())) {
                        if (!clientIsDraritraApp || !pageType.equals(pageTypes.CREATEUSER.toString())) {
                            JSONObject json = new JSONObject();
                            // put with a non-null key and a String value does not fail here; the
                            // catch only satisfies the checked JSONException.
                            try {
                                json.put("type", pageType);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Runnable runnable;
                            // Worked example for the app client with WELCOME off: USERNAME (i=1)
                            // and USERID (i=2) get mNextRunnable, and AVATAR (i=3) gets
                            // mFinishRunnable, giving three pages. Another client's single
                            // CREATEUSER page (i=5, the last index) gets mFinishRunnable.
                            if (i == pageTypes.values().length - 1
                                    || pageType.equals(pageTypes.AVATAR.toString())) {
                                runnable = mFinishRunnable;
                            } else {
                                runnable = mNextRunnable;
                            }
                            OnboardingPage page = new OnboardingPage(mActivity, this, json, runnable, mPageListener);
                            mPageList.add(page);
                        }
                    }
                }
            }
        }

        // Signals the adapter after the list was filled, then page 0 is selected.
        mOnboardingPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(0);
        // Called directly so the first page is started and its impression logged without waiting
        // for the page-change listener.
        setPageSelected(0);
    }

    private void setPageSelected(int position) {
        // Out-of-range positions, including every position when no pages exist, are ignored.
        if (position >= 0 && position < mPageList.size()) {
            //first try to initialize the page, if the page hasn't been initialized
            OnboardingPage page = mPageList.get(position);
            // start() is called only while isInitialized() is false, so a revisited page is not
            // started again.
            if (!page.isInitialized()) {
                page.start();
            }

            //then log analytic event based on the page currently selected
            final String pageType = page.getType();
            Map<String, Object> params = AnalyticUtils.getOnboardingImpressionParams(pageType);
            AnalyticUtils.log(mActivity, "onboardingImpression", params);
        }
    }

    /**
     * Pages report loading through this listener. The overlay is never shown while page 0 is
     * current, but hiding works on any page.
     */
    private OnboardingPage.PageListener mPageListener = new OnboardingPage.PageListener() {
        @Override
        public void onLoading(final boolean loading) {
            if (loading) {
                //when loading, show loading indicator
                if (mViewPager.getCurrentItem() == 0) return;
                showLoadingView(getString(R.string.cr_message_loading));
            } else {
                hideLoadingView();
            }
        }
    };

    public void hideLoadingProgressBar () {
        // Null-safe because the bar is looked up in initUI; calls before onCreateView do nothing.
        if (mLoadingProgressbar != null) {
            mLoadingProgressbar.setVisibility(View.GONE);
        }
    }

    public void showLoadingProgressBar () {
        if (mLoadingProgressbar != null) {
            mLoadingProgressbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent, so layout_ attributes on the layout's root are not applied.
        final View view = inflater.inflate(R.layout.cr_fragment_onboarding, null);
        initUI(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A stored true means a previous run finished. No pages are built, this fragment is
        // removed from the proxy's listeners, and the manager is told at once.
        mOnboardingFinished = preferences().getBoolean("key-onboarding-finish", false);
        if (mOnboardingFinished) {
            proxy().removeProxyListener(this);
            DraritraManager.getInstance().onOnBoardingFinish();
        } else {
            //Check if welcome page should be enabled from the client config
            fetchWelcomePageConfig();

            startOnboarding();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop. Registering also delivers any
        // pending sticky OnActivityResultEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Asks the client config for "onboarding_welcome_enabled" as a boolean. A non-Boolean value or
     * a missing config interface leaves the flag false, and the bar is hidden as soon as getConfig
     * returns, whether or not the callback has run.
     */
    private void fetchWelcomePageConfig() {
        showLoadingProgressBar();
        DraritraSDK.ClientConfigInterface configInterface =
                DraritraSDK.getInstance().getClientConfigInterface();
        if (configInterface != null) {
            configInterface.getConfig("boolean", "onboarding_welcome_enabled", value -> {
                if (value instanceof Boolean) {
                    mWelcomePageEnabled = (Boolean) value;
                }
            });
        }
        hideLoadingProgressBar();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initUI(View view) {

        mLoadingView = view.findViewById(R.id.cr_onboarding_loading_cl);
        mLoadingTextView = (TextView)view.findViewById(R.id.cr_onboarding_loading_tv);
        mLoadingProgressbar = (ProgressBar)view.findViewById(R.id.cr_onboarding_loading_without_background_pb);

        mViewPager = (CrViewPager)view.findViewById(R.id.cr_onboarding_vp);
        // Page changes in this class go through setCurrentItem in mNextRunnable and
        // onRecommendUserListResponse.
        mViewPager.setPagingEnabled(false);
    }


    private void hideLoadingView () {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RetryUserIdEvent event) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideErrorAndReshowKeyboard();
            }
        });
    }

    /**
     * A null or empty message hides the text line, but the overlay is still shown. Nothing happens
     * if either view is missing.
     */
    private void showLoadingView (String message) {
        if (mLoadingView != null && mLoadingTextView != null) {
            if (message == null || message.isEmpty()) {
                mLoadingTextView.setVisibility(View.GONE);
            } else {
                mLoadingTextView.setVisibility(View.VISIBLE);
                mLoadingTextView.setText(message);
            }
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResponseError(int reqId, int errorCode, String errorMessage) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideAllLoading();
            }
        });

        if (reqId == 1) {
            int currentTabIndex = mViewPager.getCurrentItem();
            int totalPageNum = 0;
            if (mViewPager.getAdapter() != null){
                totalPageNum = mViewPager.getAdapter().getCount();
            }
            // A null adapter gives a count of 0, so this check keeps mPageList.get from running
            // when pages were never built.
            if (totalPageNum != 0 && currentTabIndex < totalPageNum) {
                mPageList.get(mViewPager.getCurrentItem()).resetIsViewClicked(pageTypes.USERID.toString());
                //if error 400 show the error text on the current page
                if (errorCode == 400) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showErrorText();
                        }
                    });
                }
            }
        } else if (reqId == 4) {
            int currentTabIndex = mViewPager.getCurrentItem();
            int totalPageNum = 0;
            if (mViewPager.getAdapter() != null){
                totalPageNum = mViewPager.getAdapter().getCount();
            }
            if (totalPageNum != 0 && currentTabIndex < totalPageNum) {
                mPageList.get(mViewPager.getCurrentItem()).resetIsViewClicked(pageTypes.AVATAR.toString());
            }
        } else if (reqId == 19 || reqId == 20) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finishFromSuggestions();
                }
            });
        }
    }

    @Override
    public void onVerifyUserResponse(LoginResponse response) {

    }

    @Override
    public void onCreateUserResponse(CreateUserResponse response) {
        // Only the preference is written here. mOnboardingFinished stays false, so mFinishRunnable
        // still runs its one-time block later.
        preferences().edit().putBoolean("key-onboarding-finish", true).apply();

        int currentTabIndex = mViewPager.getCurrentItem();
        int totalPageNum = 0;
        if (mViewPager.getAdapter() != null){
            totalPageNum = mViewPager.getAdapter().getCount();
        }
        if (totalPageNum != 0 && currentTabIndex < totalPageNum) {
            mPageList.get(mViewPager.getCurrentItem()).resetIsViewClicked(pageTypes.USERID.toString());
        }

        //set userId
        final String newUserId = response.data.userId;

        //also set this to userProfile model
        config().getUserProfile().setUserId(newUserId);
        preferences().edit().putString("key-user-id", newUserId).apply();
        if (DraritraSDK.getInstance().getEventListener() != null) {
            DraritraSDK.getInstance().getEventListener().onUserCreated();
        }
        mSkipSuggestionPage = !response.data.suggestion;
        final LoginRequest loginRequest = new LoginRequest(newUserId, AnalyticUtils.getDeviceId(mActivity));
        proxy().sendRequest(3, loginRequest);
    }

    @Override
    public void onLoginResponse(LoginResponse response) {
        super.onLoginResponse(response);
        // The branch runs through runOnUiThread. mNextRunnable moves on from whichever page is
        // current when it runs.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A client that is not the Draritra app has only the create-user page, so login
                // ends the flow.
                if (!DraritraManager.getInstance().clientIsDraritraApp()) {
                    mFinishRunnable.run();
                } else {
                    hideLoadingProgressBar();
                    mNextRunnable.run();
                }
            }
        });
    }

    @Override
    public void onUploadAvatarResponse(final UploadAvatarResponse response) {
        int currentTabIndex = mViewPager.getCurrentItem();
        int totalPageNum = 0;
        if (mViewPager.getAdapter() != null){
            totalPageNum = mViewPager.getAdapter().getCount();
        }
        if (totalPageNum != 0 && currentTabIndex < totalPageNum) {
            mPageList.get(mViewPager.getCurrentItem()).resetIsViewClicked(pageTypes.AVATAR.toString());
        }

        String newAvatarUrl = response.data.avatar;
        // An empty avatar URL skips saving, logging and the download.
        if (!newAvatarUrl.isEmpty()) {
            //save the url to userProfile
            config().getUserProfile().setAvatar(newAvatarUrl);

            //save the url to sp
            SharedPreferences.Editor editor = preferences().edit();
            editor.putString("key-image-url", newAvatarUrl);
            editor.apply();

            final String imageUrl = newAvatarUrl;
            //log the metadata update
            Map<String, Object> params = AnalyticUtils.getUpdateMetadataParams("avatar", newAvatarUrl);
            AnalyticUtils.log(mActivity, "updateMetadata", params);

            final File dir = mActivity.getFilesDir();
            // The download and the PNG write run on a new thread, off the calling thread. A stream
            // that does not decode returns early, leaving no file and no callback.
            Thread thread = new Thread(() -> {
                try {
                    URL url = new URL(imageUrl);
                    Bitmap bitmap = BitmapFactory.decodeStream(FirebasePerfUrlConnection.openStream(url));
                    if (bitmap == null) {
                        return;
                    }
                    File file = new File(dir, "client-avatar.png");
                    FileOutputStream stream = new FileOutputStream(file);
                    // Quality 100 is ignored for PNG, which is lossless. The stream overwrites any
                    // earlier client-avatar.png.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    final DraritraSDK.ClientUserInfoInterface userInfoInterface =
                            DraritraSDK.getInstance().getClientUserInfoInterface();
                    if (userInfoInterface != null) {
                        // The client receives the decoded bitmap after the file write has been
                        // attempted.
                        userInfoInterface.onUserAvatarChanged(bitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
            thread.start();
        }
        mActivity.runOnUiThread(() -> {
            hideLoadingProgressBar();
            mFinishRunnable.run();
        });
    }

    @Override
    public void onRecommendUserListResponse(final RecommendUserListResponse response) {
        if (response.data.list.size() > 0) {
            // The flags are set on the response's own list objects, and that same list is what the
            // page receives.
            final List<UserFollowInfo> list = response.data.list;
            for (int i = 0; i < list.size(); i++) {
                // Users are suggested, assume we'll follow them by default
                list.get(i).following = true;
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //after fetch the new list, update current suggestion page
                    //first get current showing tab index, and set tab index to next
                    hideLoadingProgressBar();
                    int currentTabIndex = mViewPager.getCurrentItem();
                    // Same wrapping as mNextRunnable: with 3 pages, index 2 goes back to 0.
                    int nextIndex = (currentTabIndex + 1) % mViewPager.getAdapter().getCount();
                    mViewPager.setCurrentItem(nextIndex);
                    // Reads the index after setCurrentItem, so the list goes to the page just
                    // selected.
                    OnboardingPage currentPageView = mPageList.get(mViewPager.getCurrentItem());
                    currentPageView.setSuggestionUsers(response.data.list);
                }
            });

        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finishFromSuggestions();
                }
            });
        }
    }

    @Override
    public void onUserFollowResponse(BooleanResponse response) {
        // The super call runs first on the calling thread; finishing is posted to the UI thread.
        super.onUserFollowResponse(response);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoadingProgressBar();
                mFinishRunnable.run();
            }
        });
    }

    private void finishFromSuggestions () {
        mFinishRunnable.run();
    }

    private void hideAllLoading() {
        hideLoadingProgressBar();
        hideLoadingView();
    }

    private void showErrorText () {
        // Uses the pager's current index with no range check; the reqId 1 path reaches this only
        // after its page-count check.
        OnboardingPage currentPageView = mPageList.get(mViewPager.getCurrentItem());
        currentPageView.showErrorText();
    }

    private void hideErrorAndReshowKeyboard() {
        OnboardingPage currentPageView = mPageList.get(mViewPager.getCurrentItem());
        currentPageView.hideErrorTextAndReshowKeyBoard();
    }

    public boolean getWelcomePageEnabled() {
        return mWelcomePageEnabled;
    }

    /**
     * This method is to handle the permission request result
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (RequestPermissionsResultEvent event) {
        int requestCode = event.getRequestCode();
        boolean isPermissionGranted = event.getIsPermissionGranted();
        // Only request code 200 is handled. A denial does nothing, so the avatar picker opens only
        // after a grant.
        if (requestCode == 200) {
            if (isPermissionGranted) {
                //show choosing avatar dialog here
                AvatarUtils.selectAvatar(mActivity);
            }
        }
    }

    /**
     Handles the sticky OnActivityResult event.
     @param event OnActivityResultEvent object pertaining to the result.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent (OnActivityResultEvent event) {
        // Removed before handling so the result is handled once; otherwise the next register in
        // onStart would deliver the same sticky event again.
        EventBus.getDefault().removeStickyEvent(OnActivityResultEvent.class);
        int requestCode = event.getRequestCode();
        int resultCode = event.getResultCode();
        Intent data = event.getData();
        if (requestCode == 300) {
            if (data != null) {
                //uri from gallery picture
                String filePath = AvatarUtils.getFilePath(mActivity, data);
                if (!filePath.isEmpty()) {
                    //keep the png or jpg type of the picked file
                    String filename = "tmp.jpg";
                    // This is a substring test on the whole path, so a path such as "/png/x.jpg"
                    // also gives tmp.png.
                    if (filePath.contains("png")) {
                        filename = "tmp.png";
                    }
                    // Compressed at quality 80 under the chosen name. The returned path becomes
                    // the current page's avatar preview.
                    String absolutePath = ViewUtils.compressImage(mActivity, filePath, filename, 80);
                    OnboardingPage currentPageView = mPageList.get(mViewPager.getCurrentItem());
                    if (currentPageView != null) {
                        currentPageView.setPreviewAvatar(absolutePath);
                    }
                }
            }
        } else if (requestCode == 69) {
            // Request 69 refreshes the preview the same way for RESULT_OK and RESULT_CANCELED, and
            // other result codes do nothing. A failing refresh is reported to the analysis
            // listener, if one is set, instead of being thrown.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    OnboardingPage currentPageView = mPageList.get(mViewPager.getCurrentItem());
                    if (currentPageView != null) {
                        currentPageView.setPreviewAvatar();
                    }
                } catch (Exception e) {
                    if (DraritraSDK.getInstance().getAnalysisListener() != null) {
                        DraritraSDK.getInstance().getAnalysisListener().sendExceptionLog(mActivity, e);
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                try {
                    OnboardingPage currentPageView = mPageList.get(mViewPager.getCurrentItem());
                    if (currentPageView != null) {
                        currentPageView.setPreviewAvatar();
                    }
                } catch (Exception e) {
                    if (DraritraSDK.getInstance().getAnalysisListener() != null) {
                        DraritraSDK.getInstance().getAnalysisListener().sendExceptionLog(mActivity, e);
                    }
                }
            }
        }
    }

    /**
     * The delayed step after onboarding ends (as the R8-merged DismissListener2 runs it): tells the
     * manager that onboarding is finished.
     */
    public static void runDelayedAction(OnboardingFragment fragment) {
        // The fragment argument is not read. Unlike mFinishRunnable, this neither saves the
        // finished flag nor shows the loading overlay.
        DraritraManager.getInstance().onOnBoardingFinish();
    }

    /** The end of a follow request: the progress bar goes and onboarding finishes, as the merged runnable dispatcher (unnamed.FullNativeLoadTask) runs it. */
    public static void onFollowResponseDone(OnboardingFragment fragment) {
        // Same two steps as the action onUserFollowResponse posts, run on the calling thread and
        // without the super call.
        fragment.hideLoadingProgressBar();
        fragment.mFinishRunnable.run();
    }

    /**
     * The login answered (as the merged runnable unnamed.ActivityUiRunnable kind 2 runs it on the UI
     * thread): a client that is not the Draritra app ends the flow, the app goes to the next page.
     */
    public static void onLoginDone(OnboardingFragment fragment) {
        // Same branch as the action onLoginResponse posts, run on the calling thread and without
        // super.onLoginResponse.
        if (!DraritraManager.getInstance().clientIsDraritraApp()) {
            fragment.mFinishRunnable.run();
        } else {
            fragment.hideLoadingProgressBar();
            fragment.mNextRunnable.run();
        }
    }

    /** Ends the onboarding flow (the merged runnable unnamed.FailureTask kind 2). */
    public static void finishOnboarding(OnboardingFragment fragment) {
        // Same as finishFromSuggestions; the flag inside mFinishRunnable still decides whether the
        // save and the delayed manager call happen.
        fragment.mFinishRunnable.run();
    }
}
