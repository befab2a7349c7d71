/*
 * Unchecked exception that carries only a message, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class InvalidStateException extends RuntimeException {
    public InvalidStateException(@Nullable String str) {
        super(str);
    }
}
