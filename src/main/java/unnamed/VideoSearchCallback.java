/*
 * Handles the response to a paged video search for SelectSongDialog2. On failure it clears the
 * scroll listener's loading flag and hides the progress bar on the UI thread. On success, while
 * the dialog is showing, it reads searchVideo.items and keeps the next-page object. It then adds
 * only the episode items to the dialog's song list before posting a follow-up task to the UI
 * thread.
 */
package unnamed;

import android.app.Dialog;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VideoSearchCallback extends RequestCallbackBase {
    public final SelectSongDialog2 fragment;

    public VideoSearchCallback(SelectSongDialog2 fragment, MainPage mainPage) {
        super(mainPage);
        this.fragment = fragment;

    }

    @Override
    public final void failure(String reason, Response response, Throwable error) {
        super.failure(reason, response, error);


        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                SelectSongDialog2.PagingScrollListener scrollListener = fragment.scrollListener;
                // Nothing is reset when no scroll listener is attached; hiding the bar is posted
                // to the bar's own message queue.
                if (scrollListener != null) {
                    scrollListener.loading = false;
                    fragment.progressBar.post(new Runnable() {
                        @Override
                        public void run() {
                            fragment.progressBar.setVisibility(android.view.View.GONE);
                        }
                    });
                }
            }


        });
    }

    @Override
    public final void success(String response, Response rawResponse, Request request) {
        super.success(response, rawResponse, request);

        Dialog dialog = fragment.getDialog();

        // A null raw response, or a dialog that is gone or hidden, drops the result without
        // touching the song list.
        if (rawResponse == null) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {

            JSONArray items = null;
            try {
                JSONObject json = new JSONObject(response);
                json = json.getJSONObject("searchVideo");
                items = json.getJSONArray("items");
                // songJson changes only when next is present; a next that is not a JSON object
                // sets it to null.
                if (json.has("next")) {
                    fragment.songJson = json.optJSONObject("next");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A parse failure leaves items null and ends the handling here.
            if (items == null) {
                return;
            }

            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item == null) continue;
                // Only items typed episode are kept, and each is retyped as selectable_episode
                // before being parsed; i is its index in the response array.
                if (item.optString("type").equals("episode")) {
                    try {
                        item.put("type", "selectable_episode");
                    } catch (Exception ignored) {
                    }
                    MixerBoxUtils.parseAndAddItem(fragment.songItems, item, fragment.mainPage, i, 0);//add the episode to the dialog's song list
                }

            }
            // Posted once, after all items are added, with type 23 selecting the BannerLoadTask
            // action.
            runOnUIThread(new BannerLoadTask(this, 23));
        }
    }

}
