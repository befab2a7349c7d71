/*
 * Carries a region, a token and a nextId for a feed list request, in that constructor order.
 */
package app.draritra.vlive.protocol.model.request;

public class FeedListRequest {
    public String region;
    public String token;
    public String nextId;

    public FeedListRequest(String region, String token, String nextId) {
        this.region = region;
        this.token = token;
        this.nextId = nextId;
    }
}
