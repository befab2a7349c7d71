/*
 * A tile's position indexes two arrays held side by side in the adapter. The slug at that index
 * opens the category page, and the id at the same index is logged next to the slug.
 */
package unnamed;

import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * A tap on a podcast category tile (PodcastCategoryAdapter, kind 1): the category's page opens and
 * the click is logged with the category.
 */
public final class ClickListener2 implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final PodcastCategoryAdapter adapter;

    public ClickListener2(int position, int kind, PodcastCategoryAdapter adapter) {
        this.position = position;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        PodcastCategoryAdapter adapter = this.adapter;
        String slug = adapter.podcastCategorySlugs[position];
        ((MainPage) adapter.context).openPodcastCategory(slug, false);
        JSONObject param = new JSONObject();
        try {
            param.put("category", slug);
            // This read sits inside the try. An id array shorter than the slug array is caught
            // here, and the event is then sent with the category alone.
            param.put("categoryId", adapter.podcastCategoryIds[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MixerBoxUtils.trackEvent(adapter.context, "ClickPodcastCategory", param);
    }
}
