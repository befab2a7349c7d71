/*
 * Handles a successful response for the window music service. It parses the items array under
 * getPlayerRecommendTab into player items and passes the list to a UI-thread task. It then always
 * posts a second UI task, whether or not parsing succeeded.
 */
package unnamed;

import android.view.LayoutInflater;

import java.util.ArrayList;

import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerRecommendCallback extends RequestCallbackBase {
    public final WindowMusicService service;

    public PlayerRecommendCallback(WindowMusicService windowMusicService, WindowMusicService windowMusicService2) {
        // The superclass gets the second service argument, while the first is kept in service and
        // used for parsing.
        super(windowMusicService2);
        this.service = windowMusicService;
    }

    @Override
    public final void success(String str, Response response, Request request) {
        final WindowMusicService windowMusicService = this.service;
        super.success(str, response, request);
        try {
            LayoutInflater.from(windowMusicService);
            JSONObject jSONObject = new JSONObject(str);
            ArrayList arrayList = new ArrayList();
            JSONArray jSONArray = jSONObject.getJSONObject("getPlayerRecommendTab").getJSONArray("items");
            for (int i = 0; i < jSONArray.length(); i++) {
                MixerBoxUtils.addPlayerItem(arrayList, jSONArray.getJSONObject(i), windowMusicService);
            }
            // This is reached only when parsing succeeds; a JSONException skips the list task but
            // still falls through to the task below.
            runOnUIThread(new FallbackUiTask(23, this, arrayList));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        runOnUIThread(new NotifyRunnable(this, 20));
    }
}
