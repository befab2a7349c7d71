/*
 * Carries a token and a list of ids to follow in one request.
 */
package app.draritra.vlive.protocol.model.request;

import java.util.List;

public class BatchFollowRequest {
    public String token;
    public List<String> ids;

    public BatchFollowRequest(String token, List<String> ids) {
        this.token = token;
        this.ids = ids;
    }
}
