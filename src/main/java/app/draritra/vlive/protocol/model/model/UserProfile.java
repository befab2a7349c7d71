package app.draritra.vlive.protocol.model.model;

import java.util.List;

/**
 * Profile of one user, including linked Instagram, Facebook and Twitter accounts.
 */
public class UserProfile {
    public String userId;
    public String userName;
    // Defaults to true when the response carries no value for it
    public boolean available = true;
    public String avatar;
    public String description;
    public int followerCount;
    public boolean following;
    public List<Podcast> podcasts;
    public int followingCount;
    public boolean verified;
    public boolean followed;
    public UserInstagram instagram;
    public UserFacebook facebook;
    public UserTwitter twitter;
}
