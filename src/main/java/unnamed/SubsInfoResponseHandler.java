package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer of subsInfoV2 (a playlist's subscribers): its subsInfoV2.items rows go into the
 * vector page opened for them, and the page's loading indicator is cleared on the UI thread, also
 * when the answer cannot be read.
 */
public final class SubsInfoResponseHandler extends RequestCallbackBase {
    public final FragmentActivity activity;
    public final VectorFragment fragment;

    public SubsInfoResponseHandler(FragmentActivity activity, VectorFragment fragment, Context context) {
        super(context);
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        try {
            JSONArray items = new JSONObject(str).getJSONObject("subsInfoV2").getJSONArray("items");
            fragment.addItems(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                fragment.onLoadFinished(false);
            }
        });
    }

    @Override
    public final void failure(String str, Response response, Throwable th) {
        super.failure(str, response, th);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                fragment.onLoadFinished(false);
            }
        });
    }
}
