/*
 * Carries user fields for several user requests. Each constructor fills a different subset and
 * leaves the rest null, so the constructor chosen decides which fields are set.
 */
package app.draritra.vlive.protocol.model.request;

public class UserRequest extends Request {
    public String token;
    public String userId;
    public String accessToken;
    public String accessTokenSecret;
    public String userName;
    public String userFirstName;
    public String userLastName;
    public String avatar;
    public String description;

    public UserRequest(String token) {
        this.token = token;
    }

    /**
     * Sets only token and accessToken; accessTokenSecret is set by no constructor, so callers must
     * assign it directly.
     */
    public UserRequest(String token, String accessToken) {
        this.token = token;
        this.accessToken = accessToken;
    }

    /**
     * The only constructor without a token; it stores the account argument in userId.
     */
    public UserRequest(String name, String firstName, String lastName, String account, String avatar) {
        this.userName = name;
        this.userFirstName = firstName;
        this.userLastName = lastName;
        this.userId = account;
        this.avatar = avatar;
    }

    public UserRequest(String token, String userId, String name, String avatar) {
        this.token = token;
        this.userId = userId;
        this.userName = name;
        this.avatar = avatar;
    }

    public UserRequest(String token, String userId, String name, String firstName, String lastName, String avatar) {
        this.token = token;
        this.userId = userId;
        this.userName = name;
        this.userFirstName = firstName;
        this.userLastName = lastName;
        this.avatar = avatar;
    }
}
