/*
 * Game Center registration response with uid, username, password and status as top-level fields
 * rather than under data.
 */
package app.draritra.vlive.protocol.model.response;

public class RegisterGameCenterResponse extends Response {

    public int uid;
    public String username;
    public String password;

    public String status;

}
