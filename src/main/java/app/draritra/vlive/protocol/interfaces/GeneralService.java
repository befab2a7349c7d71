/*
 * Declares two Retrofit POSTs that return fresh tokens, one on the room path and one on the user
 * path. Each sends only headers and no body.
 */
package app.draritra.vlive.protocol.interfaces;

import app.draritra.vlive.protocol.model.response.RefreshTokenResponse;
import app.draritra.vlive.protocol.model.response.RefreshUserTokenResponse;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GeneralService {

    /**
     * Retrofit writes the long request id and the int request type into their headers as decimal
     * strings.
     */
    @POST("/pui/v1/room/token")
    Call<RefreshTokenResponse> requestRefreshToken(@Header("reqId") long requestId,
                                             @Header("reqType") int requestType,
                                             @Header("token") String authToken);

    @POST("/pui/v1/user/token")
    Call<RefreshUserTokenResponse> requestRefreshUserToken(@Header("reqId") long requestId,
                                                           @Header("reqType") int requestType,
                                                           @Header("token") String authToken);

}
