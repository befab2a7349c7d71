/*
 * Handles the radio page response for a page fragment by reading the radio/getRadioPage object
 * from the JSON. When that object has items, they are parsed into the fragment's list, followed by
 * a fresh more radios item. When it has none, the trailing more item is removed instead. Each
 * change is then handed to runOnUIThread.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RadioPageCallback extends RequestCallbackBase {
    public final PageFragment fragment;

    public RadioPageCallback(PageFragment pageFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragment = pageFragment;
    }

    @Override
    public final void success(String str, Response response, Request request) {
        // The base class sees the response first. A null response ends handling here, and a body
        // without the radio/getRadioPage key is ignored.
        super.success(str, response, request);
        if (response == null) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (!jSONObject.has("radio/getRadioPage")) {
                return;
            }
            JSONObject radioPage = jSONObject.getJSONObject("radio/getRadioPage");
            // Grid pages are drawn without a divider or bottom padding.
            if (radioPage.optString("type").equals("grid")) {
                radioPage.put("showDivider", false);
                radioPage.put("showBottomPadding", false);
            }
            int length = radioPage.getJSONArray("items").length();
            PageFragment pageFragment = this.fragment;
            if (length == 0) {
                // No more radios: drop the trailing "more" item
                ArrayList<ListItem> items = pageFragment.items;
                // Only a trailing MoreEpisodesItem is removed, so a repeated empty response leaves
                // the list unchanged.
                if (items.get(items.size() - 1) instanceof MoreEpisodesItem) {
                    ArrayList<ListItem> items1 = pageFragment.items;
                    items1.remove(items1.size() - 1);
                    runOnUIThread(new ScrollToEpisodeTask(this, 9));
                }
                return;
            }
            JSONArray jSONArray = new JSONArray();
            jSONArray.put(radioPage);
            // The loop wraps the single page object, so it runs once, with position 0 and 0 items
            // after it.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject item = jSONArray.getJSONObject(i);
                MixerBoxUtils.parseAndAddItem(pageFragment.items, item, pageFragment.getActivity(), i, jSONArray.length() - i - 1);
            }
            JSONObject moreObject = new JSONObject();
            moreObject.put("title", "more radios");
            MoreEpisodesItem moreItem = new MoreEpisodesItem(pageFragment.getActivity(), moreObject, false);
            moreItem.dividerVisible = false;
            pageFragment.items.add(moreItem);
            runOnUIThread(new NotifyRunnable(this, 10));
        } catch (JSONException e) {
            // Malformed JSON is only printed, and the list keeps whatever was added before the
            // failure.
            e.printStackTrace();
        }
    }
}
