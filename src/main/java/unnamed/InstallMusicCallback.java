/*
 * Handles the server reply to a music-install request. When the reply's JSON has no "invalid
 * musics" value (absent or JSON null), it always posts AddMusicsResultRunnable to the UI thread.
 * Otherwise it posts a follow-up runnable only when showErrors is set. Failures and unparsable
 * replies take the same showErrors-gated path, each with its own runnable.
 */
package unnamed;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstallMusicCallback extends RequestCallbackBase {
    private final Context appContext;
    private final boolean showErrors;
    /**
     * The base class gets context, while appContext is the one handed to every runnable posted
     * below.
     */
    public InstallMusicCallback(Context context, Context appContext, boolean showErrors) {
        super(context);
        this.showErrors = showErrors;
        this.appContext = appContext;
    }

    @Override
    public final void failure(String s, Response response, Throwable throwable) {
        super.failure(s, response, throwable);
        if (showErrors) runOnUIThread(new ActionRunnable(appContext, 4));
    }

    @Override
    public final void success(String s, Response response, Request request) {
        Context context=appContext;
        boolean toast = showErrors;
        super.success(s, response, request);
        try {
            JSONObject obj=new JSONObject(s);
            if(obj.isNull("invalid musics")){
                runOnUIThread(new AddMusicsResultRunnable(toast, context));

            }else{
                if(toast)runOnUIThread(new UiActionRunnable2(context, 3));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (toast) runOnUIThread(new DeferredTask4(context, 4));
        }
    }
}
