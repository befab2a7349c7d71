/*
 * Defines the integer codes for each request kind and maps some of them to lowercase names. The
 * codes fall into ranges: user actions from 1, room and seat actions from 100, the feed at 200 and
 * admin actions from 1000. Subclasses inherit the codes, and no instance state is declared here.
 */
package app.draritra.vlive.protocol.model.request;

public class Request {
    /**
     * Codes must stay unique, because getRequestString switches on them and a duplicate case label
     * would not compile.
     */
    public static final int USER_LOGIN = 3;
    public static final int EDIT_USER = 2;
    public static final int CREATE_USER = 1;
    public static final int UPLOAD_AVATAR = 4;
    public static final int USER_FOLLOW_LIST = 5;
    public static final int USER_FOLLOW = 6;
    public static final int USER_UNFOLLOW = 7;
    public static final int USER_PROFILE = 8;
    public static final int EDIT_DESCRIPTION = 9;
    public static final int USER_SEARCH = 10;
    public static final int RECOMMEND_USER = 11;
    public static final int USER_CONNECT_INSTAGRAM = 12;
    public static final int USER_DISCONNECT_INSTAGRAM = 13;
    public static final int USER_CONNECT_FACEBOOK = 14;
    public static final int USER_DISCONNECT_FACEBOOK = 15;
    public static final int USER_REQUEST_TWITTER_TOKEN = 16;
    public static final int USER_CONNECT_TWITTER = 17;
    public static final int USER_DISCONNECT_TWITTER = 18;
    public static final int USER_SUGGESTION_LIST = 19;
    public static final int BATCH_FOLLOW = 20;
    public static final int VERIFY_USER = 21;


    public static final int CREATE_ROOM = 100;
    public static final int ROOM_LIST = 101;
    public static final int ENTER_ROOM = 102;
    public static final int LEAVE_ROOM = 103;
    public static final int USER_LIST = 104;
    public static final int REFRESH_RTC_TOKEN = 105;
    public static final int REFRESH_USER_TOKEN = 106;
    public static final int MODIFY_USER_STATE = 107;
    public static final int MODIFY_SEAT_STATE = 108;
    public static final int SEAT_STATE = 109;
    public static final int SEAT_INTERACTION = 110;

    public static final int FEED_LIST = 200;

    public static final int CHALLENGE = 1000;
    public static final int ADMIN_LOGIN = 1001;
    public static final int BAN_ROOM = 1002;
    public static final int BAN_USER = 1003;


    /**
     * Returns the name for a code. Defined codes without a case, such as USER_SEARCH (10) or
     * REFRESH_USER_TOKEN (106), go to default and give "unknown".
     */
    public static String getRequestString(int type) {
        switch (type) {
            // Each case returns at once, so no label falls through to the next.
            case CREATE_USER:
                return "create_user";
            case USER_LOGIN:
                return "user_login";
            case CREATE_ROOM:
                return "create_room";
            case ROOM_LIST:
                return "room_list";
            case ENTER_ROOM:
                return "enter_room";
            case LEAVE_ROOM:
                return "leave_room";
            case USER_LIST:
                return "user_list";
            // REFRESH_RTC_TOKEN (105) maps to "refresh_token", a name without the rtc part.
            case REFRESH_RTC_TOKEN:
                return "refresh_token";
            case MODIFY_USER_STATE:
                return "modify_user_state";
            case MODIFY_SEAT_STATE:
                return "modify_seat_state";
            case FEED_LIST:
                return "feed_list";
            case CHALLENGE:
                return "challenge";
            case ADMIN_LOGIN:
                return "admin_login";
            case BAN_ROOM:
                return "ban_room";
            case SEAT_STATE:
                return "seat_state";
            case SEAT_INTERACTION:
                return "seat_interaction";
            case BAN_USER:
                return "ban_user";
            case VERIFY_USER:
                return "verify_user";
            case USER_PROFILE:
                return "user_profile";
            case UPLOAD_AVATAR:
                return "upload_avatar";
            case USER_FOLLOW_LIST:
                return "user_follow_list";
            case USER_FOLLOW:
                return "user_follow";
            case USER_UNFOLLOW:
                return "user_unfollow";
            case EDIT_USER:
                return "edit_user";


            // Any undefined int, such as 0 or -1, also lands here, so the result cannot tell an
            // unmapped defined code from an invalid one.
            default:
                return "unknown";
        }
    }


}
