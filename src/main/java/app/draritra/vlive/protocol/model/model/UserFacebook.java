package app.draritra.vlive.protocol.model.model;

/**
 * A user's linked Facebook account: its name and profile link.
 */
public class UserFacebook {
    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
