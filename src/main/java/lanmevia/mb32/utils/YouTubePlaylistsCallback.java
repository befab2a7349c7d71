/*
 * Handles one page of the signed-in user's YouTube playlist list. It appends each playlist as an
 * id/title/cover map to a shared list and posts the running count to the UI. It then either
 * requests the next page through YouTubeImporter.fetchUserPlaylists or, on the last page, runs
 * PlaylistResultTask. A wait dialog is stored in YouTubeImporter.importDialog for
 * PlaylistResultTask to dismiss. appContext must be a MainPage, because it is cast for every UI
 * post.
 */
package lanmevia.mb32.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PlaylistCountTask;
import unnamed.RequestFailureTask;
import unnamed.RequestCallbackBase;

public final class YouTubePlaylistsCallback extends RequestCallbackBase {
    /**
     * One list is shared across all pages of a fetch, and each page's callback adds to it.
     */
    public final List playlists;
    public final Context appContext;
    public final String accessToken;

    /**
     * A failure is passed to the UI thread as a RequestFailureTask, and no further page is
     * requested.
     */
    @Override
    public void failure(String msg, Response response, Throwable throwable) {
        super.failure(msg, response, throwable);

        final String msg_ = msg;
        final Response response_ = response;
        final Context context = appContext;

        ((MainPage) appContext).runOnUiThread(new RequestFailureTask(10, response_, context, msg_));
    }

    public YouTubePlaylistsCallback(Context context, Context _appContext, List _playlists, String _accessToken) {
        super(context);
        appContext = _appContext;
        playlists = _playlists;
        accessToken = _accessToken;
    }

    @Override
    public void success(String str, Response response, Request request) {
        super.success(str, response, request);

        ((MainPage) appContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The wait dialog is posted to the UI thread before PlaylistResultTask is, so it
                // exists by the time that task dismisses it. It is created only when none exists,
                // so later pages reuse it.
                if (YouTubeImporter.importDialog == null) {
                    String waitMessage = appContext.getResources().getString(R.string.wait_import_1);
                    Activity activity = (Activity) appContext;
                    AlertDialog dialog = null;
                    if (!activity.isFinishing()) {
                        dialog = new AlertDialog.Builder(appContext).setTitle("").setMessage(waitMessage).create();
                        if (!activity.isFinishing()) {
                            dialog.show();
                        }
                    }
                    // If the activity is finishing, null is stored, so the next page tries again.
                    YouTubeImporter.importDialog = dialog;
                }
            }
        });

        String nPageToken = null;

        try {
            JSONObject responseObject = new JSONObject(str);

            JSONArray items = responseObject.getJSONArray("items");
            int totalResults = 0;

            // totalResults stays 0 when pageInfo or its totalResults is absent or null.
            if (!responseObject.isNull("pageInfo")) {
                if (!responseObject.getJSONObject("pageInfo").isNull("totalResults")) {
                    totalResults = responseObject.getJSONObject("pageInfo").getInt("totalResults");
                }
            }

            for (int i = 0; i < items.length(); i++) {
                String playlistId = items.getJSONObject(i).getString("id");
                String playlistTitle = items.getJSONObject(i).getJSONObject("snippet").getString("title");
                String cover = null;

                // A playlist without a medium thumbnail is still added, with a null cover.
                try {
                    cover = items.getJSONObject(i).getJSONObject("snippet").getJSONObject("thumbnails").getJSONObject("medium").getString("url");
                }catch (JSONException e){
                }


                Map<String, String> playlistTemp = new HashMap<>();
                playlistTemp.put("id", playlistId);
                playlistTemp.put("title", playlistTitle);
                playlistTemp.put("cover", cover);

                playlists.add(playlistTemp);
            }

            final Context context = appContext;
            ((MainPage) appContext)
                    .runOnUiThread(
                            new PlaylistCountTask(context,
                                    playlists, totalResults));

            if (!responseObject.isNull("nextPageToken")) {
                nPageToken = responseObject.getString("nextPageToken");
            }


        } catch (Exception e) {
            // A parse failure records the error and sets importing to false. nPageToken stays
            // null, so PlaylistResultTask still runs with whatever was collected.
            YouTubeImporter.reportImportResult(appContext, false,
                    "GetUserPlaylistFailed", e.getMessage());
        }

        // For example, 120 playlists arrive as pages of 50, 50 and 20. Three callbacks run, and
        // only the third, which has no nextPageToken, starts PlaylistResultTask.
        if (nPageToken == null) {
            ((Activity) appContext).runOnUiThread(new PlaylistResultTask(this));
        } else {
            YouTubeImporter.fetchUserPlaylists(appContext, accessToken, playlists, nPageToken);
        }

    }
}
