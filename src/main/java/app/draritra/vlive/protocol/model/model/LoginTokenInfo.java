/*
 * Holds two token strings, an expiry value, a numeric uid and a power-user flag.
 */
package app.draritra.vlive.protocol.model.model;

public class LoginTokenInfo {
    public String userToken;
    public String rtmToken;
    public long expireIn;
    public int uid;
    public boolean powerUser;
}
