/*
 * Defines the callbacks through which results of ClientProxy requests come back: one method per
 * kind of reply, plus a single error method. Implementations are added through
 * ClientProxy.registerProxyListener, which passes them to the Client, and are taken off again with
 * removeProxyListener. The interface declares no default methods, so every implementer must
 * provide all of them, even the ones it does not use. Several replies share one payload type, so
 * the method that is called, not the payload type, tells which request a result belongs to.
 */
package app.draritra.vlive.protocol;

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

public interface ClientProxyListener {
    /**
     * One error method serves every kind of request. An implementer tells failures apart by the
     * operation argument, while code and message describe the failure itself.
     */
    void onResponseError(int operation, int code, String message);

    void onCreateUserResponse(CreateUserResponse response);

    void onEditUserResponse(EditUserResponse response);

    void onUserFollowListResponse(UserFollowListResponse response);

    /**
     * Follow and unfollow both deliver a BooleanResponse, so only the method chosen distinguishes
     * them.
     */
    void onUserFollowResponse(BooleanResponse response);

    void onUserUnfollowResponse(BooleanResponse response);

    void onUserProfileResponse(UserProfileResponse response);

    void onUserSearchResponse(UserSearchResponse response);

    void onRecommendUserListResponse(RecommendUserListResponse response);

    void onLoginResponse(LoginResponse response);

    void onFeedListResponse(FeedListResponse response);

    /**
     * Verify reuses the login payload type. ClientProxy sends verify both on its own and right
     * after a batch follow, under the same id as that batch follow.
     */
    void onVerifyUserResponse(LoginResponse response);

    void onConnectInstagramResponse(ConnectInstagramResponse response);

    void onDisconnectInstagramResponse(DisconnectInstagramResponse response);

    void onConnectFacebookResponse(ConnectFacebookResponse response);

    void onDisconnectFacebookResponse(DisconnectFacebookResponse response);

    void onUploadAvatarResponse(UploadAvatarResponse response);

    void onConnectTwitterResponse(ConnectTwitterResponse response);

    void onDisconnectTwitterResponse(DisconnectTwitterResponse response);

    void onCreateRoomResponse(CreateRoomResponse response);

    void onRoomListResponse(RoomListResponse response);

    void onEnterRoomResponse(EnterRoomResponse response);

    void onLeaveRoomResponse(LeaveRoomResponse response);

    /**
     * Four list callbacks share UserListResponse, so the method called is what marks a list as
     * creators, sponsors, audience or more audience.
     */
    void onCreatorListResponse(UserListResponse response);

    void onSponsorListResponse(UserListResponse response);

    void onAudienceListResponse(UserListResponse response);

    void onMoreAudienceListResponse(UserListResponse response);

    void onRefreshRtcTokenResponse(RefreshTokenResponse response);

    void onRefreshUserTokenResponse(RefreshUserTokenResponse response);

    void onModifyUserStateResponse(ModifyUserStateResponse response);

    void onModifySeatStateResponse(ModifySeatStateResponse response);

    /**
     * Unlike the other callbacks, this one gets the request id and raw values instead of a
     * response object. ClientProxy's seat interaction call itself passes no id to the Client.
     */
    void onSeatInteractionResponse(long requestId, String userId, int type, int no);

    void onRequestSeatStateResponse(SeatStateResponse response);

    /**
     * The ClientProxy calls for challenge, admin login and ban room or user pass no request id to
     * the Client, so these replies cannot be matched by the id that sendRequest returned.
     */
    void onChallengeResponse(ChallengeResponse response);

    void onAdminLoginResponse(AdminLoginResponse response);

    void onBanRoomResponse(BanRoomResponse response);

    void onBanUserResponse(BanUserResponse response);
}
