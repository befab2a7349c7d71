/*
 * Handles the FAQ question list response for a FaqFragment. On success it marks the fragment
 * created and swaps the progress bar for the menu. It then parses the body into the activity's
 * top-question and per-category arrays and the fragment's menu names, converting each entry with
 * Gson. Parsing stops at the first error, which is only printed.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuestionListCallback extends RequestCallbackBase {
    public final FaqFragment owner;

    @Override
    public final void success(String s, Response response, Request request) {
        super.success(s, response, request);
        this.owner.created = true;
        // 8 and 0 are View.GONE and View.VISIBLE. The views switch (on the UI thread: this runs on
        // the HTTP client's) whatever the parsing gives, so content shows even if it fails.
        runOnUIThread(() -> {
            this.owner.progressBar.setVisibility(8);
            this.owner.menuContainer.setVisibility(0);
        });
        // Resetting to an empty array first means a body that is not valid JSON or lacks
        // top_question leaves no stale questions from an earlier load.
        this.owner.activity.topQuestions = new FaqFragment.FaqEntry[0];
        Gson gson = new Gson();
        try {
            JSONObject json = new JSONObject(s);
            JSONArray topArray = json.getJSONArray("top_question");
            int length = topArray.length();
            this.owner.activity.topQuestions = new FaqFragment.FaqEntry[length];
            for (int i = 0; i < length; i++) {
                this.owner.activity.topQuestions[i] = gson.fromJson(topArray.get(i).toString(), FaqFragment.FaqEntry.class);
            }
            JSONArray categoryArray = json.getJSONArray("category");
            int categoryCount = categoryArray.length();
            // Fields are assigned in order, so a failure partway leaves the later ones as they
            // were; e.g. a missing category key keeps the new topQuestions but the old
            // categoryQuestions and menuItems.
            this.owner.activity.categoryQuestions = new FaqFragment.FaqEntry[categoryCount][];
            for (int i2 = 0; i2 < categoryCount; i2++) {
                // Each category element must itself be an array; anything else throws a
                // ClassCastException, which the catch below also swallows.
                JSONArray entryArray = (JSONArray) categoryArray.get(i2);
                int entryCount = entryArray.length();
                this.owner.activity.categoryQuestions[i2] = new FaqFragment.FaqEntry[entryCount];
                for (int i3 = 0; i3 < entryCount; i3++) {
                    this.owner.activity.categoryQuestions[i2][i3] = gson.fromJson(entryArray.get(i3).toString(), FaqFragment.FaqEntry.class);
                }
            }
            JSONArray namesArray = json.getJSONArray("mapping_names");
            this.owner.menuItems = new String[namesArray.length()];
            for (int i4 = 0; i4 < namesArray.length(); i4++) {
                this.owner.menuItems[i4] = namesArray.getString(i4);
            }
            // Posted only when all three arrays have parsed.
            runOnUIThread(new HideProgressTask(this.owner, 6));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public QuestionListCallback(FaqFragment faqFragment, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.owner = faqFragment;
    }
}
