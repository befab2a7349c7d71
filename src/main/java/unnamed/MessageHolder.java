package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import mb32r.musica.gratis.music.player.free.download.R;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer to a grid's "refresh the recommendations" tap (ClickDispatcher4 kind 10, API
 * refreshRecommendPodcasts): the grid's items are replaced by the answer's items (under the API's
 * key, or at the top) and the grid is drawn again; the page's loading indicator goes in both
 * cases, and a failure asks to try again later.
 */
public final class MessageHolder extends RequestCallbackBase {
    public final GridListItem gridListItem;
    public final Context context;

    public MessageHolder(GridListItem gridListItem, Context context) {
        super(context);
        this.gridListItem = gridListItem;
        this.context = context;
    }

    @Override
    public void success(String body, Response response, Request request) {
        super.success(body, response, request);
        JSONArray items = null;
        try {
            JSONObject root = new JSONObject(body);
            JSONObject result = root.optJSONObject("refreshRecommendPodcasts");
            items = result != null ? result.optJSONArray("items") : root.optJSONArray("items");
        } catch (Exception e) {
            e.printStackTrace();
        }
        final JSONArray newItems = items;
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (newItems == null) {
                    return;
                }
                // The grid's adapter holds the same list, so it shows the new items once told.
                gridListItem.items.clear();
                for (int i = 0; i < newItems.length(); i++) {
                    JSONObject item = newItems.optJSONObject(i);
                    if (item != null) {
                        gridListItem.items.add(item);
                    }
                }
                if (gridListItem.adapter != null) {
                    gridListItem.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void failure(String message, Response response, Throwable throwable) {
        super.failure(message, response, throwable);
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), 0);
            }
        });
    }

    void hideLoading() {
        if (context instanceof MainPage) {
            ((MainPage) context).showLoading(false);
        }
    }
}
