package unnamed;

import android.view.View;

import com.facebook.login.LoginManager;

import java.util.Collections;

import lanmevia.mb32.MainPage;

/**
 * The request button of the social permission row: asks Facebook for the "user_friends" read
 * permission that the row found missing.
 */
public final class PermissionRequestClickListener implements View.OnClickListener {
    public final MainPage mainPage;

    public PermissionRequestClickListener(MainPage mainPage) {
        this.mainPage = mainPage;
    }

    @Override
    public final void onClick(View view) {
        LoginManager.getInstance().logInWithReadPermissions(mainPage, Collections.singletonList("user_friends"));
    }
}
