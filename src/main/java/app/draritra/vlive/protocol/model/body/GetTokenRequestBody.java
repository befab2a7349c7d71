/*
 * Holds an account, role and channel name; the constructor takes channelName before role, unlike
 * the field order.
 */
package app.draritra.vlive.protocol.model.body;

public class GetTokenRequestBody {
    String account;
    String role;
    String channelName;

    public GetTokenRequestBody(String account, String channelName, String role) {
        this.account = account;
        this.role = role;
        this.channelName = channelName;
    }
}
