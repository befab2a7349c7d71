/*
 * Holds the user/facebook_connect_v4 reply: status, numeric uid, point balance, an int for the
 * point tab, nickname and avatar picture, each stored and returned as given with no derived
 * values.
 */
package app.fennetia.sdk.result;

/**
 * Reply of user/facebook_connect_v4. Field names match the response keys.
 */
public class UserFacebookConnectV4Result {
    private String status;
    private int uid;
    private int current_point;
    /**
     * An int rather than a boolean, so what its values mean is left to callers; like every int
     * field here it reads 0 when never set.
     */
    private int enable_point_tab;
    private String nickname;
    /**
     * Null until set and kept as the raw string.
     */
    private String avatar_picture;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getCurrent_point() {
        return current_point;
    }

    public void setCurrent_point(int current_point) {
        this.current_point = current_point;
    }

    public int getEnable_point_tab() {
        return enable_point_tab;
    }

    public void setEnable_point_tab(int enable_point_tab) {
        this.enable_point_tab = enable_point_tab;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_picture() {
        return avatar_picture;
    }

    public void setAvatar_picture(String avatar_picture) {
        this.avatar_picture = avatar_picture;
    }

}
