/*
 * Lists five error kinds, the last being a DEFAULT constant.
 */
package unnamed;

public enum ErrorKind {
    ERROR_REQUEST,
    SESSION_REQUEST,
    IO,
    INTERNAL_REPORT,
    DEFAULT
}
