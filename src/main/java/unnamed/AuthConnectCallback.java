package unnamed;

import lanmevia.mb32.model.EmailAuthorizationModel;

/**
 * What MbIdConnectActivity gets back from a verification-code request for the address it
 * connects: an error, the code sent (with how the address logs in), or a change of the address.
 */
public interface AuthConnectCallback {
    void onError(String errorMessage);

    void onConnect(String email, String trace, String redirectFrom, EmailAuthorizationModel model, AuthType authType);

    void onEmailCleared(String email);

    void onEmailChanged(String email);
}
