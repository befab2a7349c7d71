/*
 * User-list page with total, count, a separately counted anonymousTotal, a nextId paging string
 * and the User list.
 */
package app.draritra.vlive.protocol.model.response;

import app.draritra.vlive.protocol.model.model.User;

import java.util.List;

public class UserListResponse extends Response {
    public class UserList {
        public int total;
        public List<User> list;
        public String nextId;
        public int anonymousTotal;
        public int count;
    }

    public UserList data;
}
