/*
 * Declares the user endpoints as a Retrofit interface; each method only builds a Call that runs
 * once it is executed or enqueued. Headers vary by call. Account creation, login, verify, the
 * suggestion list and search send no token. The connect, disconnect and batch-follow calls send no
 * reqType. The order of the reqId, reqType and token parameters also changes from method to
 * method, so each call site must follow its own signature. Retrofit leaves null query values, such
 * as nextId, out of the URL.
 */
package app.draritra.vlive.protocol.interfaces;

import app.draritra.vlive.protocol.model.body.BatchFollowRequestBody;
import app.draritra.vlive.protocol.model.body.ConnectFacebookRequestBody;
import app.draritra.vlive.protocol.model.body.ConnectInstagramRequestBody;
import app.draritra.vlive.protocol.model.body.ConnectTwitterRequestBody;
import app.draritra.vlive.protocol.model.body.CreateUserRequestBody;
import app.draritra.vlive.protocol.model.body.LoginRequestBody;
import app.draritra.vlive.protocol.model.body.UserRequestBody;
import app.draritra.vlive.protocol.model.body.UserSearchRequestBody;
import app.draritra.vlive.protocol.model.response.BooleanResponse;
import app.draritra.vlive.protocol.model.response.ConnectFacebookResponse;
import app.draritra.vlive.protocol.model.response.ConnectInstagramResponse;
import app.draritra.vlive.protocol.model.response.ConnectTwitterResponse;
import app.draritra.vlive.protocol.model.response.CreateUserResponse;
import app.draritra.vlive.protocol.model.response.DisconnectFacebookResponse;
import app.draritra.vlive.protocol.model.response.DisconnectInstagramResponse;
import app.draritra.vlive.protocol.model.response.DisconnectTwitterResponse;
import app.draritra.vlive.protocol.model.response.EditUserResponse;
import app.draritra.vlive.protocol.model.response.LoginResponse;
import app.draritra.vlive.protocol.model.response.RecommendUserListResponse;
import app.draritra.vlive.protocol.model.response.UploadAvatarResponse;
import app.draritra.vlive.protocol.model.response.UserFollowListResponse;
import app.draritra.vlive.protocol.model.response.UserProfileResponse;
import app.draritra.vlive.protocol.model.response.UserSearchResponse;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * User calls: account, profile, avatar, follows, search and linked social accounts. Like the
 * other services, the request id and type travel in the "reqId" and "reqType" headers and the
 * session token in "token".
 */
public interface UserService {
    @POST("/pui/v1/user/create")
    Call<CreateUserResponse> requestCreateUser(@Header("reqId") long requestId,
                                               @Header("reqType") int requestType,
                                               @Body CreateUserRequestBody body);

    @POST("/pui/v1/user/login")
    Call<LoginResponse> requestLogin(@Header("reqId") long requestId,
                                     @Header("reqType") int requestType,
                                     @Body LoginRequestBody body);

    /**
     * Sends neither a token header nor a body, only reqId and reqType, yet is answered with the
     * same LoginResponse type as login.
     */
    @POST("/pui/v1/user/verify")
    Call<LoginResponse> requestVerify(@Header("reqId") long requestId,
                                      @Header("reqType") int requestType);

    /**
     * The token comes first here, and userId in the path names the user being edited.
     */
    @POST("/pui/v1/user/{userId}/edit")
    Call<EditUserResponse> requestEditUser(@Header("token") String token,
                                           @Header("reqId") long requestId,
                                           @Header("reqType") int requestType,
                                           @Path("userId") String userId,
                                           @Body UserRequestBody body);

    @POST("/pui/v1/user/avatar")
    Call<UploadAvatarResponse> requestUploadAvatar(@Header("reqId") long requestId,
                                                   @Header("reqType") int requestType,
                                                   @Header("token") String token,
                                                   @Body MultipartBody body);

    /**
     * The three connect calls share one shape: the request id, the token and a body specific to
     * the account type, with no reqType header.
     */
    @POST("/pui/v1/user/connect/facebook")
    Call<ConnectFacebookResponse> requestUserConnectFacebook(@Header("reqId") long requestId,
                                                             @Header("token") String token,
                                                             @Body ConnectFacebookRequestBody body);

    @POST("/pui/v1/user/connect/instagram")
    Call<ConnectInstagramResponse> requestUserConnectInstagram(@Header("reqId") long requestId,
                                                               @Header("token") String token,
                                                               @Body ConnectInstagramRequestBody body);

    @POST("/pui/v1/user/connect/twitter")
    Call<ConnectTwitterResponse> requestUserConnectTwitter(@Header("reqId") long requestId,
                                                           @Header("token") String token,
                                                           @Body ConnectTwitterRequestBody body);

    /**
     * The disconnect calls declare no body, so Retrofit sends the POST with an empty body.
     */
    @POST("/pui/v1/user/disconnect/facebook")
    Call<DisconnectFacebookResponse> requestUserDisconnectFacebook(@Header("reqId") long requestId,
                                                                   @Header("token") String token);

    @POST("/pui/v1/user/disconnect/instagram")
    Call<DisconnectInstagramResponse> requestUserDisconnectInstagram(@Header("reqId") long requestId,
                                                                     @Header("token") String token);

    @POST("/pui/v1/user/disconnect/twitter")
    Call<DisconnectTwitterResponse> requestUserDisconnectTwitter(@Header("reqId") long requestId,
                                                                 @Header("token") String token);

    @POST("/pui/v1/user/follow/batch")
    Call<BooleanResponse> requestBatchFollowUser(@Header("reqId") long requestId,
                                                 @Header("token") String token,
                                                 @Body BatchFollowRequestBody body);

    /**
     * Sends the token, unlike requestSuggestionUserList below, which returns the same
     * RecommendUserListResponse type from another path without one.
     */
    @GET("/pui/v1/user/recommend")
    Call<RecommendUserListResponse> requestRecommendUser(@Header("token") String token,
                                                         @Header("reqId") long requestId,
                                                         @Header("reqType") int requestType,
                                                         @Query("lang") String lang);

    @GET("/pui/v1/user/suggestion")
    Call<RecommendUserListResponse> requestSuggestionUserList(@Header("reqId") long requestId,
                                                              @Header("reqType") int requestType,
                                                              @Query("lang") String lang);

    /**
     * Follow and unfollow differ only in the last path segment. userId names the user acted on,
     * and the only other identity sent is the token.
     */
    @POST("/pui/v1/user/{userId}/follow")
    Call<BooleanResponse> requestUserFollow(@Header("reqId") long requestId,
                                            @Header("reqType") int requestType,
                                            @Header("token") String token,
                                            @Path("userId") String userId);

    @POST("/pui/v1/user/{userId}/unfollow")
    Call<BooleanResponse> requestUserUnfollow(@Header("reqId") long requestId,
                                              @Header("reqType") int requestType,
                                              @Header("token") String token,
                                              @Path("userId") String userId);

    /**
     * One page of a user's followers or followings.
     */
    @GET("/pui/v1/user/follows")
    Call<UserFollowListResponse> requestUserFollowList(@Header("reqId") long requestId,
                                                       @Header("reqType") int requestType,
                                                       @Header("token") String token,
                                                       @Query("next") String nextId,
                                                       @Query("userId") String userId,
                                                       @Query("type") String type,
                                                       @Query("follower") int follower);

    /**
     * Takes the token first, then reqId and reqType, the same order as requestEditUser and
     * requestRecommendUser, while most calls in this interface put reqId first.
     */
    @GET("/pui/v1/user/{userId}/profile")
    Call<UserProfileResponse> requestUserProfile(@Header("token") String token,
                                                 @Header("reqId") long requestId,
                                                 @Header("reqType") int requestType,
                                                 @Path("userId") String userId);

    /**
     * A POST with paging in the query (next, and page as a String) and the search terms in the
     * body. A null next or page is left out of the URL.
     */
    @POST("/pui/v1/user/search")
    Call<UserSearchResponse> requestUserSearch(@Header("reqId") long requestId,
                                               @Header("reqType") int requestType,
                                               @Query("next") String nextId,
                                               @Query("page") String pageNum,
                                               @Body UserSearchRequestBody body);
}
