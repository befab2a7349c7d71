/*
 * Declares the room endpoints as a Retrofit interface. Each method only builds a Call, and nothing
 * is sent until the caller executes or enqueues it. Most calls carry the session token, a request
 * id and a request type as headers, with the room id placed in the path. Retrofit leaves out a
 * query parameter whose value is null, so passing null as nextId asks for a list without a cursor.
 */
package app.draritra.vlive.protocol.interfaces;

import app.draritra.vlive.protocol.model.body.CreateRoomRequestBody;
import app.draritra.vlive.protocol.model.body.ModifyUserStateRequestBody;
import app.draritra.vlive.protocol.model.response.CreateRoomResponse;
import app.draritra.vlive.protocol.model.response.EnterRoomResponse;
import app.draritra.vlive.protocol.model.response.LeaveRoomResponse;
import app.draritra.vlive.protocol.model.response.ModifyUserStateResponse;
import app.draritra.vlive.protocol.model.response.RoomListResponse;
import app.draritra.vlive.protocol.model.response.SeatStateResponse;
import app.draritra.vlive.protocol.model.response.UserListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Room calls: create, list, enter and leave a room, its user lists, user state and seat state.
 */
public interface RoomService {
    /**
     * The paths start with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path that the base URL has.
     */
    @POST("/pui/v1/room")
    Call<CreateRoomResponse> requestCreateLiveRoom(@Header("token") String token,
                                                   @Header("reqId") long requestId,
                                                   @Header("reqType") int requestType,
                                                   @Body CreateRoomRequestBody body);

    /**
     * group 1 lists every room, 2 the rooms of followed users; type filters by room type.
     */
    @GET("/pui/v1/room/list")
    Call<RoomListResponse> requestRoomList(@Header("reqId") long requestId,
                                           @Header("token") String token,
                                           @Header("reqType") int requestType,
                                           @Query("next") String nextId,
                                           @Query("group") int group,
                                           @Query("type") int type);

    /**
     * Retrofit URL-encodes roomId into the path, so an id with reserved characters still forms a
     * single path segment.
     */
    @POST("/pui/v1/room/{roomId}/enter")
    Call<EnterRoomResponse> requestEnterLiveRoom(@Header("token") String token,
                                                 @Header("reqId") long requestId,
                                                 @Header("reqType") int requestType,
                                                 @Path("roomId") String roomId);

    /**
     * Uses the same headers and path as entering and differs only in the last segment, so calling
     * the wrong one of the two sends the opposite action without a compile error.
     */
    @POST("/pui/v1/room/{roomId}/leave")
    Call<LeaveRoomResponse> requestLeaveLiveRoom(@Header("token") String token,
                                                 @Header("reqId") long requestId,
                                                 @Header("reqType") int requestType,
                                                 @Path("roomId") String roomId);

    /**
     * group 1 audience, 3 sponsors, 4 creators.
     */
    @GET("/pui/v1/room/{roomId}/users")
    Call<UserListResponse> requestUserList(@Header("token") String token,
                                           @Header("reqId") long requestId,
                                           @Header("reqType") int requestType,
                                           @Path("roomId") String roomId,
                                           @Query("next") String nextId,
                                           @Query("type") int type,
                                           @Query("limit") int limit,
                                           @Query("group") int group);

    /**
     * Unlike the other calls here, this one sends no reqId or reqType header, only the token, and
     * takes both the room id and the user id in the path.
     */
    @POST("/pui/v1/room/{roomId}/users/{userId}/state")
    Call<ModifyUserStateResponse> requestModifyUserState(@Header("token") String token,
                                                         @Path("roomId") String roomId,
                                                         @Path("userId") String userId,
                                                         @Body ModifyUserStateRequestBody body);

    @GET("/pui/v1/room/{roomId}/seats")
    Call<SeatStateResponse> requestSeatState(@Header("token") String token,
                                             @Header("reqId") long requestId,
                                             @Header("reqType") int requestType,
                                             @Path("roomId") String roomId);
}
