package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import lanmevia.mb32.account.MBEmailVerifyActivity;
import lanmevia.mb32.model.AuthConnectResponse;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Answer of the authConnect request that MBEmailVerifyActivity sends with the six-digit code when
 * it links an MB ID to the signed-in account: a linked account goes on as a verified login
 * (EmailVerifyTask 0); a refusal goes to the page's error callback with the server's error (a
 * conflicting account there opens the merge dialog).
 */
public final class AuthConnectRequestCallback extends RequestCallbackBase {
    public final MBEmailVerifyActivity activity;
    public final Context context;
    public final String connectType;
    public final DialogFactory.TextInputListener cancelListener;
    public final AccountCallback errorCallback;

    public AuthConnectRequestCallback(MBEmailVerifyActivity activity, Context context, String connectType,
            DialogFactory.TextInputListener cancelListener, AccountCallback errorCallback) {
        super(context);
        this.activity = activity;
        this.context = context;
        this.connectType = connectType;
        this.cancelListener = cancelListener;
        this.errorCallback = errorCallback;
    }

    @Override
    public void success(String responseBody, Response response, Request request) {
        super.success(responseBody, response, request);
        JSONObject params = new JSONObject();
        try {
            params.put("success", true);
            params.put("from", connectType);
            MixerBoxUtils.trackEvent(context, "authConnectStatus", params);
        } catch (Exception ignored) {
        }
        activity.runOnUiThread(new EmailVerifyTask(activity, 0));
    }

    @Override
    public void failure(String responseBody, Response response, Throwable throwable) {
        super.failure(responseBody, response, throwable);
        // The verification code is used up either way.
        AdConfig.getInstance().setMbVerifyCode("");
        try {
            AuthConnectResponse parsed = new Gson().fromJson(responseBody, AuthConnectResponse.class);
            lanmevia.mb32.model.Error error = parsed.getAuthConnect().getError();
            errorCallback.onError(error.getCode(), error.getMessage(), error);
        } catch (Exception e) {
            lanmevia.mb32.model.Error error = new lanmevia.mb32.model.Error();
            String message = throwable != null ? String.valueOf(throwable.getMessage()) : String.valueOf(e.getMessage());
            error.setMessage(message);
            errorCallback.onError(-1, message, error);
        }
    }
}
