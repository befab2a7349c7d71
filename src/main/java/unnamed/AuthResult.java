/*
 * Abstract result of an authentication attempt: a status of OK, BAD_CONFIG or AUTH_ERROR, a token
 * and a timeout; status and token may be null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AuthResult {
    public static enum AuthStatus {
        OK,
        BAD_CONFIG,
        AUTH_ERROR
    }

    @Nullable
    public abstract AuthStatus getStatus();

    @Nullable
    public abstract String getToken();

    @NonNull
    public abstract long getTimeout();
}
