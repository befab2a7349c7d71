/*
 * Holds a username that is readable only through getUserName, since the field is private.
 */
package app.draritra.vlive.protocol.model.model;

public class UserInstagram {
    private String username;
    
    public String getUserName() {
        return username;
    }
}
