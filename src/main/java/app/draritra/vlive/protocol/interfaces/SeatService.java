/*
 * Declares Retrofit POSTs that act on seats in a room, one for the room's seats and one for a
 * given user's seats in that room.
 */
package app.draritra.vlive.protocol.interfaces;

import app.draritra.vlive.protocol.model.body.ModifySeatStateRequestBody;
import app.draritra.vlive.protocol.model.body.SeatInteractionRequestBody;
import app.draritra.vlive.protocol.model.response.LongResponse;
import app.draritra.vlive.protocol.model.response.ModifySeatStateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SeatService {

    /**
     * Unlike the other services' paths, this one has no leading slash, so Retrofit resolves it
     * against the base URL's path instead of the host root. The roomId value is URL-encoded into
     * its path segment.
     */
    @POST("ent/v1/room/{roomId}/seat")
    Call<ModifySeatStateResponse> requestModifySeatStates(@Header("token") String token,
                                                          @Path(value = "roomId") String roomId,
                                                          @Body ModifySeatStateRequestBody body);

    /**
     * Retrofit rejects a null roomId or userId when it builds the request, because path values
     * must not be null.
     */
    @POST("ent/v1/room/{roomId}/users/{userId}/seats")
    Call<LongResponse> requestSeatInteraction(@Header("token") String token,
                                              @Path(value = "roomId") String roomId,
                                              @Path(value ="userId") String userId,
                                              @Body SeatInteractionRequestBody body);

}
