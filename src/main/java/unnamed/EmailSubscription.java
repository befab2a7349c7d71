package unnamed;

import androidx.lifecycle.ViewModelProvider;

import lanmevia.mb32.MainPage;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Sends a typed address to the music API's e-mail subscription (subscribeEmail), for the
 * subscription page (SubscribeEmailFragment.subscriptionListener) and its pop-up: a taken address
 * marks the activity's EmailValidator subscribed, a refused one is kept as its unsupported address.
 * Written for the build from its callers.
 */
public final class EmailSubscription implements DismissibleDialog.SubscribeCallback {
    public final MainPage page;

    public EmailSubscription(MainPage page) {
        this.page = page;
    }

    @Override
    public void submit(final String email, String from, String source) {
        final EmailValidator model = new ViewModelProvider(page).get(EmailValidator.class);
        model.email = email;
        FormBody body = new FormBody.Builder().add("email", email).add("page", from).add("from", source).build();
        MixerBoxApi.postForm(MixerBoxApi.getApiUrl("subscribeEmail"), body, new RequestCallbackBase(page) {
            @Override
            public void success(String response, Response httpResponse, Request request) {
                super.success(response, httpResponse, request);
                JSONObject result = new JSONObject();
                try {
                    result = new JSONObject(response).getJSONObject("subscribeEmail");
                } catch (Exception ignored) {
                }
                if (result.optBoolean("success")) {
                    page.emsEnabled = true;
                    model.subscribed.postValue(true);
                } else {
                    model.unsupportedEmail = email;
                }
            }
        });
    }
}
