package unnamed;

import lanmevia.mb32.model.EmailAuthorizationModel;

/**
 * What the cross-app account picker screen hears back while an account from another app of the
 * family is used to log in.
 */
public interface CrossAppLoginCallback {
    void onSuccess(String email, String trace, String redirectFrom, EmailAuthorizationModel emailModel, AuthType authType);

    void onEmailSelected(String email);

    void onError(String errorMessage);

    void onEmailConfirmed(String email);
}
