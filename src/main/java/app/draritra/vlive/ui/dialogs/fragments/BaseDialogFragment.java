/*
 * Provides a full-screen dialog fragment base that hears server protocol callbacks for as long as
 * it is attached and can show modal dialogs one at a time. onAttach stores the context and
 * activity and registers with the DraritraManager proxy; onDetach clears both and unregisters.
 * Closing goes through finish, which pops the fragment from DraritraManager by the tag read in
 * onCreate. The showDialog overloads push each new Dialog onto mDialogQueue and show it only when
 * the head is not already showing; each dismissal removes the head and, after a delay, shows the
 * next.
 */
package app.draritra.vlive.ui.dialogs.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.Config;
import app.draritra.vlive.protocol.ClientProxy;
import app.draritra.vlive.protocol.ClientProxyListener;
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
import app.draritra.vlive.utils.Global;
import app.draritra.vlive.utils.UserUtil;

import java.util.LinkedList;
import java.util.Queue;

public class BaseDialogFragment extends AppCompatDialogFragment implements ClientProxyListener
{
	
	/**
	 * Key passed to DraritraManager.popFragment when this fragment finishes. It stays null when no
	 * arguments were given.
	 */
	protected String mFragmentTag;
	/**
	 * Set in onAttach and cleared in onDetach; the dialog helpers check it for null and
	 * isFinishing before building or showing anything.
	 */
	protected FragmentActivity mActivity = null;
	protected Context mContext;
	// Dialogs waiting to be shown; the head is the one currently on screen
	private Queue<Dialog> mDialogQueue = new LinkedList<>();
	

	@Override
	public void onAttach(@NonNull Context context)
	{
		super.onAttach(context);
		mContext = context;
		mActivity = getActivity();
		// Registered on attach rather than on start, so callbacks keep arriving while the fragment
		// is attached even if it is not visible.
		proxy().registerProxyListener(this);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The full-screen style is applied here, before the dialog itself is created.
		setStyle(STYLE_NORMAL, R.style.cr_fullscreen_dialog);
		final Bundle arguments = getArguments();
		if (arguments != null)
		{
			// The override key wins over the plain one: with override-fragment-tag "a" and
			// fragment-tag "b" the tag is "a", and with only fragment-tag "b" it is "b".
			mFragmentTag = arguments.getString("override-fragment-tag");
			if (mFragmentTag == null)
			{
				mFragmentTag = arguments.getString("fragment-tag");
			}
		}
	}

	@Override
	public void onDetach()
	{
		// Clearing the activity means a delayed showQueuedDialog that fires after detach finds
		// mActivity null and shows nothing.
		mContext = null;
		mActivity = null;
		proxy().removeProxyListener(this);
		super.onDetach();
	}

	public void finish()
	{
		// Pops this fragment from DraritraManager by tag. With a null tag, the outcome depends on
		// popFragment.
		DraritraManager.getInstance().popFragment(mFragmentTag);
	}
	
	@Override
	public void dismiss()
	{
		// The dialog is dismissed first, and then the fragment is popped from DraritraManager.
		super.dismiss();
		finish();
	}
	
	public SharedPreferences preferences()
	{
		return DraritraManager.getInstance().preferences();
	}
	
	public ClientProxy proxy()
	{
		return DraritraManager.getInstance().proxy();
	}

	public Config config()
	{
		return DraritraManager.getInstance().config();
	}

	public String token()
	{
		return config().getUserProfile().getToken();
	}
	

	/**
	 * Default no-op: a response without a subclass override is received for as long as the
	 * fragment is attached and then dropped.
	 */
	@Override
	public void onCreateUserResponse(CreateUserResponse response)
	{
		
	}

	@Override
	public void onLoginResponse(LoginResponse response)
	{
	
	}

	@Override
	public void onVerifyUserResponse(LoginResponse response)
	{
	
	}

	@Override
	public void onAdminLoginResponse(AdminLoginResponse response)
	{

	}

	@Override
	public void onChallengeResponse(ChallengeResponse response)
	{
		
	}

	@Override
	public void onEditUserResponse(EditUserResponse response)
	{
		
	}
	@Override
	public void onUserProfileResponse(UserProfileResponse response)
	{
		
	}

	@Override
	public void onUserSearchResponse(UserSearchResponse response)
	{
		
	}

	@Override
	public void onRecommendUserListResponse(RecommendUserListResponse response)
	{
		
	}

	@Override
	public void onUserFollowResponse(BooleanResponse response)
	{
		
	}

	@Override
	public void onUserUnfollowResponse(BooleanResponse response)
	{
		
	}

	@Override
	public void onUploadAvatarResponse(UploadAvatarResponse response)
	{
		
	}

	@Override
	public void onRoomListResponse(RoomListResponse response)
	{
		
	}

	@Override
	public void onCreateRoomResponse(CreateRoomResponse response)
	{
		
	}

	@Override
	public void onRefreshUserTokenResponse(RefreshUserTokenResponse response)
	{
		
	}

	@Override
	public void onEnterRoomResponse(EnterRoomResponse response)
	{
		
	}

	/**
	 * Unlike the other callbacks, this one gets the room id, action, uid and seat as separate
	 * values; the default ignores them.
	 */
	@Override
	public void onSeatInteractionResponse(long room_id, String action, int uid, int seat)
	{
		
	}

	@Override
	public void onRequestSeatStateResponse(SeatStateResponse response)
	{
		
	}

	@Override
	public void onRefreshRtcTokenResponse(RefreshTokenResponse response)
	{
		
	}

	@Override
	public void onModifyUserStateResponse(ModifyUserStateResponse response)
	{
		
	}

	@Override
	public void onModifySeatStateResponse(ModifySeatStateResponse response)
	{
		
	}

	@Override
	public void onLeaveRoomResponse(LeaveRoomResponse response)
	{
		
	}

	@Override
	public void onAudienceListResponse(UserListResponse response)
	{
		
	}

	@Override
	public void onMoreAudienceListResponse(UserListResponse response)
	{
		
	}

	@Override
	public void onBanUserResponse(BanUserResponse response)
	{
		
	}

	@Override
	public void onBanRoomResponse(BanRoomResponse response)
	{
		
	}

	@Override
	public void onCreatorListResponse(UserListResponse response)
	{
		
	}

	@Override
	public void onSponsorListResponse(UserListResponse response)
	{
		
	}

	@Override
	public void onUserFollowListResponse(UserFollowListResponse response)
	{
		
	}

	/**
	 * Errors are swallowed by default; a subclass must override this to see the request id, error
	 * code and message of a failure.
	 */
	@Override
	public void onResponseError(int reqid, int errorCode, String errMsg)
	{
		
	}

	@Override
	public void onFeedListResponse(FeedListResponse response)
	{
		
	}

	@Override
	public void onConnectTwitterResponse(ConnectTwitterResponse response)
	{
		
	}

	@Override
	public void onDisconnectTwitterResponse(DisconnectTwitterResponse response)
	{
		
	}


	@Override
	public void onConnectInstagramResponse(ConnectInstagramResponse response)
	{
		
	}

	@Override
	public void onDisconnectInstagramResponse(DisconnectInstagramResponse response)
	{
		
	}

	@Override
	public void onConnectFacebookResponse(ConnectFacebookResponse response)
	{
		
	}

	@Override
	public void onDisconnectFacebookResponse(DisconnectFacebookResponse response)
	{
		
	}

	public void onBackButtonPress()
	{
		// Calls finish directly instead of dismiss, so super.dismiss is not invoked on this path.
		finish();
	}

	/**
	 * Builds a centered confirm dialog from a title and a message string resource. The negative
	 * button only dismisses, and the positive one runs positiveRunnable, if it is non-null, before
	 * dismissing. When the activity is gone or finishing, nothing is built.
	 */
	public void showDialog(int titleId, int messageId, final Runnable positiveRunnable)
	{
		if (mActivity != null && !mActivity.isFinishing())
		{
			final Dialog dialog = new Dialog(mActivity, R.style.cr_dialog_center_in_window);
			
			// Dialog content
			dialog.setContentView(R.layout.cr_room_dialog);
			((AppCompatTextView) dialog.findViewById(R.id.cr_dialog_title)).setText(titleId);
			((AppCompatTextView) dialog.findViewById(R.id.cr_dialog_message)).setText(messageId);
			
			// Negative button
			AppCompatTextView negativeButton = dialog.findViewById(R.id.cr_dialog_negative_button);
			negativeButton.setOnClickListener(v -> dismissDialog(dialog));
			
			// Positive button
			AppCompatTextView positiveButton = dialog.findViewById(R.id.cr_dialog_positive_button);
			positiveButton.setOnClickListener(v -> runThenDismiss(positiveRunnable, dialog));
			
			// Dialog dismiss callback
			dialog.setOnDismissListener(di -> handleDialogDismissed(dialog));
			
			// The dialog joins the queue either way and is shown now only if nothing at the head
			// is showing. For example, with A on screen a new B waits behind A and appears about
			// 500 ms after A closes.
			if (isDialogShowing())
			{
				mDialogQueue.offer(dialog);
			} else
			{
				mDialogQueue.offer(dialog);
				if (!mActivity.isFinishing())
				{
					dialog.show();
				}
			}
		}
	}

	public void showReportDialog(String roomid, String uid, String streamid, String userName)
	{
		// Uses the layout overload with no runnables, then replaces that overload's button click
		// handlers with the report-specific ones below.
		final Dialog dialog = showDialog(R.layout.cr_dialog_report_user, null, null);
		final AppCompatTextView positiveButton = dialog.findViewById(R.id.cr_dialog_positive_button);
		AppCompatTextView negativeButton = dialog.findViewById(R.id.cr_dialog_negative_button);
		final EditText editText = dialog.findViewById(R.id.cr_report_reason_et);
		positiveButton.setOnClickListener(v -> {
			// The type is "incident" only when that radio button is checked; any other choice,
			// including none, sends "cyberbullying".
			String reportType = ((RadioGroup)dialog.findViewById(R.id.cr_type_rg)).getCheckedRadioButtonId() == R.id.cr_type_incident_rb ? "incident" : "cyberbullying";
			String reason = editText.getText().toString();
			UserUtil.reportUser(mActivity, reportType, reason, roomid, uid, streamid, userName);
			Global.hideKeyboard(editText);
			dialog.dismiss();
		});
		// Submit starts gray and unclickable, and the watcher below toggles it. Typing "x" enables
		// it, and deleting back to empty disables it again, so an empty reason can't be submitted.
		positiveButton.setTextColor(getResources().getColor(R.color.cr_gray_alpha20));
		positiveButton.setClickable(false);
		editText.addTextChangedListener(new TextWatcher()
		{
			
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{
				
			}
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
			{
				
			}
			@Override
			public void afterTextChanged(Editable editable)
			{
				if(editable.toString().isEmpty()){
					positiveButton.setTextColor(getResources().getColor(R.color.cr_gray_alpha20));
					positiveButton.setClickable(false);
				}else{
					positiveButton.setTextColor(getResources().getColor(R.color.cr_theme));
					positiveButton.setClickable(true);
				}
			}
			
		});
		// Cancelling hides the keyboard before dismissing, in the same order as the submit path.
		negativeButton.setOnClickListener(v -> hideKeyboardAndDismiss(editText, dialog));
		// The keyboard opens on the reason field as soon as the dialog is set up.
		Global.showKeyboard(editText);
	}

	/**
	 * Builds a dialog from any layout; a button is wired only if the layout has a view with the
	 * standard positive or negative id. Returns the dialog even when it is only queued, or null
	 * when the activity is absent or finishing.
	 */
	public Dialog showDialog(int layoutId, final Runnable positiveRunnable, final Runnable negativeRunnable)
	{
		if (mActivity != null && !mActivity.isFinishing())
		{
			final Dialog dialog = new Dialog(mActivity, R.style.cr_dialog_center_in_window)
			{
				@Override
				public void onCreate(Bundle savedInstanceState)
				{
					super.onCreate(savedInstanceState);
					// Set in the dialog's onCreate, once its window exists, so the layout resizes
					// above the soft keyboard instead of being covered by it.
					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				}
			};
			
			// Dialog content
			dialog.setContentView(layoutId);
			
			// Negative button
			AppCompatTextView negativeButton = dialog.findViewById(R.id.cr_dialog_negative_button);
			if (negativeButton != null)
			{
				negativeButton.setOnClickListener(v -> runThenDismissOnClick(negativeRunnable, dialog));
			}
			
			// Positive button
			AppCompatTextView positiveButton = dialog.findViewById(R.id.cr_dialog_positive_button);
			if (positiveButton != null)
			{
				positiveButton.setOnClickListener(v -> runThenDismissOnTap(positiveRunnable, dialog));
			}
			
			dialog.setOnDismissListener(di -> handleDialogDismissed(dialog));
			
			if (isDialogShowing())
			{
				mDialogQueue.offer(dialog);
			} else
			{
				mDialogQueue.offer(dialog);
				if (!mActivity.isFinishing())
				{
					dialog.show();
				}
			}
			return dialog;
		} else
		{
			return null;
		}
	}

	private boolean isDialogShowing()
	{
		// Only the head is checked: an empty queue and a head that is not yet showing both count
		// as nothing showing.
		return mDialogQueue.peek() != null && mDialogQueue.peek().isShowing();
	}

	// Shows the next queued dialog after a short delay on the main thread
	private void showNextDialog()
	{
		// Runs 500 ms later on the main looper rather than at once, so the closing dialog is gone
		// first; because the show runs later, it rechecks the activity at that time.
		new Handler(Looper.getMainLooper()).postDelayed(() -> showQueuedDialog(), 500);
	}

	private void showQueuedDialog()
	{
		// The head is shown but not removed; it leaves the queue only when that dialog is
		// dismissed.
		if (mDialogQueue.peek() != null && mActivity != null && !mActivity.isFinishing())
		{
			mDialogQueue.peek().show();
		}
	}

	private void handleDialogDismissed(Dialog dialog)
	{
		// The head is removed only if it is the dismissed dialog; dismissing any other dialog
		// leaves the queue unchanged, and the next show is scheduled either way.
		if (mDialogQueue.peek() == dialog)
		{
			mDialogQueue.poll();
		}
		showNextDialog();
	}

	private static void hideKeyboardAndDismiss(EditText editText, Dialog dialog)
	{
		// The keyboard is hidden before the dismiss.
		Global.hideKeyboard(editText);
		dialog.dismiss();
	}
	private static void runThenDismiss(Runnable run, Dialog dialog)
	{
		// A null action just dismisses; otherwise the action runs while the dialog is still open,
		// and the dismiss then triggers handleDialogDismissed.
		if (run != null)
		{
			run.run();
		}
		dialog.dismiss();
	}
	private static void dismissDialog(Dialog dialog)
	{
		dialog.dismiss();
	}
	private static void runThenDismissOnClick(Runnable run, Dialog dialog)
	{
		// Same order as runThenDismiss: the optional negative action runs first, then the dismiss.
		if (run != null)
		{
			run.run();
		}
		dialog.dismiss();
	}
	private static void runThenDismissOnTap(Runnable run, Dialog dialog)
	{
		// Same order again for the positive button of the layout overload: the optional action
		// runs first, then the dismiss.
		if (run != null)
		{
			run.run();
		}
		dialog.dismiss();
	}

	/** The click of the merged click listener (unnamed.RunnableClickListener kind 0): runs run, then dismisses dialog. */
	public static void runThenDismiss(Runnable run, Dialog dialog, android.view.View view)
	{
		// The view argument is not used; the call just forwards to the two-argument overload.
		runThenDismiss(run, dialog);
	}
}
