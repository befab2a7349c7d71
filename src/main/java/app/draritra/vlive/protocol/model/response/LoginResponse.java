/*
 * Login result whose payload carries the user token, its expiry, an int uid, a separate rtm token,
 * the profile and a power-user flag.
 */
package app.draritra.vlive.protocol.model.response;

import app.draritra.vlive.protocol.model.model.CreateRoomOption;
import app.draritra.vlive.protocol.model.model.User;

import java.util.List;

public class LoginResponse extends Response {
    /**
     * Account flags returned at login, including whether room creation is allowed and which
     * create-room options are offered.
     */
    public class UserAttributes {
        public boolean requireAuth;
        public boolean anonymous;
        public boolean enableCreateRoom;
        public List<CreateRoomOption> createRoomAvailableOptions;
    }

    public class LoginInfo {
        public String userToken;
        public long expireIn;
        public UserAttributes attributes;
        public int uid;

        public String rtmToken;

        public User profile;
        public boolean powerUser;
    }

    public LoginInfo data;

}
