package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;

import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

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

    /** Seconds before the next e-mail delivery-status poll; every reply of a poll sets it back to 2. */
    public static volatile int retryDelaySeconds = 2;

    /** Asks the login API to send an MB ID code to email; the answer goes to listener (may be null). */
    public static void requestMbIdCode(Context context, String email, String fromSource, String trace, Object listener) {
        request(email, fromSource, trace, "mbid", listener);
    }

    /** Asks the login API to send the app's own e-mail login code to email; the answer goes to listener (may be null). */
    public static void requestEmailLogin(Context context, String email, String fromSource, String trace, Object listener) {
        request(email, fromSource, trace, "email", listener);
    }

    /** Tracks that the mail sent to email was delivered (the last state of the delivery-status poll). */
    public static void sendDeliveryStatus(Context context, String email, String from) {
        JSONObject params = new JSONObject();
        try {
            params.put("success", true);
            params.put("email", email);
            params.put("from", from);
        } catch (Exception ignored) {
        }
        MixerBoxUtils.trackEvent(context, "SignUpEmail", params);
    }

    private static void request(String email, String fromSource, String trace, String type, Object listener) {
        MixerBoxApi.getIgnoringResult(MixerBoxApi.emailLoginUrl(email, fromSource, type), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                failed(listener, email, String.valueOf(e.getMessage()));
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
                    failed(listener, email, error);
                    return;
                }
                model.setEmail(email);
                sent(listener, email, trace, fromSource, model);
            }
        });
    }

    /**
     * The login screens hear back through one of four listener interfaces of the same shape; a
     * sent code continues on the six-digit code page (MB_LOGIN).
     */
    private static void sent(Object listener, String email, String trace, String fromSource, EmailAuthorizationModel model) {
        if (listener instanceof AuthConnectCallback) {
            ((AuthConnectCallback) listener).onConnect(email, trace, fromSource, model, AuthType.MB_LOGIN);
        } else if (listener instanceof EmailLoginView) {
            ((EmailLoginView) listener).openNextScreen(email, trace, fromSource, model, AuthType.MB_LOGIN);
        } else if (listener instanceof CrossAppLoginCallback) {
            ((CrossAppLoginCallback) listener).onSuccess(email, trace, fromSource, model, AuthType.MB_LOGIN);
        } else if (listener instanceof EmailLoginCallbacks) {
            ((EmailLoginCallbacks) listener).onEmailAuthSuccess(email, trace, fromSource, model, AuthType.MB_LOGIN);
        }
    }

    private static void failed(Object listener, String email, String error) {
        if (listener instanceof AuthConnectCallback) {
            ((AuthConnectCallback) listener).onError(error);
        } else if (listener instanceof EmailLoginView) {
            ((EmailLoginView) listener).showError(error);
        } else if (listener instanceof CrossAppLoginCallback) {
            ((CrossAppLoginCallback) listener).onError(error);
        } else if (listener instanceof EmailLoginCallbacks) {
            ((EmailLoginCallbacks) listener).onEmailAuthFailed(email);
        }
    }
}
