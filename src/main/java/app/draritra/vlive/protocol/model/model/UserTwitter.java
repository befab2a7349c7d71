package app.draritra.vlive.protocol.model.model;

/**
 * A user's linked Twitter account: its name and handle (screen name).
 */
public class UserTwitter {
    private String name;
    private String handle;

    public String getName() {
        return name;
    }

    public String getHandle() {
        return handle;
    }
}
