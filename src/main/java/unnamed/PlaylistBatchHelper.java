/*
 * Sends bulk playlist requests to the server. addItemsToPlaylist turns a JSON array of objects
 * with name and content into a BackupBatchImport, serializes it with Gson and posts it with a
 * CallbackResponseHandler tied to the activity and dialog params. likeMusicItems builds a form of
 * music ids, waits on the calling thread for the returned Response, and reports through
 * dialogParams. Both methods do nothing on a null array, and both only print exceptions.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.ArrayList;

import lanmevia.mb32.model.BackupBatchImport;
import lanmevia.mb32.model.BackupBatchImportItem;
import lanmevia.mb32.model.BackupBatchImportList;

import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlaylistBatchHelper {

    public static void addItemsToPlaylist(final Activity activity, final JSONArray playlists, final DialogHelper.DialogParams dialogParams) {
        if (playlists != null) {
            try {
                final BackupBatchImport backupBatchImport = new BackupBatchImport();
                for (int i = 0; i < playlists.length(); i++) {
                    final JSONObject playlistJson = playlists.getJSONObject(i);
                    final BackupBatchImportList playlist = new BackupBatchImportList();
                    playlist.setName(playlistJson.optString("name", ""));
                    final JSONArray content = playlistJson.optJSONArray("content");
                    // A playlist without a content array makes the method return at once, so no
                    // request is sent, not even for playlists already gathered.
                    if (content == null) {
                        return;
                    }
                    final ArrayList<BackupBatchImportItem> items = new ArrayList<>();
                    for (int j = 0; j < content.length(); j++) {
                        final BackupBatchImportItem item = new BackupBatchImportItem();
                        item.setForeignId(content.getString(j));
                        items.add(item);
                    }
                    playlist.setItems(items);
                    backupBatchImport.add(playlist);
                }
                final String apiBase = MixerBoxApi.baseUrl;
                final String url = MixerBoxApi.buildUrl("mChangePlaylist", null) + "&action=batchCreate";
                final String json = new Gson().toJson(backupBatchImport);
                MixerBoxApi.postJson(url, json, new CallbackResponseHandler(activity, dialogParams));
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
            }
        }

    }

    public static void likeMusicItems(final JSONArray items, final DialogHelper.DialogParams dialogParams) {
        if (items != null) {
            try {
                final FormBody.Builder builder = new FormBody.Builder();
                for (int i = 0; i < items.length(); i++) {
                    // Indices are written in reverse. With 3 items, item 0 becomes musics[2], item
                    // 1 becomes musics[1] and item 2 becomes musics[0]; each entry pairs type "yt"
                    // with the id.
                    builder.add("musics[" + (items.length() - i - 1) + "][t]", "yt");
                    // The cast requires every element to be a String; any other type throws
                    // ClassCastException, which the catch below prints, and nothing is sent.
                    builder.add("musics[" + (items.length() - i - 1) + "][f]", (String) items.get(i));
                }
                final Response response = MixerBoxApi.executePostForm(MixerBoxApi.getLikeUrl(false), builder.build());
                if (response != null && response.isSuccessful()) {
                    final JSONObject jsonObject = new JSONObject(response.body().string());
                    // onResult gets the number of items sent only when the JSON reply has like set
                    // to true; a failed or null response never reaches the callback.
                    if (jsonObject.optBoolean("like", false)) {
                        dialogParams.onResult(items.length());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
