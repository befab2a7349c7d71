/*
 * Handles a successful request for a paged list. When a response object is present, the body is
 * parsed as JSON. If it contains a getPage object, the next cursor is stored on the fragment and
 * the items are appended. The callback then posts UI-thread tasks that hide progress and, when a
 * scroll listener is set, posts one more dispatch.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCallback extends RequestCallbackBase {

  public final PageFragment pageState;

  @Override
  public final void success(String response, Response okHttpResponse, Request okHttpRequest) {
    super.success(response, okHttpResponse, okHttpRequest);

    if (okHttpResponse != null) {
      try {
        JSONObject body = new JSONObject(response);
        if (body.has("getPage")) {
          body = body.getJSONObject("getPage");
          JSONArray items = body.getJSONArray("items");
          // optJSONObject returns null when next is absent, so nextPage becomes null after the
          // last page.
          pageState.nextPage = body.optJSONObject("next");
          pageState.appendItems(items);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      // A null response object skips parsing and posts an extra task built on this callback.
      runOnUIThread(new HideProgressTask(this, 10));
    }

    runOnUIThread(new HideProgressTask(pageState, 12));
    if (pageState.scrollListener != null) {
      runOnUIThread(new DispatchRunnable5(this, 2));
    }
  }

  public ResponseCallback(PageFragment pageState, FragmentActivity activity) {
    super(activity);

    this.pageState = pageState;
  }

}
