/*
 * Gives the whole process one entry point that turns an integer operation code and a request
 * object into a call on a single Client. Most of those calls are stamped with a running request
 * id. The id is returned to the caller so it can match later results delivered to
 * ClientProxyListener callbacks, which are registered here and handed straight to the Client. Each
 * operation expects one exact params type and casts to it, so a mismatched object fails with
 * ClassCastException before anything is sent. Every call to sendRequest consumes one id, whether
 * or not the Client receives it.
 */
package app.draritra.vlive.protocol;

import android.content.Context;

import app.draritra.vlive.protocol.model.request.AdminLoginRequest;
import app.draritra.vlive.protocol.model.request.BanRoomRequest;
import app.draritra.vlive.protocol.model.request.BanUserRequest;
import app.draritra.vlive.protocol.model.request.BatchFollowRequest;
import app.draritra.vlive.protocol.model.request.CreateRoomRequest;
import app.draritra.vlive.protocol.model.request.FeedListRequest;
import app.draritra.vlive.protocol.model.request.LoginRequest;
import app.draritra.vlive.protocol.model.request.ModifySeatStateRequest;
import app.draritra.vlive.protocol.model.request.ModifyUserStateRequest;
import app.draritra.vlive.protocol.model.request.RefreshTokenRequest;
import app.draritra.vlive.protocol.model.request.RefreshUserTokenRequest;
import app.draritra.vlive.protocol.model.request.RoomListRequest;
import app.draritra.vlive.protocol.model.request.RoomRequest;
import app.draritra.vlive.protocol.model.request.SeatInteractionRequest;
import app.draritra.vlive.protocol.model.request.UploadAvatarRequest;
import app.draritra.vlive.protocol.model.request.UserFollowListRequest;
import app.draritra.vlive.protocol.model.request.UserFollowRequest;
import app.draritra.vlive.protocol.model.request.UserListRequest;
import app.draritra.vlive.protocol.model.request.UserRequest;
import app.draritra.vlive.protocol.model.request.UserSearchRequest;

public class ClientProxy {

    /**
     * Volatile is needed for the double-checked locking in instance(), so another thread never
     * sees a reference to a partly built proxy.
     */
    private static volatile ClientProxy sInstance;

    /**
     * Built once, from the context given on the first instance() call, and shared by every later
     * caller.
     */
    private Client mClient;
    /**
     * Starts at 1 and only goes up: the first sendRequest returns 1, the second 2, and so on.
     */
    private long mReqId = 1;

    private ClientProxy(Context context) {
        mClient = new Client(context);
    }

    /**
     * The lock is taken only while no instance exists; after that the check returns at once. The
     * context passed on later calls is ignored.
     */
    public static ClientProxy instance(Context context) {
        if (sInstance == null) {
            synchronized (ClientProxy.class) {
                if (sInstance == null) {
                    sInstance = new ClientProxy(context);
                }
            }
        }

        return sInstance;
    }

    /**
     * The operation code picks both the cast of params and the Client method to call. For example,
     * the first call with 101 and a RoomListRequest invokes requestRoomList with id 1, returns 1
     * and leaves the counter at 2. Case labels are listed out of numeric order, which has no
     * effect on a switch.
     */
    public long sendRequest(int operation, Object params) {
        switch (operation) {
            case 1: {
                final UserRequest request = (UserRequest) params;
                mClient.createUser(mReqId, request.userName, request.userFirstName, request.userLastName, request.userId, request.avatar);
                break;
            }
            case 2: {
                final UserRequest request = (UserRequest) params;
                mClient.editUser(mReqId, request.token, request.userId, request.userName, request.userFirstName, request.userLastName, request.avatar);
                break;
            }
            case 5: {
                final UserFollowListRequest request = (UserFollowListRequest) params;
                mClient.requestUserFollowList(mReqId, request.token, request.userId, request.type, request.nextId, request.count);
                break;
            }
            case 6: {
                final UserFollowRequest request = (UserFollowRequest) params;
                mClient.requestUserFollow(mReqId, request.token, request.userId);
                break;
            }
            case 7: {
                final UserFollowRequest request = (UserFollowRequest) params;
                mClient.requestUserUnfollow(mReqId, request.token, request.userId);
                break;
            }
            case 8: {
                final UserRequest request = (UserRequest) params;
                mClient.requestUserProfile(mReqId, request.token, request.userId);
                break;
            }

            case 9: {
                final UserRequest request = (UserRequest) params;
                mClient.editDescription(mReqId, request.token, request.userId, request.description, request.userName, request.userFirstName, request.userLastName, request.avatar);
                break;
            }
            case 10: {
                final UserSearchRequest request = (UserSearchRequest) params;
                mClient.requestUserSearch(mReqId, request.name, request.userName, request.token, request.nextId);
                break;
            }
            case 11: {
                final UserRequest request = (UserRequest) params;
                mClient.requestRecommendUser(mReqId, request.token, request.userId);
                break;
            }

            // Only the id is passed, so params is never read and may be anything.
            case 21: {
                mClient.verify(mReqId);
                break;
            }

            case 3: {
                final LoginRequest request = (LoginRequest) params;
                mClient.login(mReqId, request.userId, request.deviceId);
                break;
            }

            case 200: {
                final FeedListRequest request = (FeedListRequest) params;
                // Region is passed ahead of the request id here, unlike the other Client calls,
                // which take the id first.
                mClient.requestFeedList(request.region, mReqId, request.token, request.nextId);
                break;
            }

            case 12: {
                final UserRequest request = (UserRequest) params;
                mClient.connectInstagram(mReqId, request.token, request.accessToken);
                break;
            }
            case 13: {
                final UserRequest request = (UserRequest) params;
                mClient.disconnectInstagram(mReqId, request.token);
                break;
            }
            case 14: {
                final UserRequest request = (UserRequest) params;
                mClient.connectFacebook(mReqId, request.token, request.accessToken);
                break;
            }
            case 15: {
                final UserRequest request = (UserRequest) params;
                mClient.disconnectFacebook(mReqId, request.token);
                break;
            }

            case 4: {
                final UploadAvatarRequest request = (UploadAvatarRequest) params;
                mClient.uploadAvatar(mReqId, request.token, request.filePath);
                break;
            }

            case 17: {
                final UserRequest request = (UserRequest) params;
                mClient.connectTwitter(mReqId, request.token, request.accessToken, request.accessTokenSecret);
                break;
            }
            case 18: {
                final UserRequest request = (UserRequest) params;
                mClient.disconnectTwitter(mReqId, request.token);
                break;
            }
            case 19: {
                // Params is a bare String for this operation, passed as the only argument after
                // the id.
                final String request = (String) params;
                mClient.requestSuggestionUserList(mReqId, request);
                break;
            }
            // Both Client calls share the current id, and the counter still advances only once for
            // this operation.
            case 20: {
                final BatchFollowRequest request = (BatchFollowRequest) params;
                mClient.requestBatchFollow(mReqId, request.token, request.ids);
                // A batch follow is followed by a verify request with the same id
                mClient.verify(mReqId);
                break;
            }

            case 100: {
                final CreateRoomRequest request = (CreateRoomRequest) params;
                // The room options, tags and unlimited flag travel unchanged from the request
                // object.
                mClient.createRoom(mReqId, request.token, request.roomName, request.type, request.avatar, request.unlimited, request.tags, request.createRoomOptions);
                break;
            }
            case 101: {
                final RoomListRequest request = (RoomListRequest) params;
                mClient.requestRoomList(mReqId, request.token, request.nextId, request.count, request.type);
                break;
            }
            case 102: {
                final RoomRequest request = (RoomRequest) params;
                mClient.enterRoom(mReqId, request.token, request.roomId, request.userId, request.userName);
                break;
            }
            case 103: {
                final RoomRequest request = (RoomRequest) params;
                mClient.leaveRoom(mReqId, request.token, request.roomId);
                break;
            }
            case 104: {
                final UserListRequest request = (UserListRequest) params;
                // One request type serves several user lists; type and group are forwarded as
                // given to choose between them.
                mClient.requestUserList(mReqId, request.token, request.roomId, request.nextId, request.count, request.type, request.group);
                break;
            }
            case 105: {
                final RefreshTokenRequest request = (RefreshTokenRequest) params;
                mClient.refreshRtcToken(mReqId, request.token);
                break;
            }
            case 106: {
                final RefreshUserTokenRequest request = (RefreshUserTokenRequest) params;
                mClient.refreshUserToken(mReqId, request.token);
                break;
            }
            case 107: {
                final ModifyUserStateRequest request = (ModifyUserStateRequest) params;
                // This call and those for 108, 110 and 1000 to 1003 pass no id to the Client, yet
                // sendRequest still returns and consumes one. The returned id then has nothing to
                // match against.
                mClient.modifyUserState(request.token, request.roomId, request.userId, request.enableAudio, request.enableVideo, request.enableChat);
                break;
            }
            case 108: {
                final ModifySeatStateRequest request = (ModifySeatStateRequest) params;
                mClient.modifySeatState(request.token, request.roomId, request.no, request.state);
                break;
            }
            case 109: {
                final RoomRequest request = (RoomRequest) params;
                mClient.requestSeatState(mReqId, request.token, request.roomId);
                break;
            }
            case 110: {
                final SeatInteractionRequest request = (SeatInteractionRequest) params;
                mClient.requestSeatInteraction(request.token, request.roomId, request.userId, request.no, request.type, request.processId);
                break;
            }
            case 1000: {
                final String request = (String) params;
                // Params is a bare String for the challenge operation and is passed on alone.
                mClient.challenge(request);
                break;
            }
            case 1001: {
                final AdminLoginRequest request = (AdminLoginRequest) params;
                // Admin login carries the challenge token, plus an answer, alongside the user
                // token.
                mClient.adminLogin(request.token, request.answer, request.challengeToken);
                break;
            }
            case 1002: {
                final BanRoomRequest request = (BanRoomRequest) params;
                mClient.banRoom(request.token, request.adminToken, request.channelId);
                break;
            }
            case 1003: {
                final BanUserRequest request = (BanUserRequest) params;
                mClient.banUser(request.token, request.adminToken, request.account, request.type);
                break;
            }
            // Unknown codes send nothing but still use up an id.
            default:
                break;
        }
        // Post-increment returns the id the Client call just used, then readies the next one.
        return mReqId++;
    }

    public void registerProxyListener(ClientProxyListener listener) {
        // Listeners are kept by the Client rather than by this proxy, so registering them once
        // covers every request sent through it.
        mClient.registerProxyListener(listener);
    }

    public void removeProxyListener(ClientProxyListener listener) {
        // Removal is delegated too, and must receive the same listener object that was registered.
        mClient.removeProxyListener(listener);
    }
}
