package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lanmevia.mb32.model.EmailAuthorizationModel;

/**
 * What a screen that starts an e-mail login hears back: a picked address suggestion and the
 * outcome of the login request.
 */
public interface EmailLoginCallbacks {
    void onEmailSuggestionPicked(@NonNull String emailSuggestion);

    void onEmailAuthSuccess(@NonNull String userEmailAddress, @NonNull String emailAuthCode, @NonNull String loginTrace,
            @Nullable EmailAuthorizationModel emailAuthorizationModel, @NonNull AuthType loginMethod);

    void onEmailAuthFailed(@NonNull String userEmailAddress);

    void onEmailAuthCancelled(@NonNull String userEmailAddress);
}
