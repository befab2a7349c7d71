package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import lanmevia.mb32.model.EmailAuthorizationModel;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The login API's verification-code requests that the account screens start for an e-mail
 * address (the "continue with e-mail" step of MbIdConnectActivity). The answer is read as an
 * EmailAuthorizationModel; a readable one goes on to the six-digit code page, anything else (or
 * no answer) is reported back as an error.
 */
public final class LoginRequests {
    private LoginRequests() {
    }

    /** Requests a code for email; fromSource names the screen, trace the step that sent it. */
    public static void send(Context context, String email, String fromSource, String trace, AuthConnectCallback callback) {
        MixerBoxApi.getIgnoringResult(MixerBoxApi.emailAuthorizationUrl(email, fromSource), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                EmailAuthorizationModel model = null;
                String error = "HTTP " + response.code();
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        model = new EmailAuthorizationModel().parseData(response.body().string());
                    }
                } catch (Exception e) {
                    error = String.valueOf(e.getMessage());
                } finally {
                    response.close();
                }
                if (model == null) {
                    callback.onError(error);
                    return;
                }
                model.setEmail(email);
                callback.onConnect(email, trace, fromSource, model, AuthType.MB_LOGIN);
            }
        });
    }
}
