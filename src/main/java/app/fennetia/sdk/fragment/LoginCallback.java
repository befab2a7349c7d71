/*
 * Handles the Facebook login result for IndividualPageV4Fragment. On success it hands the access
 * token to UserFacebookConnectV4Control along with the fragment's activity and Retrofit helper,
 * plus two callbacks that show and then finish a connect dialog. Cancel and error do nothing.
 */
package app.fennetia.sdk.fragment;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import app.fennetia.sdk.control.UserFacebookConnectV4Control;

import unnamed.ConnectDialog;
import unnamed.ControlCallback;
import unnamed.Dialogs;

final class LoginCallback implements FacebookCallback {
    final IndividualPageV4Fragment individualPageV4Fragment;

    LoginCallback(IndividualPageV4Fragment individualPageV4Fragment) {
        this.individualPageV4Fragment = individualPageV4Fragment;
    }

    @Override
    public final void onSuccess(Object object) {
        // The raw FacebookCallback type makes the result arrive as Object, so it is cast here.
        LoginResult loginResult = (LoginResult)object;

        final ConnectDialog progressDialog = Dialogs.createConnectDialog(individualPageV4Fragment.activity);
        UserFacebookConnectV4Control.connectFacebook(individualPageV4Fragment.activity, individualPageV4Fragment, individualPageV4Fragment.requestHelper, new ControlCallback() {
                    @Override
                    public final void call() {
                        progressDialog.show();
                    }
                }, new ControlCallback() {
                    @Override
                    public final void call() {
                        // Both callbacks act on the one dialog created above.
                        progressDialog.finish(false);
                    }
                },
                loginResult.getAccessToken());
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void onError(FacebookException e) {}
}
