/*
 * Parses an OkHttp search answer on its network thread, keeping only the first hit's full title
 * and url, then hands both to show. show posts the view changes to the main looper, because the
 * service's views may only be touched there. A null title marks every failure path: network error,
 * non-2xx status, empty body, malformed JSON or no hits.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.IOException;

import lanmevia.mb32.player.WindowMusicService;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answer of the player's lyrics search: on the main thread it ends the loading state and shows the
 * first hit's title and address, or the error line when there is no hit or no answer.
 */
public final class LyricsSearchCallback implements Callback {
    public final Context context;
    public final WindowMusicService service;
    public final String query;

    public LyricsSearchCallback(Context context, WindowMusicService service, String query) {
        this.context = context;
        this.service = service;
        this.query = query;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        show(null, null);
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        String title = null;
        String url = null;
        try {
            if (response.isSuccessful() && response.body() != null) {
                // getJSONObject throws if "response" is absent, and the catch turns that into the
                // no-hit case; a missing hits array gives null instead.
                JSONArray hits = new JSONObject(response.body().string()).getJSONObject("response").optJSONArray("hits");
                if (hits != null && hits.length() > 0) {
                    JSONObject result = hits.getJSONObject(0).getJSONObject("result");
                    // A hit without full_title falls back to the searched query, and a missing url
                    // falls back to an empty string.
                    title = result.optString("full_title", query);
                    url = result.optString("url", "");
                }
            }
        } catch (Exception ignored) {
        } finally {
            // Closing in finally releases the connection whether parsing worked or threw.
            response.close();
        }
        show(title, url);
    }

    private void show(final String title, final String url) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                service.lyricsProgress.setVisibility(View.GONE);
                service.lyricsSearchButton.setVisibility(View.VISIBLE);
                // Without a hit the query itself stays as the title and the address line is
                // hidden.
                if (title == null) {
                    service.lyricsTitle.setText(query);
                    service.lyricsTitle.setVisibility(View.VISIBLE);
                    service.lyricsText.setVisibility(View.GONE);
                } else {
                    service.lyricsTitle.setText(title);
                    service.lyricsTitle.setVisibility(View.VISIBLE);
                    service.lyricsText.setText(url);
                    service.lyricsText.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
