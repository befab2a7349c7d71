// Stand-in for the Facebook SDK's LoginManager (com.facebook.login, sign-in): logging out forgets
// the current access token.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** No Facebook sign-in here: the login is not started and the current access token stays as it is. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    }
}
