/*
 * Callback for an API request. On success it reads the description of the looked-up song from the
 * JSON response and shows it in the service's description view. If the key is missing or the JSON
 * is malformed, the exception is swallowed and the text stays as it was.
 */
package lanmevia.mb32.services.player;

import android.content.Context;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiResponse;
import unnamed.JsonResponseCallback;

// anonymous class of class "WindowMusicService"
final class WindowMusicService$5 extends JsonResponseCallback {
    final WindowMusicService service;

    WindowMusicService$5(final WindowMusicService service, final Context context) {
        super(context);
        this.service = service;
    }

    @Override
    public final void onSuccess(final String response, final ApiResponse apiResponse, final Request request) {
        super.onSuccess(response, apiResponse, request);
        try {
            final JSONObject json = new JSONObject(response);
            final String description = json.getJSONObject("getMusicByYoutubeId").getString("description");
            // The text is kept in the view's tag, and the posted runnable reads the tag when it
            // runs. So if several responses arrive before it runs, the latest one is shown.
            service.descriptionText.setTag(description);
            // The text is set through post so that it happens on the view's thread, not the
            // callback's.
            service.descriptionText.post(new Runnable() {
                @Override
                public final void run() {
                    service.descriptionText.setText((String) service.descriptionText.getTag());
                }
            });
        } catch(final JSONException e) { }
    }

    /**
     * Failure only does what the base class does.
     */
    @Override
    public final void onFailure(final String response, final ApiResponse apiResponse, final Throwable throwable) {
        super.onFailure(response, apiResponse, throwable);
    }
}
