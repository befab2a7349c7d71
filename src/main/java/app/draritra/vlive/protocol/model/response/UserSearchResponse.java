/*
 * Search result with a next paging string and a UserFollowInfo list. Code and msg are declared
 * here because it does not extend Response.
 */
package app.draritra.vlive.protocol.model.response;

import app.draritra.vlive.protocol.model.model.UserFollowInfo;

import java.util.List;

public class UserSearchResponse {
    public class UserSearchResult {
        public String next;
        public List<UserFollowInfo> list;
    }

    public int code;
    public String msg;
    public UserSearchResult data;
}
