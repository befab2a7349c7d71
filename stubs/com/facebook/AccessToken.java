// Stand-in for the Facebook SDK's AccessToken (com.facebook, sign-in): the token and user id of a login.
package com.facebook;

public class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    private static AccessToken current;

    /** The token of the signed-in user, or null when nobody is signed in. */
    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    /** Whether someone is signed in with a token. */
    public static boolean isCurrentAccessTokenActive() {
        return current != null;
    }

    /** The read permissions the user granted to this token (e.g. "user_friends"). */
    private final java.util.Set<String> permissions = new java.util.HashSet<>();

    public java.util.Set<String> getPermissions() {
        return permissions;
    }
}
