/*
 * Wraps a list of user ids; the constructor stores the caller's list reference, not a copy.
 */
package app.draritra.vlive.protocol.model.body;

import java.util.List;

public class BatchFollowRequestBody {
    public List<String> userIds;
    public BatchFollowRequestBody(List<String> userIds) {
        this.userIds = userIds;
    }
}
