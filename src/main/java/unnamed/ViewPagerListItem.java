/*
 * A list row that shows a horizontal gallery of cover cards built from the "items" array of its
 * JSON. getView inflates the row, fills the first card at once and starts a CoverLoaderTask for
 * index 1. Each task inflates and fills one card in the background, then on the main thread loads
 * its image, appends it to the gallery and starts the task for the next index, so cards appear in
 * order one by one. The gallery's tag holds the row index; each task captures it at creation and
 * drops its work if the tag has changed. Items come in three kinds: "dj" type, items with "views",
 * and plain playlists.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewPagerListItem implements ListItem {

    public final JSONArray items;
    public final JSONObject json;
    public final Context context;
    public final int index;
    /**
     * This is 8dp in pixels. At density 2.0 it is 16px: outer edges get 16 and inner edges 8, so
     * the gap between two cards is also 16.
     */
    public final int itemPadding;

    public ViewPagerListItem(int index, Context context, JSONObject json) {
        this.json = json;
        JSONArray array;
        try {
            array = json.getJSONArray("items");
        } catch (JSONException e) {
            // A missing "items" key leaves an empty array. The covers are then still inflated, but
            // every lookup throws and is caught, so they stay unfilled.
            array = new JSONArray();
        }
        this.items = array;
        this.context = context;
        this.index = index;
        this.itemPadding = MixerBoxUtils.dpToPx(context, 8);
    }

    @Override
    public View getView(LayoutInflater inflater, View view, int position) {
        JSONArray items = this.items;
        view = inflater.inflate(R.layout.listitem_viewpager, null);
        HorizontalScrollView scrollView = view.findViewById(R.id.viewpager);
        LinearLayout gallery = view.findViewById(R.id.gallery);
        gallery.removeAllViews();
        // The tag is the row index. Each CoverLoaderTask compares it with its own snapshot before
        // touching the gallery.
        gallery.setTag(index);
        // The playlist cover is the default layout and is swapped for the dj layout only when the
        // first item's type is "dj".
        View cover = inflater.inflate(R.layout.listitem_viewpager_playlist_cover, null);
        try {
            JSONObject thumbnail = items.getJSONObject(0);
            if (!thumbnail.isNull("type") && thumbnail.getString("type").equals("dj")) {
                cover = inflater.inflate(R.layout.listitem_viewpager_dj_cover, null);
            }

            TextView title = cover.findViewById(R.id.tv_title);
            TextView subtitle = cover.findViewById(R.id.tv_subtitle);
            ImageView iv = cover.findViewById(R.id.iv);

            if (!thumbnail.isNull("type") && thumbnail.getString("type").equals("dj")) {
                title.setText(thumbnail.getString("title"));
                if (!thumbnail.isNull("owner") && thumbnail.getString("owner").length() != 0) {
                    subtitle.setVisibility(View.VISIBLE);
                    subtitle.setText(thumbnail.getString("owner"));
                } else {
                    subtitle.setVisibility(View.GONE);
                }
                // Only dj covers use the rounded loader; the other kinds use the cross-fade
                // loader.
                ImageLoader.loadUrlRounded(context, thumbnail.getString("thumbnailHQ"), iv, 40, context.getResources().getColor(R.color.blue), 0, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());

                cover.setOnClickListener(new ActionClickListener(context, thumbnail,new JSONObject(), null));
            } else if (!thumbnail.isNull("views")) {
                title.setText(thumbnail.getJSONObject("views").getJSONObject("main").getString("mainText"));
                if (!thumbnail.getJSONObject("views").getJSONObject("main").isNull("subText") && thumbnail.getJSONObject("views").getJSONObject("main").getString("subText").length() != 0) {
                    subtitle.setVisibility(View.VISIBLE);
                    subtitle.setText(thumbnail.getJSONObject("views").getJSONObject("main").getString("subText"));
                } else {
                    subtitle.setVisibility(View.GONE);
                }
                ImageLoader.loadImageOptionalCrossFade(context, thumbnail.getJSONObject("views").getJSONObject("main").getJSONObject("thumbnail").getString("url"), iv, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal(), true);

                JSONObject mainLink = thumbnail.getJSONObject("views").getJSONObject("main").getJSONObject("mainLink");
                cover.setOnClickListener(new ActionClickListener(context, mainLink, new JSONObject(), null));
            } else {
                title.setText(thumbnail.getString("title"));
                if (!thumbnail.isNull("owner") && thumbnail.getString("owner").length() != 0) {
                    subtitle.setVisibility(View.VISIBLE);
                    subtitle.setText(thumbnail.getString("owner"));
                } else {
                    subtitle.setVisibility(View.GONE);
                }
                ImageLoader.loadImageOptionalCrossFade(context, thumbnail.getString("thumbnailHQ"), iv, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal(), true);

                cover.setOnClickListener(new ActionClickListener(context, thumbnail,new JSONObject(), null));
            }
        } catch (Exception e) {
            // ignore
        }

        // The first card gets full padding on its outer left edge and half on the right, matching
        // index 0 in the task's padding rule.
        cover.setPadding(itemPadding, 0, itemPadding/2,0);

        gallery.addView(cover);
        // The chain starts at 1 because index 0 was built just above.
        new CoverLoaderTask(gallery, items, 1).execute();
        return view;
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.VIEW_PAGER.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    /**
     * Builds the card for one index; each instance starts the instance for the next index when it
     * finishes.
     */
    public final class CoverLoaderTask extends AsyncTask<Void, Void, View> {
        public final JSONArray items;
        public final LinearLayout gallery;
        /**
         * This snapshot of the gallery tag is taken at creation, so onPostExecute can tell whether
         * the gallery now belongs to another row.
         */
        public final String galleryTag;
        public final LayoutInflater inflater;
        public final int index;
        /**
         * Set in doInBackground and read in onPostExecute, which AsyncTask runs on the main thread
         * after the background step, so the image target is known before any image loads.
         */
        public ImageView thumbnail;
        /**
         * This is an empty object when the index is past the end, so the image lookups below throw
         * and are caught.
         */
        public final JSONObject currentItem;

        public CoverLoaderTask(LinearLayout gallery, JSONArray items, int index) {
            this.gallery = gallery;
            this.items = items;
            this.galleryTag = gallery.getTag().toString();
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.index = index;
            JSONObject item;
            try {
                item = items.getJSONObject(index);
            } catch (Exception e) {
                item = new JSONObject();
            }
            currentItem = item;
        }

        /**
         * Only text and the click action are filled here; image loading waits for onPostExecute.
         */
        @Override
        public final View doInBackground(Void... voids) {
            JSONArray items = this.items;
            LayoutInflater inflater = this.inflater;
            int index;
            View cover = null;
            index = this.index;
            try {
                cover = inflater.inflate(R.layout.listitem_viewpager_playlist_cover, null);
                JSONObject mainLink;
                JSONObject thumbnail = items.getJSONObject(index);
                if (!thumbnail.isNull("type") && thumbnail.getString("type").equals("dj")) {
                    cover = inflater.inflate(R.layout.listitem_viewpager_dj_cover, null);
                }

                TextView title = cover.findViewById(R.id.tv_title);
                TextView subtitle = cover.findViewById(R.id.tv_subtitle);
                ImageView iv = cover.findViewById(R.id.iv);
                this.thumbnail = iv;

                if (!thumbnail.isNull("type") && thumbnail.getString("type").equals("dj")) {
                    title.setText(thumbnail.getString("title"));
                    if (!thumbnail.isNull("owner") && thumbnail.getString("owner").length() != 0) {
                        subtitle.setVisibility(View.VISIBLE);
                        subtitle.setText(thumbnail.getString("owner"));
                    } else {
                        subtitle.setVisibility(View.GONE);
                    }
                    cover.setOnClickListener(new ActionClickListener(context, thumbnail,new JSONObject(), null));
                } else if (!thumbnail.isNull("views")) {
                    title.setText(thumbnail.getJSONObject("views").getJSONObject("main").getString("mainText"));
                    if (!thumbnail.getJSONObject("views").getJSONObject("main").isNull("subText") && thumbnail.getJSONObject("views").getJSONObject("main").getString("subText").length() != 0) {
                        subtitle.setVisibility(View.VISIBLE);
                        subtitle.setText(thumbnail.getJSONObject("views").getJSONObject("main").getString("subText"));
                    } else {
                        subtitle.setVisibility(View.GONE);
                    }
                    mainLink = thumbnail.getJSONObject("views").getJSONObject("main").getJSONObject("mainLink");
                    cover.setOnClickListener(new ActionClickListener(context, mainLink, new JSONObject(), null));
                } else {
                    title.setText(thumbnail.getString("title"));
                    if (!thumbnail.isNull("owner") && thumbnail.getString("owner").length() != 0) {
                        subtitle.setVisibility(View.VISIBLE);
                        subtitle.setText(thumbnail.getString("owner"));
                    } else {
                        subtitle.setVisibility(View.GONE);
                    }
                    cover.setOnClickListener(new ActionClickListener(context, thumbnail,new JSONObject(), null));
                }
            } catch (Exception e) {
                // ignore
            }
            // The first card gets full left padding, the last gets full right padding, and middle
            // cards get half on both sides. With three items and itemPadding 16: index 0 is (16,
            // 8), index 1 is (8, 8) and index 2 is (8, 16).
            if(index == 0){
                cover.setPadding(itemPadding, 0, itemPadding/2,0);
            } else if(index == items.length() - 1){
                cover.setPadding(itemPadding/2, 0, itemPadding,0);
            } else {
                cover.setPadding(itemPadding/2, 0, itemPadding/2,0);
            }
            return cover;
        }

        @Override
        public final void onPostExecute(View result) {
            JSONObject currentItem = this.currentItem;
            LinearLayout gallery = this.gallery;
            // If the tag no longer matches, the card is discarded and the chain stops here, so no
            // later cards load into a reused gallery.
            if (gallery != null && gallery.getTag().toString().equals(galleryTag)) {

                try {
                    // The image source follows the same three kinds as the card layout: dj
                    // thumbnailHQ rounded, views.main thumbnail url, or plain thumbnailHQ.
                    if (!currentItem.isNull("type") && currentItem.getString("type").equals("dj")) {
                        ImageLoader.loadUrlRounded(context, currentItem.getString("thumbnailHQ"), thumbnail, 40, context.getResources().getColor(R.color.blue), 0, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
                    } else if (!currentItem.isNull("views")) {
                        ImageLoader.loadImageOptionalCrossFade(context,currentItem.getJSONObject("views").getJSONObject("main").getJSONObject("thumbnail").getString("url"), thumbnail, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal(), true);
                    } else {
                        ImageLoader.loadImageOptionalCrossFade(context, currentItem.getString("thumbnailHQ"), thumbnail, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal(), true);
                    }
                } catch (Exception e) {
                    // ignore
                }
                if (result != null) {
                    gallery.addView(result);
                }

                // Load the following cover once this one has been added
                JSONArray array = this.items;
                int index = this.index;
                // The chain ends after the last index. For example, with three items, tasks run
                // for 1 and 2, and 2 < 2 is false.
                if (index < array.length() - 1) {
                    new CoverLoaderTask(gallery, array, index+1).execute();
                }
            }
        }
    }
}
