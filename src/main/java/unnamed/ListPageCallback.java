package unnamed;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Result of a list page request (MixerBoxUtils.fetchListPage): the page's items under
 * {@code <funcName>.items} are added to the fragment and its {@code nextPage} object, when there is
 * one, becomes the fragment's paging cursor; the loading indicator is hidden in every case.
 */
public final class ListPageCallback extends RequestCallbackBase {
    public final String funcName;
    public final VectorFragment fragment;
    public final Context context;

    public ListPageCallback(Context context, String funcName, VectorFragment fragment, Context context2) {
        super(context);
        this.funcName = funcName;
        this.fragment = fragment;
        this.context = context2;
    }

    @Override
    public final void success(String str, Response response, Request request) {
        super.success(str, response, request);
        JSONArray items = null;
        JSONObject nextPage = null;
        try {
            JSONObject result = new JSONObject(str).getJSONObject(this.funcName);
            items = result.optJSONArray("items");
            nextPage = result.optJSONObject("nextPage");
        } catch (Exception e) {
            e.printStackTrace();
        }
        final JSONArray pageItems = items;
        final JSONObject pageCursor = nextPage;
        runOnUIThread(() -> {
            fragment.nextPageJson = pageCursor;
            if (pageItems != null) {
                try {
                    fragment.addItems(pageItems);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fragment.onLoadFinished(false);
        });
    }

    @Override
    public final void failure(String str, Response response, Throwable throwable) {
        super.failure(str, response, throwable);
        runOnUIThread(() -> fragment.onLoadFinished(false));
    }
}
