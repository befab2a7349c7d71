package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The login SDK's OkHttp callback: reads the body as text, then hands a 2xx answer to onSuccess and
 * anything else (or a failed call) to onFailure. Both do nothing unless overridden.
 */
public abstract class BaseCallback implements Callback {

    public void onSuccess(String data, Response response, Request request) {
    }

    public void onFailure(String data, Response response, Throwable throwable) {
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        onFailure("", null, e);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        String data = body != null ? body.string() : "";
        if (response.isSuccessful()) {
            onSuccess(data, response, call.request());
        } else {
            onFailure(data, response, null);
        }
    }
}
