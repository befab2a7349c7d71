/*
 * Holds a name and a userName string, both set by the constructor.
 */
package app.draritra.vlive.protocol.model.body;

public class UserSearchRequestBody {
    String name;
    String userName;

    public UserSearchRequestBody(String name, String userName) {
        this.name = name;
        this.userName = userName;
    }
}
