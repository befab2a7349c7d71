/*
 * Base Android fragment that listens for server responses from the shared client proxy and gives
 * default handling for session-wide ones. Login stores tokens, joins the messaging service and
 * schedules token refresh. Admin login answers a challenge with a hashed password. Response errors
 * are logged, retried with backoff or turned into an error dialog. Most response callbacks are
 * empty, so subclasses override only what they need. Dialogs from the showDialog family share one
 * FIFO queue whose head is the visible dialog, and a nested receiver, active only while the
 * fragment is resumed, tracks connectivity in a shared flag.
 */
package app.draritra.vlive.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.Config;
import app.draritra.vlive.events.ConnectionChangedEvent;
import app.draritra.vlive.events.RetryUserIdEvent;
import app.draritra.vlive.protocol.ClientProxy;
import app.draritra.vlive.protocol.ClientProxyListener;
import app.draritra.vlive.protocol.model.request.AdminLoginRequest;
import app.draritra.vlive.protocol.model.request.LoginRequest;
import app.draritra.vlive.protocol.model.response.AdminLoginResponse;
import app.draritra.vlive.protocol.model.response.BanRoomResponse;
import app.draritra.vlive.protocol.model.response.BanUserResponse;
import app.draritra.vlive.protocol.model.response.BooleanResponse;
import app.draritra.vlive.protocol.model.response.ChallengeResponse;
import app.draritra.vlive.protocol.model.response.ConnectFacebookResponse;
import app.draritra.vlive.protocol.model.response.ConnectInstagramResponse;
import app.draritra.vlive.protocol.model.response.ConnectTwitterResponse;
import app.draritra.vlive.protocol.model.response.CreateRoomResponse;
import app.draritra.vlive.protocol.model.response.CreateUserResponse;
import app.draritra.vlive.protocol.model.response.DisconnectFacebookResponse;
import app.draritra.vlive.protocol.model.response.DisconnectInstagramResponse;
import app.draritra.vlive.protocol.model.response.DisconnectTwitterResponse;
import app.draritra.vlive.protocol.model.response.EditUserResponse;
import app.draritra.vlive.protocol.model.response.EnterRoomResponse;
import app.draritra.vlive.protocol.model.response.FeedListResponse;
import app.draritra.vlive.protocol.model.response.LeaveRoomResponse;
import app.draritra.vlive.protocol.model.response.LoginResponse;
import app.draritra.vlive.protocol.model.response.ModifySeatStateResponse;
import app.draritra.vlive.protocol.model.response.ModifyUserStateResponse;
import app.draritra.vlive.protocol.model.response.RecommendUserListResponse;
import app.draritra.vlive.protocol.model.response.RefreshTokenResponse;
import app.draritra.vlive.protocol.model.response.RefreshUserTokenResponse;
import app.draritra.vlive.protocol.model.response.RoomListResponse;
import app.draritra.vlive.protocol.model.response.SeatStateResponse;
import app.draritra.vlive.protocol.model.response.UploadAvatarResponse;
import app.draritra.vlive.protocol.model.response.UserFollowListResponse;
import app.draritra.vlive.protocol.model.response.UserListResponse;
import app.draritra.vlive.protocol.model.response.UserProfileResponse;
import app.draritra.vlive.protocol.model.response.UserSearchResponse;
import app.draritra.vlive.ui.dialogs.MessageDialogSingleButton;
import app.draritra.vlive.ui.main.fragments.RoomFragment;
import app.draritra.vlive.utils.AnalyticUtils;
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.UserUtil;
import app.draritra.vlive.utils.ViewUtils;

import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClient;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Registration with the proxy happens in onCreate and removal in onDestroy, so subclasses
 * overriding either must call super to keep them balanced.
 */
public class BaseFragment extends Fragment implements ClientProxyListener {
	private static final String TAG = BaseFragment.class.getSimpleName();

	/** Host activity. */
	protected FragmentActivity mActivity = null;

	/** Error dialog. */
	private Dialog mErrorDialog;

	/** Tag of this fragment. */
	protected String mFragmentTag;

	/**
	 * Created once per fragment; registered with the host activity in onResume and unregistered in
	 * onPause.
	 */
	private NetworkReceiver mNetworkReceiver;

	/** Dialog queue. */
	private Queue<Dialog> mDialogQueue;

	/**
	 * User id the user typed, added as typedUserId to the analytics record of request code 1
	 * errors; empty until setTypedUserId is called.
	 */
	private String mTypedUserId;

	/** Retry login delay seconds. */
	private long mLoginRetryDelaySeconds;

	/**
	 * Starts with an empty dialog queue and a zero retry delay, so the first login retry after an
	 * error fires immediately.
	 */
	public BaseFragment() {
		mDialogQueue = new LinkedList<>();
		mTypedUserId = "";
		mLoginRetryDelaySeconds = 0;

		mNetworkReceiver = new NetworkReceiver();
	}

	/**
	 * Builds the admin challenge answer: SHA-1 over the UTF-8 bytes of the password, an underscore
	 * and the nonce, read as a BigInteger and printed in lowercase hex, of which the last 16
	 * characters are kept. BigInteger drops leading zero digits, so the hex string can be shorter
	 * than 40 characters. If the digest or encoding cannot be obtained, the stack trace is printed
	 * and an empty answer is returned.
	 */
	private String calculateAnswer(String password, String nonce) {
		MessageDigest sha1;
		try {
			sha1 = MessageDigest.getInstance("SHA-1");
			sha1.reset();
			String hashKey = password + "_" + nonce;
			byte[] data = hashKey.getBytes("UTF-8");
			sha1.update(data);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		byte[] sha1hash = sha1.digest();
		// Signum 1 makes the digest a non-negative number, so toString(16) never starts with a
		// minus sign.
		BigInteger bigInt = new BigInteger(1, sha1hash);
		String tempAnswer = bigInt.toString(16);
		return tempAnswer.substring(tempAnswer.length() - 16);
	}

	/**
	 * Dismisses whichever queued dialog is on screen and empties the whole queue, including
	 * dialogs still waiting their turn; onDestroy calls it so queued dialogs are not left behind.
	 */
	public void closeDialog() {
		if (mDialogQueue.size()>0) {
			Iterator<Dialog> iterator = mDialogQueue.iterator();
			while (iterator.hasNext()) {
				Dialog item = iterator.next();
				if (item.isShowing()) {
					item.dismiss();
				}
				// Removal goes through the iterator, so the queue is changed safely while it is
				// being walked.
				iterator.remove();
			}
		}
	}

	/**
	 * Forgets the admin password both in memory and in shared preferences; called when an admin
	 * login is rejected and when a login shows the user is not a power user.
	 */
	private void clearAdminPassword() {
		Config.AdminProfile profile = config().getAdminProfile();
		profile.setPassword("");

		DraritraManager.getInstance().preferences()
				.edit()
				.putString("key-admin-password", "")
				.apply();
	}

	public Config config() {
		return DraritraManager.getInstance().config();
	}

	public String getFragmentTag() {
		return mFragmentTag;
	}

	/**
	 * True only when the queue head exists and is on screen; a head still waiting for its delayed
	 * show counts as not showing, so a new dialog is then shown at once.
	 */
	private boolean isDialogShowing() {
		return (mDialogQueue.peek() != null && mDialogQueue.peek().isShowing());
	}

	/**
	 * Logs in to the messaging client with the RTM token and the numeric user id as a string, both
	 * read from the profile, so this must run after onLoginResponse has stored them. Success and
	 * failure are only logged.
	 */
	private void joinRtmServer() {
		Config.UserProfile profile = config().getUserProfile();

		String rtmToken = profile.getRtmToken();
		String userId = String.valueOf(profile.getUserId());

		rtmClient().login(rtmToken, userId, new ResultCallback<Void>() {
			@Override public void onSuccess(Void v) {
				Log.d(TAG, "RTM login success");
			}

			@Override public void onFailure(ErrorInfo errorInfo) {
				Log.d(TAG, "RTM login failure: " + errorInfo.getErrorDescription());
			}
		});
	}

	/**
	 * Sends request code 3 with the stored user id and the device id; the result arrives in
	 * onLoginResponse or, on failure, in onResponseError, which schedules another call here with
	 * backoff.
	 */
	public void loginToServer() {
		Config.UserProfile profile = config().getUserProfile();
		String clientId = AnalyticUtils.getDeviceId(getContext());
		LoginRequest request = new LoginRequest(profile.getUserId(), clientId);
		DraritraManager.getInstance().proxy().sendRequest(3, request);
	}

	/**
	 * On success stores the admin token and an absolute expiry, treating expireIn as milliseconds
	 * because it is added to currentTimeMillis: expireIn 3600000 expires one hour from now. The
	 * password is persisted only here, after the server accepted it. Non-zero codes are ignored; a
	 * 401 for request 1001 is handled in onResponseError.
	 */
	@Override public void onAdminLoginResponse(AdminLoginResponse response) {
		if (response != null && response.code == 0) {
			// Save admin token
			Config.AdminProfile profile = config().getAdminProfile();
			profile.setAdminToken(response.data.adminToken);
			profile.setExpireTimeStamp(System.currentTimeMillis() + response.data.expireIn);

			DraritraManager.getInstance().preferences()
					.edit()
					.putString("key-admin-password", profile.getPassword())
					.apply();

			ViewUtils.showShortToast(getContext(), "Admin Login Success!");
		}
	}

	@Override public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Cached for dialogs and receiver registration; onDetach sets it back to null, so code
		// that may run after detach checks it first.
		mActivity = getActivity();
	}

	@Override public void onAudienceListResponse(UserListResponse response) {
	}

	@Override public void onBanRoomResponse(BanRoomResponse response) {
	}

	@Override public void onBanUserResponse(BanUserResponse response) {
	}

	/**
	 * Stores the challenge info that requestAdminLogin needs, then replays admin login when a
	 * password is already held, for example one set by an earlier requestAdminLogin call that
	 * found no challenge yet.
	 */
	@Override public void onChallengeResponse(ChallengeResponse response) {
		if (response == null || response.code != 0) {
			return;
		}

		config().getUserSettings().setChallengeInfo(response.data);

		String password = config().getAdminProfile().getPassword();
		if (!password.isEmpty()) {
			requestAdminLogin(password);
		}
	}

	@Override public void onConnectFacebookResponse(ConnectFacebookResponse response) {
	}

	@Override public void onConnectInstagramResponse(ConnectInstagramResponse response) {
	}

	@Override public void onConnectTwitterResponse(ConnectTwitterResponse response) {
	}

	@Override public void onCreateRoomResponse(CreateRoomResponse response) {
	}

	@Override public void onCreatorListResponse(UserListResponse response) {
	}

	@Override public void onCreateUserResponse(CreateUserResponse response) {
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		proxy().registerProxyListener(this);

		Bundle arguments = getArguments();
		// An override-fragment-tag argument takes precedence over fragment-tag; with no arguments
		// the tag stays null.
		if (arguments != null) {
			mFragmentTag = arguments.getString("override-fragment-tag");
			if (mFragmentTag == null) {
				mFragmentTag = arguments.getString("fragment-tag");
			}
		}
	}

	/**
	 * Dialogs are closed and the listener removed before super, while the host activity is still
	 * attached.
	 */
	@Override public void onDestroy() {
		// Close all dialogs
		closeDialog();
		proxy().removeProxyListener(this);

		super.onDestroy();
	}

	@Override public void onDetach() {
		super.onDetach();
		mActivity = null;
	}

	@Override public void onDisconnectFacebookResponse(DisconnectFacebookResponse response) {
	}

	@Override public void onDisconnectInstagramResponse(DisconnectInstagramResponse response) {
	}

	@Override public void onDisconnectTwitterResponse(DisconnectTwitterResponse response) {
	}

	@Override public void onEditUserResponse(EditUserResponse response) {
	}

	@Override public void onEnterRoomResponse(EnterRoomResponse response) {
	}

	@Override
	public void onFeedListResponse(FeedListResponse response) {

	}

	@Override public void onLeaveRoomResponse(LeaveRoomResponse response) {
	}

	/**
	 * Applies a successful login: resets the retry delay, copies tokens and flags into the user
	 * profile, persists the user token, joins messaging, schedules the next token refresh, then
	 * either starts the admin flow for power users or drops a leftover admin password. Error codes
	 * return early and leave the retry delay as it is.
	 */
	@Override public void onLoginResponse(LoginResponse response) {
		if (response == null || response.code != 0) {
			return;
		}
		// Back to zero, so the next login failure retries at once and restarts the 1, 2, 4 … 40
		// second sequence.
		mLoginRetryDelaySeconds = 0;

		// Set user profile
		Config.UserProfile profile = config().getUserProfile();
		profile.setToken(response.data.userToken);
		profile.setRtmToken(response.data.rtmToken);
		profile.setAgoraUid(response.data.uid);
		profile.setIsPowerUser(response.data.powerUser);
		profile.setVerified(response.data.profile.verified);

		// Attributes are optional; without them the anonymous and room-creation settings keep
		// their previous values.
		if (response.data.attributes != null) {
			profile.setAnonymous(response.data.attributes.anonymous);
			profile.setEnableCreateRoom(response.data.attributes.enableCreateRoom);
			profile.setCreateRoomAvailableOptions(response.data.attributes.createRoomAvailableOptions);
		}

		preferences().edit()
				.putString("key-token", response.data.userToken)
				.apply();

		// Join RTM server
		joinRtmServer();

		// Schedule the next user token refresh
		DraritraManager.getInstance().refreshUserTokenAfter(response.data.expireIn);

		// Admin login
		if (response.data.powerUser) {
			// Power users send request code 1000 with the fresh user token.
			DraritraManager.getInstance().proxy().sendRequest(
					1000, response.data.userToken
			);
		}
		// If has password, clear admin password
		else if (!config().getAdminProfile().getPassword().isEmpty()) {
			// A user who is not a power user keeps no admin password, so a stored one is cleared.
			clearAdminPassword();
		}
	}

	@Override public void onModifyUserStateResponse(ModifyUserStateResponse response) {
	}

	@Override public void onModifySeatStateResponse(ModifySeatStateResponse response) {
	}

	@Override public void onMoreAudienceListResponse(UserListResponse response) {
	}

	@Override public void onPause() {
		super.onPause();
		// Balances the registration made in onResume; mActivity comes from onAttach, which
		// precedes both.
		mActivity.unregisterReceiver(mNetworkReceiver);
	}

	@Override public void onRecommendUserListResponse(RecommendUserListResponse response) {
	}

	/**
	 * Renews the RTC engine token only when it differs from the stored one; the stored value is
	 * updated first.
	 */
	@Override public void onRefreshRtcTokenResponse(RefreshTokenResponse response) {
		String rtcToken = response.data.rtcToken;
		String savedToken = config().getUserProfile().getRtcToken();

		if (!rtcToken.equals(savedToken)) {
			config().getUserProfile().setRtcToken(rtcToken);
			rtcEngine().renewToken(rtcToken);
		}
	}

	/**
	 * Stores a changed user token, renews the RTM client token only when it changed, and always
	 * reschedules the next refresh from the new expireIn so the refresh cycle continues.
	 */
	@Override public void onRefreshUserTokenResponse(RefreshUserTokenResponse response) {
		String userToken = response.data.userToken;
		String savedToken = config().getUserProfile().getToken();
		if (!userToken.equals(savedToken)) {
			config().getUserProfile().setToken(userToken);
		}

		String rtmToken = response.data.rtmToken;
		String savedRtmToken = config().getUserProfile().getRtmToken();
		if (!rtmToken.equals(savedRtmToken)) {
			config().getUserProfile().setRtmToken(rtmToken);
			rtmClient().renewToken(rtmToken, new ResultCallback<Void>() {
				@Override public void onSuccess(Void v) {
					Log.d(TAG, "Renew RTM token success");
				}

				@Override public void onFailure(ErrorInfo errorInfo) {
					Log.d(TAG, "Renew RTM token failure: " + errorInfo.getErrorDescription());
				}
			});
		}

		DraritraManager.getInstance().refreshUserTokenAfter(response.data.expireIn);
	}

	@Override public void onResume() {
		super.onResume();
		// The receiver gets connectivity broadcasts only while the fragment is resumed.
		IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		mActivity.registerReceiver(mNetworkReceiver, filter);
	}

	/**
	 * Every error is first logged to analytics, with the typed user id for request code 1; if
	 * building or logging that record throws, the exception goes to the SDK's analysis listener
	 * when one is set. A 401 then ends a rejected admin login (request 1001), retries login with
	 * backoff, or reports an expired or invalid identity token to the SDK's event listener. Other
	 * statuses may be silenced, retry login for request 3, and then show at most one error dialog.
	 */
	@Override public void onResponseError(int requestCode, int httpStatusCode, String body) {
		if (httpStatusCode == 401) {
			if (body.contains("token missing")) {
				String token = config().getUserProfile().getToken();
			}

			// Add response error event.
			try {
				Map<String, Object> data = AnalyticUtils.getResponseErrorParams(
						requestCode, httpStatusCode, body
				);
				if (requestCode == 1) {
					data.put("typedUserId", mTypedUserId);
				}
				AnalyticUtils.log(getContext(), "responseError", data);
			} catch (Exception ex) {
				if (DraritraSDK.getInstance().getAnalysisListener() != null) {
					DraritraSDK.getInstance().getAnalysisListener().sendExceptionLog(getContext(), ex);
				}
			}

			// Admin authentication failed
			if (requestCode == 1001) {
				clearAdminPassword();

				String message = "Admin Login Failed! Enter password in settings page again";
				ViewUtils.showShortToast(getContext(), message);

				return;
			}

			// Starts as an empty object, so a body that is not JSON gives an empty type and takes
			// the retry branch.
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject = new JSONObject(body);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Any 401 other than the two identity-token types retries login, whatever the request
			// code. Backoff trace from zero: delays of 0, 1, 2, 4, 8, 16, 32, then 40 seconds for
			// every later retry, until onLoginResponse resets it.
			if (!jsonObject.optString("type").equals("expired_identity_token") &&
					!jsonObject.optString("type").equals("invalid_identity_token")
			) {
				// The delay is read before it is doubled, so each retry waits the value left by
				// the previous failure.
				new Handler(Looper.getMainLooper()).postDelayed(
						() -> loginToServer(), mLoginRetryDelaySeconds * 1000
				);
				mLoginRetryDelaySeconds *= 2;
				// The max step lifts a zero delay to 1 second; the min step caps growth at 40
				// seconds.
				mLoginRetryDelaySeconds = Math.max(1, mLoginRetryDelaySeconds);
				mLoginRetryDelaySeconds = Math.min(40, mLoginRetryDelaySeconds);
			} else {
				if (DraritraSDK.getInstance().getEventListener() != null) {
					DraritraSDK.getInstance().getEventListener().onClientIdTokenExpired();
				}
			}
		} else {
			// Add response error event.
			try {
				Map<String, Object> data = AnalyticUtils.getResponseErrorParams(
						requestCode, httpStatusCode, body
				);
				if (requestCode == 1) {
					data.put("typedUserId", mTypedUserId);
				}
				AnalyticUtils.log(getContext(), "responseError", data);
			} catch (Exception ex) {
				if (DraritraSDK.getInstance().getAnalysisListener() != null) {
					DraritraSDK.getInstance().getAnalysisListener().sendExceptionLog(getContext(), ex);
				}
			}

			// Errors that need no dialog
			if (httpStatusCode == 450) {
				return;
			}

			if (requestCode == 104 && httpStatusCode == 404) {
				return;
			}

			if (requestCode == 21 && httpStatusCode == 404) {
				// No notification needed
				return;
			}

			// Retry login
			if (requestCode == 3) {
				new Handler(Looper.getMainLooper()).postDelayed(
						() -> loginToServer(), mLoginRetryDelaySeconds * 1000
				);
				mLoginRetryDelaySeconds *= 2;
				mLoginRetryDelaySeconds = Math.max(1, mLoginRetryDelaySeconds);
				mLoginRetryDelaySeconds = Math.min(40, mLoginRetryDelaySeconds);
			}

			// Activity alive
			if (mActivity != null && !mActivity.isFinishing()) {
				mActivity.runOnUiThread(() -> {
					String title = getString(R.string.cr_dialog_error_default_title);
					String message = getString(R.string.cr_dialog_error_default_message);
					String positiveBtn = getString(R.string.cr_dialog_button_ok);

					// Request 102 with 404 shows the enter-room message, except inside a
					// RoomFragment, where no dialog appears.
					if (requestCode == 102 &&
							httpStatusCode == 404
					) {
						if (this instanceof RoomFragment) {
							return;
						}
						title = "";
						message = getString(R.string.cr_dialog_error_enter_room_message);
					} else if (requestCode == 1 && httpStatusCode == 400) {
						title = "";
						message = getString(R.string.cr_dialog_error_user_id_taken_message);
					} else if (requestCode == 12 && httpStatusCode == 451) {
						title = "";
						message = getString(R.string.cr_dialog_error_instagram_already_linked);
					} else if (requestCode == 14 && httpStatusCode == 451) {
						title = "";
						message = getString(R.string.cr_dialog_error_facebook_already_linked);
					} else if (requestCode == 17 && httpStatusCode == 451) {
						title = "";
						message = getString(R.string.cr_dialog_error_twitter_already_linked);
					} else if (httpStatusCode >= 400 && httpStatusCode < 500) {
						try {
							JSONObject jsonObject = new JSONObject(body);
							message = jsonObject.optString("message");

							JSONObject dialog = jsonObject.optJSONObject("dialog");
							if (dialog != null) {
								title = dialog.optString("title");
								message = dialog.optString("message");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					// Only one error dialog at a time: an error arriving while one is showing gets
					// no dialog. Error dialogs do not go through the dialog queue.
					if (mErrorDialog != null && mErrorDialog.isShowing()) {
						return;
					}

					// For request code 1 the OK button also posts a RetryUserIdEvent on the
					// default event bus.
					if (requestCode == 1) {
						mErrorDialog = new MessageDialogSingleButton(
								mActivity, title, message, positiveBtn,
								BaseFragment::postRetryUserIdEvent
						);
					} else {
						mErrorDialog = new MessageDialogSingleButton(
								mActivity, title, message, positiveBtn
						);
					}
					mErrorDialog.show();
				});
			}
		}
	}

	@Override public void onSeatInteractionResponse(long code, String seatIndex, int uid, int state) {
	}

	@Override public void onRequestSeatStateResponse(SeatStateResponse response) {
	}

	@Override public void onRoomListResponse(RoomListResponse response) {
	}

	@Override public void onSponsorListResponse(UserListResponse response) {
	}

	@Override public void onUploadAvatarResponse(UploadAvatarResponse response) {
	}

	@Override public void onUserFollowListResponse(UserFollowListResponse response) {
	}

	@Override public void onUserFollowResponse(BooleanResponse response) {
	}

	@Override
	public void onUserProfileResponse(UserProfileResponse response) {

	}

	@Override public void onUserSearchResponse(UserSearchResponse response) {
	}

	@Override public void onUserUnfollowResponse(BooleanResponse response) {
	}

	@Override public void onVerifyUserResponse(LoginResponse response) {
	}

	/**
	 * Each accessor looks the shared object up again on DraritraManager at every call.
	 */
	public SharedPreferences preferences() {
		return DraritraManager.getInstance().preferences();
	}

	public ClientProxy proxy() {
		return DraritraManager.getInstance().proxy();
	}

	public RtcEngine rtcEngine() {
		return DraritraManager.getInstance().rtcEngine();
	}

	public RtmClient rtmClient() {
		return DraritraManager.getInstance().rtmClient();
	}

	/**
	 * Stores the password before checking for challenge info, so with no challenge yet the call
	 * returns quietly and onChallengeResponse replays it later. Request 1001 carries the user
	 * token, the hashed answer and the challenge token; the reply reaches onAdminLoginResponse,
	 * and a 401 for it clears the password in onResponseError.
	 */
	public void requestAdminLogin(String password) {
		config().getAdminProfile().setPassword(password);

		ChallengeResponse.ChallengeInfo info;
		// A null anywhere along the config chain throws NullPointerException, handled the same as
		// absent challenge info.
		try {
			info = config().getUserSettings().getChallengeInfo();
		} catch (NullPointerException e) {
			return;
		}
		if (info == null) {
			return;
		}

		String adminUserToken = config().getUserProfile().getToken();
		String response = calculateAnswer(password, info.nonce);
		String challenge = info.token;

		AdminLoginRequest request = new AdminLoginRequest(adminUserToken, response, challenge);
		proxy().sendRequest(1001, request);
	}

	public long sendRequest(int requestCode, Object request) {
		return proxy().sendRequest(requestCode, request);
	}

	public void setTypedUserId(String typedUserId) {
		this.mTypedUserId = typedUserId;
	}

	/**
	 * Confirm dialog with default Cancel and Confirm labels; Cancel only dismisses, Confirm runs
	 * the runnable and then dismisses.
	 */
	public void showDialog(int titleRes, int messageRes, Runnable runnable) {
		showDialog(titleRes, messageRes,
				R.string.cr_dialog_button_cancel,
				R.string.cr_dialog_button_confirm, runnable
		);
	}

	/**
	 * Shows the report layout through the queued showDialog, then replaces the default button
	 * listeners it set. Send stays grey and unclickable until the reason text is non-empty; it
	 * reports with type incident when that radio button is checked and cyberbullying otherwise,
	 * including when none is checked. Both buttons hide the keyboard before dismissing, and the
	 * keyboard opens for the reason field at the end.
	 */
	public void showReportDialog(String userId, String name,
			String image, String roomId
	){
		Dialog dialog = showDialog(R.layout.cr_dialog_report_user, null, null);
		// Null when the host is detached or finishing; nothing else is set up then.
		if (dialog == null) {
			return;
		}
		final AppCompatTextView textViewNegative = dialog.findViewById(R.id.cr_dialog_negative_button);
		final AppCompatTextView textViewpostive = dialog.findViewById(R.id.cr_dialog_positive_button);
		final EditText editText=dialog.findViewById(R.id.cr_report_reason_et);
		textViewpostive.setOnClickListener(v-> {
			RadioGroup radioGroup=dialog.findViewById(R.id.cr_type_rg);
			int radioButtonId=radioGroup.getCheckedRadioButtonId();
			String type="";
			if (radioButtonId==R.id.cr_type_incident_rb){type="incident";}else{type="cyberbullying";}
			String text=editText.getText().toString();
			UserUtil.reportUser(mActivity,type,text,userId,name,image,roomId);
			Global.hideKeyboard(editText);
			dialog.dismiss();
		});
		// The disabled state matches the empty reason field; the watcher below keeps it in step
		// afterwards.
		textViewpostive.setTextColor(getResources().getColor(R.color.cr_gray_alpha20));
		textViewpostive.setClickable(false);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Sending is enabled only with a reason
				if (s.toString().isEmpty()){
					textViewpostive.setTextColor(getResources().getColor(R.color.cr_gray_alpha20));
					textViewpostive.setClickable(false);
				}else {
					textViewpostive.setTextColor(getResources().getColor(R.color.cr_theme));
					textViewpostive.setClickable(true);
				}
			}
		});
		textViewNegative.setOnClickListener(v->{
			Global.hideKeyboard(editText);
			dialog.dismiss();}
		);
		Global.showKeyboard(editText);
	}

	/**
	 * Queues a title-and-message dialog whose only button dismisses it; it shows at once unless
	 * the queue head is on screen.
	 */
	public void showSingleButtonConfirmDialog(String title, String message) {
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}

		final Dialog dialog = new Dialog(mActivity, R.style.cr_dialog_center_in_window);
		dialog.setContentView(R.layout.cr_room_dialog_single_button);

		final AppCompatTextView dialog_title = dialog.findViewById(R.id.cr_dialog_title);
		dialog_title.setText(title);

		final AppCompatTextView dialog_message = dialog.findViewById(R.id.cr_dialog_message);
		dialog_message.setText(message);

		final AppCompatTextView positiveButton = dialog.findViewById(R.id.cr_dialog_positive_button);
		positiveButton.setOnClickListener(v -> dialog.dismiss());

		// On dismiss the dialog is popped only if it is the head, then the next head is shown 500
		// ms later; a dialog dismissed out of order stays in the queue.
		dialog.setOnDismissListener(dialog1 -> {
			if (mDialogQueue.peek() == dialog) {
				mDialogQueue.poll();
			}
			showNextDialog();
		});

		// Both branches append; only when nothing is showing is the new dialog shown now, becoming
		// the visible head if the queue was empty.
		if (this.isDialogShowing()) {
			mDialogQueue.offer(dialog);

		} else {
			mDialogQueue.offer(dialog);
			if (!mActivity.isFinishing()) {
				dialog.show();
			}
		}
	}

	/**
	 * Two-button dialog from string resources: the negative button only dismisses, the positive
	 * one runs the runnable first. Queueing works as in showSingleButtonConfirmDialog.
	 */
	public void showDialog(int title, int text, int negative, int positive, Runnable runnable) {
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}

		final Dialog dialog = new Dialog(mActivity, R.style.cr_dialog_center_in_window);
		dialog.setContentView(R.layout.cr_room_dialog);

		final AppCompatTextView dialog_title = dialog.findViewById(R.id.cr_dialog_title);
		dialog_title.setText(title);

		final AppCompatTextView dialog_message = dialog.findViewById(R.id.cr_dialog_message);
		dialog_message.setText(text);

		final AppCompatTextView negativeButton = dialog.findViewById(R.id.cr_dialog_negative_button);
		negativeButton.setText(negative);
		negativeButton.setOnClickListener(v -> dialog.dismiss());

		final AppCompatTextView positiveButton = dialog.findViewById(R.id.cr_dialog_positive_button);
		positiveButton.setText(positive);
		positiveButton.setOnClickListener(v -> runAndDismiss(runnable, dialog, v));

		dialog.setOnDismissListener(dialog1 -> {
			if (mDialogQueue.peek() == dialog) {
				mDialogQueue.poll();
			}
			showNextDialog();
		});

		if (this.isDialogShowing()) {
			mDialogQueue.offer(dialog);

		} else {
			mDialogQueue.offer(dialog);
			if (!mActivity.isFinishing()) {
				dialog.show();
			}
		}
	}

	/**
	 * Builds a queued dialog from any layout and returns it so callers can wire more views;
	 * returns null when there is no usable host. Buttons with the standard ids are optional, each
	 * running its runnable, which may be null, before dismissing.
	 */
	public Dialog showDialog(int layoutResId, Runnable p, Runnable n) {
		if (mActivity == null || mActivity.isFinishing()) {
			return null;
		}

		final Dialog dialog = new Dialog(mActivity, R.style.cr_dialog_center_in_window) {
			@Override
			public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				// Resize mode lets the window shrink above the soft keyboard so input fields stay
				// visible.
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			}
		};
		dialog.setContentView(layoutResId);

		final AppCompatTextView negativeButton = dialog.findViewById(R.id.cr_dialog_negative_button);
		if (negativeButton != null) {
			negativeButton.setOnClickListener(v -> runAndDismiss(n, dialog, v));
		}

		final AppCompatTextView positiveButton = dialog.findViewById(R.id.cr_dialog_positive_button);
		if (positiveButton != null) {
			positiveButton.setOnClickListener(v -> runAndDismiss(p, dialog, v));
		}

		dialog.setOnDismissListener(dialog1 -> {
			if (mDialogQueue.peek() == dialog) {
				mDialogQueue.poll();
			}
			showNextDialog();
		});

		if (this.isDialogShowing()) {
			mDialogQueue.offer(dialog);

		} else {
			mDialogQueue.offer(dialog);
			if (!mActivity.isFinishing()) {
				dialog.show();
			}
		}
		return dialog;
	}

	/**
	 * Positive label and runnable come before the negative ones here, the reverse of the
	 * resource-based overload; both buttons run their runnable before dismissing.
	 */
	public void showDialog(
			String title, String text, int positive, int negative,
			Runnable positiveRunnable, Runnable negativeRunnable
	) {
		if (mActivity == null || mActivity.isFinishing()) {
			return;
		}

		final Dialog dialog = new Dialog(mActivity, R.style.cr_dialog_center_in_window);
		dialog.setContentView(R.layout.cr_room_dialog);

		final AppCompatTextView dialog_title = dialog.findViewById(R.id.cr_dialog_title);
		dialog_title.setText(title);

		final AppCompatTextView dialog_message = dialog.findViewById(R.id.cr_dialog_message);
		dialog_message.setText(text);

		final AppCompatTextView negativeButton = dialog.findViewById(R.id.cr_dialog_negative_button);
		negativeButton.setText(negative);
		negativeButton.setOnClickListener(v -> runAndDismiss(negativeRunnable, dialog, v));

		final AppCompatTextView positiveButton = dialog.findViewById(R.id.cr_dialog_positive_button);
		positiveButton.setText(positive);
		positiveButton.setOnClickListener(v -> runAndDismiss(positiveRunnable, dialog, v));

		dialog.setOnDismissListener(dialog1 -> {
			if (mDialogQueue.peek() == dialog) {
				mDialogQueue.poll();
			}
			showNextDialog();
		});

		if (this.isDialogShowing()) {
			mDialogQueue.offer(dialog);
		} else {
			mDialogQueue.offer(dialog);

			if (!mActivity.isFinishing()) {
				dialog.show();
			}
		}
	}

	/**
	 * OK callback of the request code 1 error dialog.
	 */
	private static void postRetryUserIdEvent() {
		EventBus.getDefault().post(new RetryUserIdEvent());
	}

	/**
	 * The runnable runs while the dialog is still showing; the dismiss afterwards fires the
	 * dialog's dismiss listener, which advances the queue.
	 */
	private static void runAndDismiss(Runnable runnable, Dialog dialog, View view) {
		if (runnable != null) {
			runnable.run();
		}
		dialog.dismiss();
	}

	/**
	 * Posts showQueuedDialog to the main looper after 500 ms; the head is read only then, so a
	 * queue emptied in the meantime shows nothing.
	 */
	private void showNextDialog() {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(this::showQueuedDialog, 500L);
	}

	/**
	 * Shows the current head without removing it; a head leaves the queue only through its own
	 * dismiss listener. Does nothing once the host is gone or finishing.
	 */
	private void showQueuedDialog() {
		if (this.mDialogQueue.peek() != null &&
				this.mActivity != null &&
				!this.mActivity.isFinishing()
		) {
			this.mDialogQueue.peek().show();
		}
	}

	/**
	 * Keeps Global.isNetworkConnected in step with the active network and posts a
	 * ConnectionChangedEvent only when that flag flips, so repeated broadcasts with the same state
	 * post nothing. The unavailable toast, by contrast, appears on every broadcast that finds no
	 * connected network.
	 */
	public static class NetworkReceiver extends BroadcastReceiver {
		private NetworkReceiver() {
		}

		@Override public void onReceive(Context context, Intent intent) {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
					Context.CONNECTIVITY_SERVICE
			);
			if (manager == null) {
				return;
			}

			NetworkInfo networkInfo = manager.getActiveNetworkInfo();
			// No active network, or one that is not available or not connected, all count as
			// offline.
			if (networkInfo == null || !networkInfo.isAvailable() || !networkInfo.isConnected()) {
				if (Global.isNetworkConnected) {
					Global.isNetworkConnected = false;
					EventBus.getDefault().post(new ConnectionChangedEvent(false));
				}
				Toast.makeText(context, R.string.cr_network_unavailable, Toast.LENGTH_SHORT).show();
			} else {
				if (!Global.isNetworkConnected) {
					Global.isNetworkConnected = true;
					EventBus.getDefault().post(new ConnectionChangedEvent(true));
				}
			}

		}
	}

	/** The dismiss click of the merged click dispatcher (unnamed.ClickHandler). */
	public static void onDialogButtonClick(Dialog dialog, View view) {
		dialog.dismiss();
	}

	/** The queued dialog, as the merged runnable dispatcher (unnamed.FullNativeLoadTask) runs it. */
	public static void showQueuedDialog(BaseFragment fragment) {
		fragment.showQueuedDialog();
	}

	/** The retried server login after a login error, as the merged runnable dispatcher (unnamed.RefreshTask) runs it. */
	public static void handleLoginError(BaseFragment fragment) {
		// Calls loginToServer at once, with no delay and without changing the backoff delay.
		fragment.loginToServer();
	}
}
