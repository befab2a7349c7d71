/*
 * Carries a user token, an admin token, an account and a type string for a ban, which the
 * constructor takes in that order.
 */
package app.draritra.vlive.protocol.model.request;

public class BanUserRequest extends Request {
    public String token;
    public String adminToken;
    public String account;
    public String type;
    
    public BanUserRequest(String token, String  adminToken, String account, String type) {
        this.token = token;
        this.adminToken = adminToken;
        this.account = account;
        this.type = type;
    }
}
