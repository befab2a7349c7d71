/*
 * Gives host apps their entry point: the single instance stores host-provided listeners and
 * interfaces and forwards state and navigation calls to DraritraManager. Signals from the host,
 * such as activity results, permission results and leaving a room, travel as EventBus events, and
 * social-login tokens become UserRequests sent through the manager's ClientProxy. Apart from the
 * plain listener setters and getters, most calls reach DraritraManager's preferences or config, so
 * init must come first.
 */
package app.draritra.vlive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import app.draritra.vlive.events.LeaveRoomEvent;
import app.draritra.vlive.events.OnActivityResultEvent;
import app.draritra.vlive.events.RequestPermissionsResultEvent;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.ui.main.fragments.MainFragment;
import app.draritra.vlive.utils.Global;

import com.facebook.CallbackManager;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Public facade for host apps: keeps the host callbacks and hands the rest on to DraritraManager.
 * A single shared instance comes from getInstance().
 */
public class DraritraSDK implements LifecycleObserver {
  /**
   * Host callbacks; each stays null until its setter runs, and only getAnalysisListener
   * substitutes a default.
   */
  private ClientConfigInterface mClientConfigInterface;
  private ClientUserInfoInterface mClientUserInfoInterface;
  private FacebookLoginManagerListener mFacebookLoginManagerListener;
  private InstagramLoginManagerListener mInstagramLoginManagerListener;
  private TwitterLoginManagerListener mTwitterLoginManagerListener;
  private EventListener mEventListener;
  private NotificationListener mNotificationListener;
  private AnalysisListener mAnalysisListener;
  private PodcasterInterface mPodcasterInterface;
  private LifecycleListener mLifecycleListener;

  /**
   * Set by the same call as the Facebook login listener and handed back unchanged through
   * getFacebookCallbackManager.
   */
  private CallbackManager mFacebookCallbackManager;

  /**
   * Holder idiom: the instance is built on first use of getInstance.
   */
  public static class DraritraSDKHolder {
    static public final DraritraSDK INSTANCE = new DraritraSDK();
  }

  static public DraritraSDK getInstance() {
    return DraritraSDKHolder.INSTANCE;
  }

  /**
   * Lets the SDK report exceptions and named events with parameters to the host's analytics.
   */
  public interface AnalysisListener {
    void sendExceptionLog(Context context, Throwable e);
    void sendLog(Context context, String eventName, Map<String, Object> params);
  }

  /**
   * Set by the host. When it is missing, DraritraManager.onRoomFinish pops the room fragment
   * instead of calling onSdkFinished.
   */
  public interface EventListener {
    void onUserCreated();
    void onSdkFinished();
    void onClientIdTokenExpired();
  }

  public interface FacebookLoginManagerListener {
    void requestLogin(Activity activity);
    void requestLogout();
  }

  public interface InstagramLoginManagerListener {
    void requestLogin(Context context);
  }

  public interface TwitterLoginManagerListener {
    void requestLogin(Context context);
  }

  /**
   * Lifecycle callbacks the host can register; this class only stores and returns them.
   */
  public interface LifecycleListener {
    void create(Context context);
    void resume(Context context);
    void pause(Context context);
    void start(Context context);
    void stop(Context context);
    void destroy(Context context);
  }

  public interface ClientConfigInterface {
    /**
     * Supply a value for key through the callback
     *
     * @param group    Category of the key
     * @param key      Name of the value
     * @param callback Receives the value
     */
    void getConfig(String group, String key, ClientConfigCallback callback);

    /**
     * Supply the contact email for possible problems with the SDK
     */
    String getContactEmail();
  }

  public interface ClientConfigCallback {
    /**
     * Receives the value requested for a key
     *
     * @param value The value as Object
     */
    void onGetConfig(@Nullable Object value);
  }

  /**
   * Supplied by the host. DraritraManager.checkShouldUpdateUserInfo reads names and the avatar
   * through it and does nothing when it is null.
   */
  public interface ClientUserInfoInterface {
    /**
     * Called when the user edits the user name
     *
     * @param userName Full name that user edit from client screen
     */
    void onUserNameChanged(String userName);

    String getFirstName();

    String getLastName();

    /**
     * Called when the user edits the user avatar
     *
     * @param newAvatar New avatar that user selects from client screen (camera/gallery)
     */
    void onUserAvatarChanged(Bitmap newAvatar);

    /**
     * Client provides current user avatar for the SDK<br>
     *
     * @return Current user's avatar
     */
    Bitmap getAvatar();


  }
  /**
   * Host hook for showing a notification with a deep link and extra key-value data.
   */
  public interface NotificationListener {
    void sendNotification(Context context, String appName, String message, String deepLink, Map<String, String> additionInfo);
  }
  /**
   * Host-supplied podcast view plus sponsor callbacks.
   */
  public interface PodcasterInterface {
    View getPodcastsView(String userId, List<String> podcastVideoUrls);
    //To track sponsor button impression
    void onSponsorButtonImpression(String userId, String roomId, String sponsorButtonCTAType);
    void openSponsorPage(String pageId, String sponsorId);
  }

  /**
   * Must run before any other call that reaches DraritraManager, since preferences and config are
   * created there.
   */
  public void init(Context context, String appId, String version, String idToken) {
    DraritraManager.getInstance().init(context, appId, version, idToken);
  }

  public void release() {
    DraritraManager.getInstance().release();
  }

  /**
   * With no listener set, a fresh no-op instance is returned on each call, so callers can log
   * without null checks; the field itself stays null.
   */
  public AnalysisListener getAnalysisListener() {
    if (mAnalysisListener == null) {
      return new AnalysisListener() {
        @Override
        public void sendExceptionLog(Context context, Throwable e) {
        }

        @Override
        public void sendLog(Context context, String eventName, Map<String, Object> params) {
        }
      };
    }
    return mAnalysisListener;
  }

  public boolean canGoBack() {
    return DraritraManager.getInstance().canGoBack();
  }

  /**
   * Counts launches before returning the fragment. Example: the first call stores the current time
   * and a count of 1; later calls keep that time and raise the count to 2, 3 and so on. Needs
   * init, since preferences come from the manager.
   */
  public MainFragment getFragment() {
    // track first launch time and open count
    SharedPreferences.Editor editor = DraritraManager.getInstance().preferences().edit();
    // first launch time
    long firstLaunch = DraritraManager.getInstance().preferences().getLong("key-first-launch", 0);
    if (firstLaunch == 0) {
      editor.putLong("key-first-launch", System.currentTimeMillis());
    }
    int openTimeCount = DraritraManager.getInstance().preferences().getInt("key-open-time-count", 0);
    openTimeCount++;
    editor.putInt("key-open-time-count", openTimeCount);
    editor.apply();

    return DraritraManager.getInstance().getFragment();
  }

  public ClientConfigInterface getClientConfigInterface() {
    return mClientConfigInterface;
  }

  public ClientUserInfoInterface getClientUserInfoInterface() {
    return mClientUserInfoInterface;
  }

  public String getCurrentRoomName() {
    return DraritraManager.getInstance().getCurrentRoomName();
  }

  public String getCurrentRoomOwnerAvatar() {
    return DraritraManager.getInstance().getCurrentRoomOwnerAvatar();
  }

  public EventListener getEventListener() {
    return mEventListener;
  }

  public CallbackManager getFacebookCallbackManager() {
    return mFacebookCallbackManager;
  }

  public FacebookLoginManagerListener getFacebookLoginManagerListener() {
    return mFacebookLoginManagerListener;
  }

  public InstagramLoginManagerListener getInstagramLoginManagerListener() {
    return mInstagramLoginManagerListener;
  }

  public LifecycleListener getLifecycleListener() {
    return mLifecycleListener;
  }

  public NotificationListener getNotificationListener() {
    return mNotificationListener;
  }

  public PodcasterInterface getPodcasterInterface() {
    return mPodcasterInterface;
  }

  public TwitterLoginManagerListener getTwitterLoginManagerListener() {
    return mTwitterLoginManagerListener;
  }

  public String getUserId() {
    return DraritraManager.getInstance().config().getUserProfile().getUserId();
  }

  public String getUserName() {
    return DraritraManager.getInstance().config().getUserProfile().getUserName();
  }

  public String getUserToken() {
    return DraritraManager.getInstance().config().getUserProfile().getToken();
  }

  public void goBack() {
    DraritraManager.getInstance().goBack();
  }

  /**
   * Gets the fragment from the manager directly, creating it if needed, so the launch counting in
   * getFragment above does not run here.
   */
  public void handleAction(Context context, String action, JSONObject data) {
    data.toString();
    MainFragment mMainFragment = DraritraManager.getInstance().getFragment();
    mMainFragment.handleAction(action, data);
  }

  /**
   * The global flag is cleared before the event is posted, so subscribers already see the user as
   * outside the room.
   */
  public void leaveRoom() {
    Global.isUserInsideRoom = false;
    EventBus.getDefault().post(new LeaveRoomEvent());
  }

  /**
   * Pairs the SDK session token with the Facebook access token and sends them with request code
   * 14.
   */
  public void loginToFacebook(String facebookAccessToken) {
    UserRequest userRequest = new UserRequest(DraritraManager.getInstance().config().getUserProfile().getToken(), facebookAccessToken);
    DraritraManager.getInstance().proxy().sendRequest(14, userRequest);
  }

  /**
   * Same shape as the Facebook login but with request code 12.
   */
  public void loginToInstagram(String instagramAccessToken) {
    UserRequest userRequest = new UserRequest(DraritraManager.getInstance().config().getUserProfile().getToken(), instagramAccessToken);
    DraritraManager.getInstance().proxy().sendRequest(12, userRequest);
  }

  /**
   * The secret goes in the request's public accessTokenSecret field, not the constructor; sent
   * with request code 17.
   */
  public void loginToTwitter(String twitterAccessToken, String twitterSecretAccessToken) {
    UserRequest userRequest = new UserRequest(DraritraManager.getInstance().config().getUserProfile().getToken(), twitterAccessToken);
    userRequest.accessTokenSecret = twitterSecretAccessToken;
    DraritraManager.getInstance().proxy().sendRequest(17, userRequest);
  }

  /**
   * Posted sticky, so EventBus keeps the latest result and a subscriber that registers later still
   * receives it.
   */
  public void postOnActivityResultEvent(int requestCode, int resultCode, Intent data) {
    EventBus.getDefault().postSticky(new OnActivityResultEvent(requestCode, resultCode, data));
  }

  /**
   * A plain post that reaches only subscribers registered at this moment.
   */
  public void postRequestPermissionsResultEvent(int requestCode,  boolean isPermissionsGranted) {
    EventBus.getDefault().post(new RequestPermissionsResultEvent(requestCode, isPermissionsGranted));
  }

  public void setAnalysisListener(AnalysisListener analysisListener) {
    mAnalysisListener = analysisListener;
  }

  public void setClientConfigInterface(ClientConfigInterface clientConfigInterface) {
    mClientConfigInterface = clientConfigInterface;
  }

  public void setClientUserInfoInterface(ClientUserInfoInterface clientUserInfoInterface) {
    mClientUserInfoInterface = clientUserInfoInterface;
  }

  public void setEventListener(EventListener eventListener) {
    mEventListener = eventListener;
  }

  /**
   * Listener and CallbackManager are replaced together; passing nulls clears both.
   */
  public void setFacebookLoginManagerListener(FacebookLoginManagerListener facebookLoginManagerListener, CallbackManager facebookCallbackManager) {
    mFacebookLoginManagerListener = facebookLoginManagerListener;
    mFacebookCallbackManager = facebookCallbackManager;
  }

  public void setInstagramLoginManagerListener(InstagramLoginManagerListener instagramLoginManagerListener) {
    mInstagramLoginManagerListener = instagramLoginManagerListener;
  }

  public void setLifecycleListener(LifecycleListener lifecycleListener) {
    mLifecycleListener = lifecycleListener;
  }

  public void setNotificationListener(NotificationListener notificationListener) {
    mNotificationListener = notificationListener;
  }

  public void setPodcasterInterface(PodcasterInterface podcasterInterface) {
    mPodcasterInterface = podcasterInterface;
  }

  public void setTwitterLoginManagerListener(TwitterLoginManagerListener twitterLoginManagerListener) {
    mTwitterLoginManagerListener = twitterLoginManagerListener;
  }

  /**
   * Forwards to the manager, which stores the token and sends a fresh login request.
   */
  public void updateClientIdToken(String idToken) {
    DraritraManager.getInstance().updateClientIdToken(idToken);
  }
}
