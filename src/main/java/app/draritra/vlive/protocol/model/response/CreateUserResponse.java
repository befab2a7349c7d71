/*
 * Create-user response; the payload holds the new user id and a suggestion flag.
 */
package app.draritra.vlive.protocol.model.response;

public class CreateUserResponse extends Response {
    public class CreateUserInfo {
        public String userId;
        public boolean suggestion;
    }

    public CreateUserInfo data;

}
