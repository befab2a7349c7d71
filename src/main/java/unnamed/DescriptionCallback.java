package unnamed;

import android.content.Context;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import lanmevia.mb32.player.WindowMusicService;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The answer to MixerBoxApi.descriptionRequest for the window player's details page: the song's
 * "description" goes into the page's description text and the page's progress bar is hidden (also
 * when the request fails), on the window player's handler.
 */
public final class DescriptionCallback extends RequestCallbackBase {
    public final WindowMusicService service;

    public DescriptionCallback(Context context, WindowMusicService service) {
        super(context);
        this.service = service;
    }

    @Override
    public void success(String body, Response response, Request request) {
        super.success(body, response, request);
        String text = "";
        try {
            text = new JSONObject(body).optString("description", "");
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        final String description = text;
        service.mainHandler.post(() -> {
            service.descriptionProgress.setVisibility(View.GONE);
            service.songDescription.setText(description);
        });
    }

    @Override
    public void failure(String responseBody, Response response, Throwable throwable) {
        super.failure(responseBody, response, throwable);
        service.mainHandler.post(() -> service.descriptionProgress.setVisibility(View.GONE));
    }
}
