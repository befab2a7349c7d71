package unnamed;

/**
 * How an e-mail login continues once the address is accepted: the MB ID code screen or the
 * e-mail authorization link.
 */
public enum LoginMethod {
    MB_LOGIN,
    AUTH_LOGIN
}
