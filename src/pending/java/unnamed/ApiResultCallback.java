/*
 * Handles the result of a request, and both paths let the base class run first. A failure
 * schedules an error action on the UI thread. A success posts bus event 15 and then schedules a
 * result action that carries the url and title.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

public final class ApiResultCallback extends RequestCallbackBase {
    public final Context context;
    public final String url;
    public final String title;

    @Override
    public void failure(String code, Response response, Throwable throwable) {
        super.failure(code, response, throwable);
        runOnUIThread(new ErrorToast2(context, 6));
    }

    @Override
    public void success(String code, Response response, Request request) {
        super.success(code, response, request);
        AppEventBus.getDefault().post(new BusEvent(15));
        runOnUIThread(new ShowResultAction(8, context, url, title));
    }

    /**
     * The first activity goes to the base class, and the second is kept as the context for the UI
     * actions.
     */
    public ApiResultCallback(Activity activity, Activity context, String url, String title) {
        super(activity);
        this.context = context;
        this.url = url;
        this.title = title;
    }
}
