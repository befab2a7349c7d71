/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package unnamed;

public final class IllegalValueException extends RuntimeException {

    public IllegalValueException(String message) {
        super(message);
    }
}
