/*
 * Handles the reply to the custom-page request: after the base class's success handling, it parses
 * the body as MBNowResp and posts a LOAD_SEARCH NowEvent carrying its url, which the search
 * fragment's subscriber then loads into its WebView.
 */
package unnamed;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.Gson;

import lanmevia.mb32.model.MBNowResp;

import okhttp3.Request;
import okhttp3.Response;

public final class MbNowResponseCallback extends RequestCallbackBase {

    public MbNowResponseCallback(Context context) {
        super(context);
    }

    @Override
    public final void success(String responseBody, Response response, Request request) {
        super.success(responseBody, response, request);
        MBNowResp nowResponse = (MBNowResp) new Gson().fromJson(responseBody, MBNowResp.class);
        NowEvent event = new NowEvent();
        String url = nowResponse.getUrl();
        event.url = url;
        event.setType(NowEvent.NowEventType.LOAD_SEARCH);
        EventBus.getDefault().post(event);
    }
}
