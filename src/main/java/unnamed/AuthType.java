package unnamed;

/**
 * How an e-mail address logs in, as the login API answers a code request: MB_LOGIN goes on to the
 * six-digit code page (MBEmailVerifyActivity), AUTH_LOGIN to the e-mail authorization page
 * (EmailVerificationLoginActivity).
 */
public enum AuthType {
    MB_LOGIN,
    AUTH_LOGIN
}
