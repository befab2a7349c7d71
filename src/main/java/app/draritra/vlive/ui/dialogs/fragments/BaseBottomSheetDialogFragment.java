/*
 * Serves as a base bottom sheet that receives server protocol callbacks while it is visible.
 * onStart registers the fragment as a listener on the client proxy held by DraritraManager, and
 * onStop removes it, so responses arrive only between those two calls. Every ClientProxyListener
 * callback here is an empty no-op, so a subclass overrides just the responses it needs and the
 * rest are ignored. The proxy, config and token helpers keep no state of their own; each call
 * looks its value up through the DraritraManager singleton.
 */
package app.draritra.vlive.ui.dialogs.fragments;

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

public class BaseBottomSheetDialogFragment
extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
implements ClientProxyListener 
{
	
	@Override
	public void onStart()
	{
		super.onStart();
		// Registration comes after super.onStart, so the fragment is already started when the
		// first callback can reach it; a sheet that is created but never started receives nothing.
		proxy().registerProxyListener(this);
	}

	@Override
	public void onStop()
	{
		// Removal comes before super.onStop, so callbacks stop before the fragment leaves the
		// started state; each start and stop cycle adds and removes the listener once.
		proxy().removeProxyListener(this);
		super.onStop();
	}
	
	
	
	/**
	 * Always looks the proxy up from the DraritraManager singleton, so this is the same proxy used
	 * for both registration and removal.
	 */
	public ClientProxy proxy()
	{
		return DraritraManager.getInstance().proxy();
	}

	public Config config()
	{
		// Read from the singleton on each call, so a subclass always sees whatever config
		// DraritraManager holds at that moment.
		return DraritraManager.getInstance().config();
	}

	public String token()
	{
		// Walks config, then the stored user profile, then its token on every call; the value is
		// read at call time and not cached here.
		return config().getUserProfile().getToken();
	}
	

	/**
	 * Default no-op: while the fragment is registered, any response without a subclass override is
	 * received and dropped.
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
	 * values instead of a response object; the default ignores them.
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
	 * Failures are also swallowed by default, so a subclass that sends requests sees no error
	 * unless it overrides this; the error arrives as a request id, an error code and a message.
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


}
