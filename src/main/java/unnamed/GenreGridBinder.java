/*
 * Builds one list row of six genre tiles from a JSON section. The constructor keeps the section's
 * "items" array, or an empty one when there is no first entry. getView inflates the three-column
 * genre layout and fills tile i from item i: its thumbnail image, a genre icon and its text. It
 * then attaches a click action taken from the item's link. getGenreIcon maps the genre name found
 * in the item's thumbnail effects to a drawable, falling back to a generic music icon. getViewType
 * and getJson give the adapter the row's type and its source data.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.SquareImageView;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GenreGridBinder implements ListItem {
    /**
     * Tile containers in display order: entry i shows items[i]. getView always loops over six
     * indexes, so this array must keep exactly six entries.
     */
    public final int[] tileIds = {
            R.id.rl_1,
            R.id.rl_2,
            R.id.rl_3,
            R.id.rl_4,
            R.id.rl_5,
            R.id.rl_6
    };
    public final JSONObject data;
    public final Context context;
    public final JSONArray items;

    public GenreGridBinder(JSONObject data, Context context) {
        this.data = data;
        this.context = context;
        JSONArray array;
        // An "items" array without a first entry is replaced by an empty one
        try {
            // getJSONObject(0) throws when "items" is missing, is not an array or is empty, which
            // sends all three cases to the empty-array fallback.
            data.getJSONArray("items").getJSONObject(0);
            array = data.getJSONArray("items");
        } catch (JSONException e) {
            new JSONObject();
            array = new JSONArray();
        }
        this.items = array;
    }

    /**
     * Comparisons are exact and case-sensitive, so "rock" gets the default icon. "Relaxation",
     * "Easy Listening" and any unknown name share the music icon, while "Dance / Club" and "pub"
     * share the pub icon.
     */
    public static int getGenreIcon(String genre) {
        if (genre.equals("Country")) {
            return R.drawable.ic_genre_country;
        }
        if (genre.equals("Rock")) {
            return R.drawable.ic_genre_rock;
        }
        if (genre.equals("R&B / Hip-Hop")) {
            return R.drawable.ic_genre_rnb;
        }
        if (genre.equals("Travel")) {
            return R.drawable.ic_genre_travel;
        }
        if (genre.equals("Soul/Jazz")) {
            return R.drawable.ic_genre_jazz;
        }
        if (genre.equals("Coffee Shop Music")) {
            return R.drawable.ic_genre_coffee;
        }
        if (genre.equals("Dance / Club")) {
            return R.drawable.ic_genre_pub;
        }
        if (genre.equals("Metal")) {
            return R.drawable.ic_genre_metal;
        }
        if (genre.equals("Relaxation")) {
            return R.drawable.ic_genre_music;
        }
        if (genre.equals("Opera")) {
            return R.drawable.ic_genre_opera;
        }
        if (genre.equals("Workout")) {
            return R.drawable.ic_genre_workout;
        }
        if (genre.equals("Easy Listening")) {
            return R.drawable.ic_genre_music;
        }
        if (genre.equals("Latin")) {
            return R.drawable.ic_genre_latin;
        }
        if (genre.equals("Classical")) {
            return R.drawable.ic_genre_classical;
        }
        if (genre.equals("K-POP")) {
            return R.drawable.ic_genre_kpop;
        }
        if (genre.equals("Disney")) {
            return R.drawable.ic_genre_disney;
        }
        if (genre.equals("pub")) {
            return R.drawable.ic_genre_pub;
        }
        return R.drawable.ic_genre_music;
    }

    @Override
    public int getViewType() {
        return ItemAdapter.ItemType.THREE_COLUMN_GENRE.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return data;
    }

    @Override
    public View getView(LayoutInflater layoutInflater, View convertView, int position) {
        // A fresh layout is inflated on every call with no parent; convertView is never reused.
        View view = layoutInflater.inflate(R.layout.listitem_three_column_genre, null);
        for (int index = 0; index < 6; index++) {
            int iconRes = R.drawable.ic_genre_music;
            // Defaults for a tile whose item is missing or incomplete. With four items, tiles 5
            // and 6 keep an empty URL and text plus the music icon. Their empty JSONObject also
            // makes the click lookup below fail, so those tiles get no listener.
            JSONObject jsonObject = new JSONObject();
            String thumbnailUrl = "";
            String mainText = "";
            try {
                jsonObject = this.items.getJSONObject(index);
                // All lookups share one try block, so a missing thumbnail URL also skips the text
                // and the icon. An item without "views.main.thumbnail.url" shows no text even if
                // it has "mainText".
                thumbnailUrl = jsonObject.getJSONObject("views").getJSONObject("main").getJSONObject("thumbnail").getString("url");
                mainText = jsonObject.getJSONObject("views").getJSONObject("main").getString("mainText");
                // Only the first effect's genre picks the icon; items without a
                // "thumbnail.effects" entry keep the music icon.
                if (!jsonObject.isNull("thumbnail") && !jsonObject.getJSONObject("thumbnail").isNull("effects")) {
                    iconRes = getGenreIcon(jsonObject.getJSONObject("thumbnail").getJSONArray("effects").getJSONObject(0).getString("genre"));
                }
            } catch (Exception e) {
                // Missing fields keep their defaults
            }

            RelativeLayout relativeLayout = view.findViewById(tileIds[index]);

            // Only direct children and one nested LinearLayout level are visited. A
            // SquareImageView receives the remote thumbnail, and inside a LinearLayout any
            // ImageView receives the genre icon and any TextView the text.
            for (int childIndex = 0; childIndex < relativeLayout.getChildCount(); childIndex++) {
                View childAt = relativeLayout.getChildAt(childIndex);
                if (childAt instanceof SquareImageView) {
                    ImageLoader.loadImageOptionalCrossFade(this.context, thumbnailUrl, (ImageView) childAt, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal(), true);
                } else if (childAt instanceof LinearLayout) {
                    for (int innerIndex = 0; innerIndex < ((LinearLayout) childAt).getChildCount(); innerIndex++) {
                        View innerChild = ((LinearLayout) childAt).getChildAt(innerIndex);
                        if (innerChild instanceof ImageView) {
                            ((ImageView) innerChild).setImageResource(iconRes);
                        } else if (innerChild instanceof TextView) {
                            ((TextView) innerChild).setText(mainText);
                        }

                    }
                }
            }
            // If the item has no "views.main.mainLink", the error is swallowed and the tile stays
            // without a click action while the other tiles are still filled.
            try {
                relativeLayout.setOnClickListener(new ActionClickListener(this.context, jsonObject.getJSONObject("views").getJSONObject("main").getJSONObject("mainLink"), new JSONObject(), null));
            } catch (Exception ignored) {
            }
        }
        return view;
    }
}
