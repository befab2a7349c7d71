package unnamed;

import lanmevia.mb32.model.EmailAuthorizationModel;

/**
 * What EmailLoginActivity gets back from an e-mail login request: an error to show, the next page
 * to open for the address, or a notice that mail to the address bounced.
 */
public interface EmailLoginView {
    void showError(String errorMessage);

    void openNextScreen(String email, String trace, String redirectFrom, EmailAuthorizationModel emailAuthModel, AuthType authType);

    void showEmailError(String email);

    void showEmailNotice(String email);
}
