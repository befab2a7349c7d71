/*
 * Unchecked Error that carries only a message, passed straight to Error.
 */
package unnamed;

public final class FailureError extends Error {
    public FailureError(String str) {
        super(str);
    }
}
