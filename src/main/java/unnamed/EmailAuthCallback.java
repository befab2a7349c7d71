/*
 * Turns the outcome of one OkHttp call into exactly one listener call, failed or succeeded. OkHttp
 * runs both methods on its own thread, so the listener is called off the main thread.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import lanmevia.mb32.model.EmailAuthorizationModel;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reads the answer of the e-mail authorization request: an answer that holds a
 * requestEmailAuthorization object continues as an authorization login, anything else (or no
 * answer) reports the address as failed.
 */
public final class EmailAuthCallback implements Callback {
    public final Context context;
    public final String email;
    public final String from;
    public final String fromSource;
    public final EmailLoginCallbacks listener;

    public EmailAuthCallback(Context context, String email, String from, String fromSource, EmailLoginCallbacks listener) {
        this.context = context;
        this.email = email;
        this.from = from;
        this.fromSource = fromSource;
        this.listener = listener;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        listener.onEmailAuthFailed(email);
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        EmailAuthorizationModel model = null;
        try {
            // A non-2xx status or an absent body leaves model null, which is reported as a
            // failure.
            if (response.isSuccessful() && response.body() != null) {
                model = new EmailAuthorizationModel().parseData(response.body().string());
            }
        } catch (Exception ignored) {
        } finally {
            // Runs on every path, so the response is closed before the listener is called.
            response.close();
        }
        if (model == null) {
            listener.onEmailAuthFailed(email);
            return;
        }
        // The address is put on the parsed model, so the success handler gets it with the model as
        // well as separately.
        model.setEmail(email);
        listener.onEmailAuthSuccess(email, from, fromSource, model, AuthType.AUTH_LOGIN);
    }
}
