package unnamed;

import androidx.annotation.NonNull;

import lanmevia.mb32.model.Error;

/**
 * Hears that a login or account request was refused: the server's error code, its message and
 * its error object (LoginHelper's MB ID login, the e-mail login callback).
 */
public interface AccountCallback {
    void onError(int errorCode, @NonNull String message, @NonNull Error error);
}
