package unnamed;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The answer to one request of a batch: success or failure, the item callback then runs on the
 * UI thread so the batch always ends. Written for the build from its caller (ClickHandler3).
 */
public final class ApiResponseHandler extends RequestCallbackBase {
    public final Context uiContext;
    public final Runnable itemCallback;

    public ApiResponseHandler(Context context, Context uiContext, Runnable itemCallback) {
        super(context);
        this.uiContext = uiContext;
        this.itemCallback = itemCallback;
    }

    @Override
    public void success(String body, Response response, Request request) {
        super.success(body, response, request);
        runOnUIThread(itemCallback);
    }

    @Override
    public void failure(String body, Response response, Throwable throwable) {
        super.failure(body, response, throwable);
        runOnUIThread(itemCallback);
    }
}
