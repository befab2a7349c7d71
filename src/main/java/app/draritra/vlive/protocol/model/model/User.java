/*
 * Holds a user's ids, names, avatar, token, role, audio flag, follow data, podcasts and group ids.
 * The helpers resolve values from overlapping fields: the name getters prefer the user-prefixed
 * field and fall back to the plain one, and the group and membership checks scan the groups and
 * podcasts lists.
 */
package app.draritra.vlive.protocol.model.model;

import java.util.List;

public class User {
    public static final int GROUP_NORMAL = 1;
    public static final int GROUP_ANONYMOUS = 2;
    public static final int GROUP_SPONSOR = 3;
    public static final int GROUP_CREATOR = 4;
    public static final int ROLE_OWNER = 1;
    public static final int ROLE_BROADCASTER = 2;
    public static final int ROLE_AUDIENCE = 3;

    public static final int AUDIO_MUTED = 0;
    public static final int AUDIO_ENABLE = 1;

    public int uid;
    public String userId;
    public String userName;
    public String userFirstName;
    public String userLastName;
    public String account;
    public String name;
    public String avatar;
    public String firstName;
    public String lastName;
    public String rtcToken;
    public int role;
    public int enableAudio;

    public int followerCount;
    public boolean following;
    public boolean followed;
    public int followingCount;
    public boolean verified;
    public List<Podcast> podcasts;

    public List<Integer> groups;

    public boolean anonymous;
    /**
     * Scans every group id, so a sponsor id anywhere in the list counts; a null or empty list
     * gives false.
     */
    public boolean isSponsor () {
        if (groups != null && groups.size() > 0) {
            for(int group : groups) {
                if (group == GROUP_SPONSOR)
                    return true;
            }

        }

        return false;
    }

    /**
     * Only the first id counts, so groups [4, 3] give 4 while isSponsor still returns true; a null
     * or empty list gives GROUP_NORMAL.
     */
    public int getGroup() {
        if (groups != null && groups.size() > 0 )
          return groups.get(0);

        return GROUP_NORMAL;
    }


    /**
     * An empty userName also falls back, so userName "" with name "Ann" returns "Ann"; the result
     * can still be null.
     */
    public String getName () {
        if (userName != null && !userName.isEmpty())
            return userName;
        return name;
    }

    public String getFirstName () {
        if (userFirstName != null && !userFirstName.isEmpty())
            return userFirstName;
        return firstName;
    }

    public String getLastName () {
        if (userLastName != null && !userLastName.isEmpty())
            return userLastName;
        return lastName;
    }

    
    /**
     * True when any podcast has a non-empty membership URL; a null or empty list gives false.
     */
    public boolean hasMembership() {
        if (podcasts != null && podcasts.size() > 0) {
           for(Podcast podcast : podcasts) {
               if (podcast.hasMembership())
                   return  true;
           }

        }

        return false;
    }
}
