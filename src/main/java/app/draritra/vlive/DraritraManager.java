/*
 * Holds the SDK's process-wide state in one lazily created instance: the context, a private
 * SharedPreferences store, the Config built over it, the host's client info, the Agora engine
 * wrapper and the MainFragment. init must run first, because it creates the preferences, config,
 * refresh Handler and Agora app id that most other methods read without null checks. User data
 * flows from preferences into Config at start-up, and later from the host's
 * ClientUserInfoInterface into Config, preferences and server requests sent through ClientProxy.
 * Navigation calls are forwarded to the MainFragment once getFragment has created it, and do
 * nothing before then.
 */
package app.draritra.vlive;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import app.draritra.R;
import app.draritra.vlive.agora.AgoraEngine;
import app.draritra.vlive.agora.rtc.RtcEventHandler;
import app.draritra.vlive.events.EditUserEvent;
import app.draritra.vlive.protocol.ClientProxy;
import app.draritra.vlive.protocol.model.request.LoginRequest;
import app.draritra.vlive.protocol.model.request.RefreshTokenRequest;
import app.draritra.vlive.protocol.model.request.RefreshUserTokenRequest;
import app.draritra.vlive.protocol.model.request.UploadAvatarRequest;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.ui.main.fragments.MainFragment;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.UserUtil;
import app.draritra.vlive.utils.ViewUtils;

import com.mikepenz.google_material_typeface_library.GoogleMaterial;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.RtmClient;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import com.mikepenz.iconics.typeface.ITypeface;
import com.mikepenz.iconics.Iconics;

public class DraritraManager {

  private Context mContext;
  private SharedPreferences mPref;
  private Config mConfig;
  private ClientInfo mClientInfo;
  private AgoraEngine mAgoraEngine;
  private Handler mRefreshHandler;
  private MainFragment mMainFragment = null;

  private String mCurrentRoomName = "";
  private String mCurrentRoomId = "";
  private String mCurrentRoomOwnerAvatar = "";

  /**
   * Holder idiom: INSTANCE is built only when getInstance first touches this nested class, and
   * class loading builds it once.
   */
  public static class DraritraManagerHolder {
    static public final DraritraManager INSTANCE = new DraritraManager();
  }

  static public DraritraManager getInstance() {
    return DraritraManagerHolder.INSTANCE;
  }

  /**
   * Inner, non-static class, so each ClientInfo keeps a reference to the manager; idToken stays
   * mutable because updateClientIdToken replaces it in place.
   */
  public class ClientInfo {
    public String appId;
    public String version;
    public String idToken;

    public ClientInfo(String appId, String version, String idToken) {
      this.appId = appId;
      this.version = version;
      this.idToken = idToken;
    }
  }

  /**
   * Order matters: preferences exist before Config reads them, the Agora app id is set before
   * initEngine passes it on, and initUserFromStorage runs last because it goes through config()
   * and preferences().
   */
  public void init(Context context, String appId, String version, String idToken) {
    mContext = context;
    mPref = context.getSharedPreferences("sp-draritra-sdk", Context.MODE_PRIVATE);
    mConfig = new Config(mPref);
    mClientInfo = new ClientInfo(appId, version, idToken);
    // Dedicated background looper for scheduled token refreshes; every init call starts another
    // thread and replaces mRefreshHandler.
    HandlerThread mRefreshHandlerThread = new HandlerThread("Draritra.refreshUserToken");
    mRefreshHandlerThread.start();
    mRefreshHandler = new Handler(mRefreshHandlerThread.getLooper());
    mAgoraAppId = context.getString(R.string.cr_agora_app_id);
    initEngine();

    initIconics();

    initUserFromStorage();
  }

  /**
   * Any exception from Iconics setup or the prefix check is caught and printed, so a font problem
   * never aborts init.
   */
  private void initIconics() {
    try {
        Iconics.init(mContext);
        final ITypeface font = new GoogleMaterial();
        //This ensures we throw an exception at runtime if there was a typo
        if (font.getMappingPrefix().length() != 3) {
          throw new IllegalArgumentException("The mapping prefix of a font must be three characters long.");
        }
        Iconics.registerFont(font);
    } catch (Exception e){
        e.printStackTrace();
    }
  }

  /**
   * Copies the stored profile into Config; any missing key becomes null in the profile.
   */
  private void initUserFromStorage() {
    String userName = preferences().getString("key-user-name", null);
    // Example: a stored name "  Ann " becomes "Ann" and is written back, so later comparisons with
    // trimmed host names see no change.
    if (userName != null && !userName.equals(userName.trim())) {
      userName = userName.trim();

      // Save changed username in device storage
      SharedPreferences.Editor editor = preferences().edit();
      editor.putString("key-user-name", userName).apply();
    }
    config().getUserProfile().setUserName(userName);
    config().getUserProfile().setUserFirstName(preferences().getString("key-user-first-name", null));
    config().getUserProfile().setUserLastName(preferences().getString("key-user-last-name", null));
    config().getUserProfile().setUserId(preferences().getString("key-user-id", null));
    config().getUserProfile().setAvatar(preferences().getString("key-image-url", null));
    config().getUserSettings().setRegion(preferences().getString("key-region", null));
  }

  public boolean canGoBack() {
    return mMainFragment != null && mMainFragment.getBackStackFragmentCount() > 0;
  }

  /**
   * Compares the host's names and avatar with the profile, and on any difference stores the new
   * values and sends update requests; it does nothing when no ClientUserInfoInterface is set.
   */
  public void checkShouldUpdateUserInfo(Context context) {
    // check user name changed
    DraritraSDK.ClientUserInfoInterface clientUserInfoInterface = DraritraSDK.getInstance().getClientUserInfoInterface();
    if (clientUserInfoInterface != null) {
      String firstName = clientUserInfoInterface.getFirstName();
      String lastName = clientUserInfoInterface.getLastName();
      String fullName = UserUtil.concatName(firstName, lastName);
      boolean firstNameChanged = false;
      boolean lastNameChanged = false;
      boolean fullNameChanged = false;
      // A null first or last name from the host counts as unchanged rather than as a change to
      // null.
      if (firstName != null && !firstName.equals(config().getUserProfile().getUserFirstName())) {
        firstNameChanged = true;
      }
      if (lastName != null && !lastName.equals(config().getUserProfile().getUserLastName())) {
        lastNameChanged = true;
      }
      // A null full name, or one equal to the stored user name, counts as unchanged.
      if (fullName == null || fullName.equals(config().getUserProfile().getUserName())) {
        fullNameChanged = false;
      } else {
        fullNameChanged = true;
      }
      if (firstNameChanged || lastNameChanged || fullNameChanged) {
        SharedPreferences.Editor editor = preferences().edit();

        String userName = config().getUserProfile().getUserName();
        // An empty full name leaves the stored user name in place and reuses it for the request,
        // while first and last names are still overwritten.
        if (!fullName.isEmpty()) {
          config().getUserProfile().setUserName(fullName);
          editor.putString("key-user-name", fullName);
        } else {
          fullName = userName;
        }

        // First and last names are written even when null, in both Config and preferences.
        config().getUserProfile().setUserFirstName(firstName);
        config().getUserProfile().setUserLastName(lastName);
        editor.putString("key-user-first-name", firstName);
        editor.putString("key-user-last-name", lastName);
        editor.apply();

        // API: user name changed
        UserRequest userRequest = new UserRequest(config().getUserProfile().getToken(),
          config().getUserProfile().getUserId(),
          fullName,
          firstName,
          lastName,
          config().getUserProfile().getAvatar());
        // Sent with request code 2, carrying the session token, user id, the chosen full name,
        // both name parts and the current avatar URL.
        proxy().sendRequest(2, userRequest);
      }

      // check user avatar changed
      Bitmap avatar = clientUserInfoInterface.getAvatar();
      if (avatar != null) {
        // The new avatar is compared pixel by pixel, via Bitmap.sameAs, with client-avatar.png in
        // the app files directory; a missing or undecodable file counts as changed.
        File localAvatarFile = new File(context.getFilesDir(), "client-avatar.png");
        Bitmap oldAvatar = null;
        if (localAvatarFile.exists()) {
          oldAvatar = BitmapFactory.decodeFile(localAvatarFile.getAbsolutePath());
        }
        if (oldAvatar == null || !avatar.sameAs(oldAvatar)) {
          // Save user new avatar into storage
          String avatarPath = ViewUtils.compressImageForUploading(context, avatar);
          config().getUserProfile().setLocalAvatar(avatarPath);
          // Posted right after the local avatar path is set, so subscribers can show the new image
          // before the upload finishes.
          EventBus.getDefault().post(new EditUserEvent(2));

          // API: user avatar changed
          UploadAvatarRequest userAvatarRequest = new UploadAvatarRequest(
              config().getUserProfile().getToken(),
              avatarPath);
          proxy().sendRequest(4, userAvatarRequest);
        }
      }
    }
  }

  /**
   * Lazily creates the fragment; the navigation methods below only act after this has been called
   * once.
   */
  public MainFragment getFragment() {
    if (mMainFragment == null) {
      mMainFragment = new MainFragment();
    }
    return mMainFragment;
  }

  public void goBack() {
    if (mMainFragment != null) {
      mMainFragment.goBack();
    }
  }

  public boolean isMainFragmentHidden() {
    if (mMainFragment == null) {
      return true;
    }
    return mMainFragment.isMainFragmentHidden();
  }

  public void onOnBoardingFinish() {
    if (mMainFragment != null) {
      mMainFragment.login();
    }
  }

  /**
   * When the whole app should exit and the host set an EventListener, the host is told the SDK
   * finished; otherwise only the room's fragment is popped.
   */
  public void onRoomFinish(boolean isExitFullApp, String roomId) {
    if (isExitFullApp) {
      if (DraritraSDK.getInstance().getEventListener() != null) {
        DraritraSDK.getInstance().getEventListener().onSdkFinished();
      } else {
        popFragment(roomId);
      }
    } else {
      popFragment(roomId);
    }
  }

  /**
   * Without the onboarding flag the fragment is switched to id 0 with no data; with it, login
   * starts directly.
   */
  public void onVerifyFinish() {
    if (!DraritraManager.getInstance().preferences().getBoolean("key-onboarding-finish", false)) {
      if (mMainFragment != null) {
        mMainFragment.setFragment(0, null);
      }
    } else {
      if (mMainFragment != null) {
        mMainFragment.login();
      }
    }
  }

  public void popFragment(String roomId) {
    if (mMainFragment != null) {
      mMainFragment.popFragment(roomId);
    }
  }

  public void refreshRtcToken() {
    RefreshTokenRequest request = new RefreshTokenRequest(config().getUserProfile().getToken());
    proxy().sendRequest(105, request);
  }

  public void refreshUserToken() {
    RefreshUserTokenRequest request = new RefreshUserTokenRequest(config().getUserProfile().getToken());
    proxy().sendRequest(106, request);
  }

  /**
   * Clears every pending refresh first, so only the newest schedule stays. Example: msExp
   * 3,600,000 gives a delay of 3,570,000 ms, 30 s ahead of expiry. Needs init, which creates
   * mRefreshHandler.
   */
  public void refreshUserTokenAfter(long msExp) {
    mRefreshHandler.removeCallbacksAndMessages(null);
    // refresh 30 seconds before the token expires
    long delayMs = msExp - 30000L;
    mRefreshHandler.postDelayed(() -> runRefreshUserToken(DraritraManager.this), delayMs);
  }

  /**
   * The engine wrapper is rebuilt when missing, so handler registration still works if it was
   * never built.
   */
  public void registerRtcHandler(RtcEventHandler rtcListener) {
    if (mAgoraEngine == null) {
      initEngine();
    }
    mAgoraEngine.registerRtcHandler(rtcListener);
  }

  public void release() {
    if (mAgoraEngine != null) {
      mAgoraEngine.release();
    }
  }

  public void removeRtcHandler(RtcEventHandler rtcListener) {
    if (mAgoraEngine == null) {
      initEngine();
    }
    mAgoraEngine.removeRtcHandler(rtcListener);
  }

  /**
   * Rebuilds the whole AgoraEngine when either the wrapper or its RtcEngine is null, then returns
   * the new engine.
   */
  public RtcEngine rtcEngine() {
    if (mAgoraEngine == null || mAgoraEngine.rtcEngine() == null) {
      initEngine();
    }
    return mAgoraEngine.rtcEngine();
  }

  public RtmClient rtmClient() {
    if (mAgoraEngine == null || mAgoraEngine.rtmClient() == null) {
      initEngine();
    }
    return mAgoraEngine.rtmClient();
  }

  public void setCurrentRoomInfo(String currentRoomName, String currentRoomId, String currentRoomOwnerAvatar) {
    mCurrentRoomName = currentRoomName;
    mCurrentRoomId = currentRoomId;
    mCurrentRoomOwnerAvatar = currentRoomOwnerAvatar;
  }

  public void setFragment(int fragmentId, Bundle data) {
    if (mMainFragment != null) {
      mMainFragment.setFragment(fragmentId, data);
    }
  }

  /**
   * Stores the new id token, then sends a LoginRequest built from the stored user id and device id
   * with request code 3; the token itself is not placed in the request.
   */
  public void updateClientIdToken(String idToken) {
    mClientInfo.idToken = idToken;
    Config.UserProfile userProfile = config().getUserProfile();
    LoginRequest request = new LoginRequest(userProfile.getUserId(),
        AnalyticUtils.getDeviceId(mContext));
    proxy().sendRequest(3, request);
  }

  /**
   * Static entry point used by the Runnable posted in refreshUserTokenAfter.
   */
  static public void runRefreshUserToken(DraritraManager pThis) {
    pThis.refreshUserToken();
  }

  /**
   * Read by initEngine; init sets it from the app's string resource before building the first
   * engine.
   */
  private String mAgoraAppId;

  private void initEngine() {
    mAgoraEngine = new AgoraEngine(mContext, mAgoraAppId);
  }

  public ClientInfo client() {
    return mClientInfo;
  }

  /**
   * Returns false before init, while mClientInfo is still null.
   */
  public boolean clientIsDraritraApp() {
    return mClientInfo != null && mClientInfo.appId.equals("com.clubroomchat.android");
  }

  public Config config() {
    return mConfig;
  }

  public String getCurrentRoomId() {
    return mCurrentRoomId;
  }

  public String getCurrentRoomName() {
    return mCurrentRoomName;
  }

  public String getCurrentRoomOwnerAvatar() {
    return mCurrentRoomOwnerAvatar;
  }

  public SharedPreferences preferences() {
    return mPref;
  }

  /**
   * Looks up the ClientProxy for the stored context on every call rather than caching it.
   */
  public ClientProxy proxy() {
    return ClientProxy.instance(mContext);
  }
}
