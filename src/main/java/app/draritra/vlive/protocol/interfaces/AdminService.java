/*
 * Declares Retrofit calls for admin endpoints: fetching a challenge, logging in, and banning a
 * user or a room. Each call sends the caller's token in a "token" header. The two ban calls also
 * send a separate "admin_token" header, and the POST bodies are serialized by whatever converter
 * the Retrofit instance is built with.
 */
package app.draritra.vlive.protocol.interfaces;

import app.draritra.vlive.protocol.model.body.AdminLoginRequestBody;
import app.draritra.vlive.protocol.model.body.BanRoomBody;
import app.draritra.vlive.protocol.model.body.BanUserBody;
import app.draritra.vlive.protocol.model.response.AdminLoginResponse;
import app.draritra.vlive.protocol.model.response.BanRoomResponse;
import app.draritra.vlive.protocol.model.response.BanUserResponse;
import app.draritra.vlive.protocol.model.response.ChallengeResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AdminService {

    /**
     * Both tokens are plain strings in distinct headers, so swapping the first two arguments sends
     * each token under the wrong header name.
     */
    @POST("/admin/v1/ban/user")
    Call<BanUserResponse> requestBanUser(@Header("token") String ponyToken, @Header("admin_token") String clientToken, @Body BanUserBody body);

    @POST("/admin/v1/ban/room")
    Call<BanRoomResponse> requestBanRoom(@Header("token") String ponyToken, @Header("admin_token") String clientToken, @Body BanRoomBody body);

    @GET("/admin/v1/challenge")
    Call<ChallengeResponse> requestChallenge(@Header("token") String ponyToken);

    @POST("/admin/v1/login")
    Call<AdminLoginResponse> requestLogin(@Header("token") String ponyToken, @Body AdminLoginRequestBody body);

}
