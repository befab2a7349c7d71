/*
 * RecyclerView that also implements ClientProxyListener with empty bodies, so every response
 * callback is accepted and dropped. Its working change is to the padding offsets used when drawing
 * fading edges. It turns those offsets on and stretches the fade region by the padding, so the top
 * and bottom fades sit at the view's outer edges instead of at the inner edge of the padding. The
 * three constructors pass straight to RecyclerView, covering creation from code, XML inflation and
 * a style attribute.
 */
package app.draritra.vlive.classes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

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

public class CrRecyclerView extends RecyclerView implements ClientProxyListener {
    public CrRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * This overload marks attrs as NonNull, unlike the three-argument one.
     */
    public CrRecyclerView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    public CrRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Errors are ignored as well; none of the arguments are read.
     */
    @Override
    public void onResponseError(int i, int i1, String s) {

    }

    /**
     * Returning true makes View's fading-edge drawing add the padding offsets. Only top and bottom
     * are overridden here, so left and right keep the inherited values.
     */
    @Override
    public boolean isPaddingOffsetRequired() {
        return true;
    }

    /**
     * Pushes the bottom fade down by the bottom padding. Example: with height 400 and
     * paddingBottom 24, the fade region ends at 376 + 24 = 400, the outer bottom edge.
     */
    @Override
    public int getBottomPaddingOffset() {
        return getPaddingBottom();
    }

    /**
     * Negative, so the top fade moves up into the padding. Example: paddingTop 16 gives a fade
     * start of 16 + (-16) = 0, the view's top edge.
     */
    @Override
    public int getTopPaddingOffset() {
        return -getPaddingTop();
    }

    /**
     * Every callback from here down has an empty body. The view keeps no state, so a response
     * delivered to it has no effect, and behaviour added to one callback touches no other.
     */
    @Override
    public void onVerifyUserResponse(LoginResponse loginResponse) {

    }

    @Override
    public void onLoginResponse(LoginResponse loginResponse) {

    }

    @Override
    public void onAdminLoginResponse(AdminLoginResponse adminLoginResponse) {

    }

    @Override
    public void onChallengeResponse(ChallengeResponse challengeResponse) {

    }

    @Override
    public void onRoomListResponse(RoomListResponse roomListResponse) {

    }

    @Override
    public void onEnterRoomResponse(EnterRoomResponse enterRoomResponse) {

    }

    @Override
    public void onLeaveRoomResponse(LeaveRoomResponse leaveRoomResponse) {

    }

    @Override
    public void onRequestSeatStateResponse(SeatStateResponse seatStateResponse) {

    }

    @Override
    public void onAudienceListResponse(UserListResponse userListResponse) {

    }

    @Override
    public void onCreatorListResponse(UserListResponse userListResponse) {

    }

    @Override
    public void onSponsorListResponse(UserListResponse userListResponse) {

    }

    @Override
    public void onMoreAudienceListResponse(UserListResponse userListResponse) {

    }

    @Override
    public void onCreateRoomResponse(CreateRoomResponse createRoomResponse) {

    }

    /**
     * Unlike the rest, this callback gets raw values (a long, a String and two ints) instead of a
     * response object; all are discarded.
     */
    @Override
    public void onSeatInteractionResponse(long l, String s, int i, int i1) {

    }

    @Override
    public void onUserProfileResponse(UserProfileResponse userProfileResponse) {

    }

    @Override
    public void onModifyUserStateResponse(ModifyUserStateResponse modifyUserStateResponse) {

    }

    @Override
    public void onModifySeatStateResponse(ModifySeatStateResponse modifySeatStateResponse) {

    }

    @Override
    public void onRefreshRtcTokenResponse(RefreshTokenResponse refreshTokenResponse) {

    }

    @Override
    public void onBanUserResponse(BanUserResponse banUserResponse) {

    }

    @Override
    public void onRefreshUserTokenResponse(RefreshUserTokenResponse refreshUserTokenResponse) {

    }

    @Override
    public void onCreateUserResponse(CreateUserResponse createUserResponse) {

    }

    @Override
    public void onFeedListResponse(FeedListResponse feedListResponse) {

    }

    @Override
    public void onBanRoomResponse(BanRoomResponse banRoomResponse) {

    }

    @Override
    public void onEditUserResponse(EditUserResponse editUserResponse) {

    }

    @Override
    public void onUploadAvatarResponse(UploadAvatarResponse uploadAvatarResponse) {

    }

    /**
     * Follow and unfollow both receive a BooleanResponse, so only the method called tells the two
     * results apart.
     */
    @Override
    public void onUserUnfollowResponse(BooleanResponse booleanResponse) {

    }

    @Override
    public void onUserFollowResponse(BooleanResponse booleanResponse) {

    }

    @Override
    public void onUserFollowListResponse(UserFollowListResponse userFollowListResponse) {

    }

    /**
     * The connect and disconnect callbacks for each social service take their own response types;
     * all six are ignored.
     */
    @Override
    public void onConnectInstagramResponse(ConnectInstagramResponse connectInstagramResponse) {

    }

    @Override
    public void onConnectTwitterResponse(ConnectTwitterResponse connectTwitterResponse) {

    }

    @Override
    public void onConnectFacebookResponse(ConnectFacebookResponse connectFacebookResponse) {

    }

    @Override
    public void onDisconnectInstagramResponse(DisconnectInstagramResponse disconnectInstagramResponse) {

    }

    @Override
    public void onDisconnectTwitterResponse(DisconnectTwitterResponse disconnectTwitterResponse) {

    }

    @Override
    public void onDisconnectFacebookResponse(DisconnectFacebookResponse disconnectFacebookResponse) {

    }

    @Override
    public void onUserSearchResponse(UserSearchResponse userSearchResponse) {

    }

    /**
     * Last callback of the interface as implemented here. Like the others it drops its argument,
     * so no response reaches this view's adapter or layout.
     */
    @Override
    public void onRecommendUserListResponse(RecommendUserListResponse recommendUserListResponse) {

    }
}
