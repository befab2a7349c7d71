/*
 * Holds the app's in-memory session state: an admin profile, a user profile, user settings and an
 * audio-muted flag. Each profile object is created once per Config and handed out by reference, so
 * callers change the shared state through its setters. The constructor reads only the admin
 * password from SharedPreferences; every other value starts at its default until a caller sets it.
 * Admin status is not stored but worked out from the admin profile's expiry timestamp against the
 * current clock.
 */
package app.draritra.vlive;

import android.content.SharedPreferences;

import app.draritra.vlive.protocol.model.model.CreateRoomOption;
import app.draritra.vlive.protocol.model.response.ChallengeResponse;

import java.util.List;

public class Config {

    /**
     * A new admin profile has empty strings and an expiry of 0, so isAdmin reports false for it,
     * since 0 lies before any current time.
     */
    public static class AdminProfile {
        private String adminToken = "";
        private String password = "";
        /**
         * Milliseconds since the epoch; isAdmin compares it with System.currentTimeMillis, so it
         * must use the same unit.
         */
        private long expireTimeStamp = 0;

        public String getAdminToken() {
            return adminToken;
        }

        public long getExpireTimeStamp() {
            return expireTimeStamp;
        }

        public String getPassword() {
            return password;
        }


        public void setAdminToken(String adminToken) {
            this.adminToken = adminToken;
        }

        public void setExpireTimeStamp(long expireTimeStamp) {
            this.expireTimeStamp = expireTimeStamp;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    /**
     * Every field starts as null, false or 0 until a caller sets it.
     */
    public static class UserProfile {
        private String userId;
        private String userName;
        private String userFirstName;
        private String userLastName;
        private String rtmToken;
        private String rtcToken;
        private long agoraUid;
        private boolean isPowerUser;
        private boolean anonymous;

        private boolean verified;
        private String localAvatar;
        private String avatar;

        private boolean enableCreateRoom;
        private List<CreateRoomOption> createRoomOptions;

        private String token;


        public long getAgoraUid() {
            return agoraUid;
        }

        public boolean getAnonymous() {
            return anonymous;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Returns the same list object that was passed to the setter, so changes made to that list
         * show through here.
         */
        public List<CreateRoomOption> getCreateRoomAvailableOptions() {
            return createRoomOptions;
        }

        public boolean getEnableCreateRoom() {
            return enableCreateRoom;
        }

        public boolean getIsPowerUser() {
            return isPowerUser;
        }

        public String getLocalAvatar() {
            return localAvatar;
        }

        public String getRtcToken() {
            return rtcToken;
        }

        public String getRtmToken() {
            return rtmToken;
        }

        public String getToken() {
            return token;
        }

        public String getUserFirstName() {
            return userFirstName;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserLastName() {
            return userLastName;
        }

        /**
         * Falls back to the user id when no name is set: with userId "u1" and a null userName this
         * returns "u1". An empty userName is returned as it is, and if both are null the result is
         * null.
         */
        public String getUserName() {
            return userName == null ? userId : userName;
        }

        public boolean getVerified() {
            return verified;
        }

        /**
         * Reads the same field as getAnonymous.
         */
        public boolean isAnonymousUser() {
            return anonymous;
        }

        /**
         * A profile counts as valid once a non-empty userId is set; null and "" both fail this
         * check. Names, tokens and flags are not checked.
         */
        public boolean isValid() {
            return userId != null && !userId.isEmpty();
        }


        public void setAgoraUid(long agoraUid) {
            this.agoraUid = agoraUid;
        }

        public void setAnonymous(boolean anonymous) {
            this.anonymous = anonymous;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Stores the reference without copying it; see getCreateRoomAvailableOptions.
         */
        public void setCreateRoomAvailableOptions(List<CreateRoomOption> createRoomOptions) {
            this.createRoomOptions = createRoomOptions;
        }

        public void setEnableCreateRoom(boolean enableCreateRoom) {
            this.enableCreateRoom = enableCreateRoom;
        }

        public void setIsPowerUser(boolean isPowerUser) {
            this.isPowerUser = isPowerUser;
        }

        public void setLocalAvatar(String localAvatar) {
            this.localAvatar = localAvatar;
        }

        public void setRtcToken(String rtcToken) {
            this.rtcToken = rtcToken;
        }

        public void setRtmToken(String rtmToken) {
            this.rtmToken = rtmToken;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserFirstName(String userFirstName) {
            this.userFirstName = userFirstName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserLastName(String userLastName) {
            this.userLastName = userLastName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setVerified(boolean verified) {
            this.verified = verified;
        }
    }

    public static class UserSettings {
        /**
         * Stays null until setRegion is called, so readers must handle a missing region.
         */
        private String region = null;

        private ChallengeResponse.ChallengeInfo challengeInfo;

        public ChallengeResponse.ChallengeInfo getChallengeInfo() {
            return challengeInfo;
        }

        public String getRegion() {
            return region;
        }

        public void setChallengeInfo(ChallengeResponse.ChallengeInfo challengeInfo) {
            this.challengeInfo = challengeInfo;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }

    /**
     * No setter replaces these three objects, so references returned by the getters stay current
     * for the whole life of this Config.
     */
    private UserSettings mUserSettings = new UserSettings();
    private UserProfile mUserProfile = new UserProfile();
    private AdminProfile mAdminProfile = new AdminProfile();
    /**
     * Defaults to false; it is held only in memory and is not saved to the preferences.
     */
    private boolean mAudioMuted;

    /**
     * A missing "key-admin-password" entry yields "". The admin token and expiry are not loaded,
     * so isAdmin is false until an expiry is set.
     */
    public Config(SharedPreferences prefs) {
        mAdminProfile.setPassword(prefs.getString("key-admin-password", ""));
    }

    public AdminProfile getAdminProfile() {
        return mAdminProfile;
    }

    public UserProfile getUserProfile() {
        return mUserProfile;
    }

    public UserSettings getUserSettings() {
        return mUserSettings;
    }

    /**
     * The user is admin while the expiry is at or after the current time; for example, an expiry
     * of now + 60000 gives admin rights for one minute. The check uses >=, so an expiry exactly
     * equal to the current millisecond still counts.
     */
    public boolean isAdmin() {
        return getAdminProfile().expireTimeStamp >= System.currentTimeMillis();
    }

    public boolean isAudioMuted() {
        return mAudioMuted;
    }

    public void setAudioMuted(boolean audioMuted) {
        mAudioMuted = audioMuted;
    }
}
