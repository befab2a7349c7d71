/*
 * Response body for an admin login, with an inner AdminLoginInfo carrying the admin token and its
 * expiry.
 */
package app.draritra.vlive.protocol.model.response;

public class AdminLoginResponse extends Response {

    public class AdminLoginInfo {
        public String adminToken;
        public long expireIn;
    }

    public AdminLoginInfo data;

}
