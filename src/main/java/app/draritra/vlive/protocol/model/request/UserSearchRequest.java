/*
 * Carries a name, a user name, a token and a nextId for a user search; in the constructor, both
 * names come before the token.
 */
package app.draritra.vlive.protocol.model.request;

public class UserSearchRequest {
    public String name;
    public String userName;
    public String token;
    public String nextId;

    public UserSearchRequest(String name, String userName, String token, String nextId) {
        this.name = name;
        this.userName = userName;
        this.token = token;
        this.nextId = nextId;
    }
}
