/*
 * Declares one Retrofit GET that fetches a page of the feed, with region, request id, request type
 * and token carried as headers.
 */
package app.draritra.vlive.protocol.interfaces;

import app.draritra.vlive.protocol.model.response.FeedListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface FeedService {

    /**
     * The "next" query value picks the page, and Retrofit leaves the query parameter out entirely
     * when the value is null.
     */
    @GET("/pui/v1/feed/page")
    Call<FeedListResponse> requestFeedList(@Header("CR-Region") String region,
                                    @Header("reqId") long requestID,
                                    @Header("reqType") int requestType,
                                    @Header("token") String token,
                                  @Query("next") String positionToken);

}
