/*
 * Recycler adapter that shows category rows, either podcast categories or music genres, chosen by
 * podcastMode, which the constructor sets from its argument. Parallel arrays hold names, slugs,
 * ids and icon resources in the same order. onCreateViewHolder picks a background by mode.
 * onBindViewHolder reads the position's name and icon from the arrays of the current mode and
 * attaches a click listener carrying that position. getItemCount limits the list to the first ten
 * entries.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import mb32r.musica.gratis.music.player.free.download.R;

public final class PodcastCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.textView);
            this.iconView = (ImageView) itemView.findViewById(R.id.icon);
        }
    }

    public boolean podcastMode;
    public final LayoutInflater inflater;
    public final Context context;

    /**
     * podcastMode is cleared first, every array is built, and only then is podcastMode set from
     * the argument. The arrays of a mode are parallel, so a category added to one must be added at
     * the same index in all the others.
     */
    public PodcastCategoryAdapter(Context c, boolean podcastMode) {
        this.podcastMode = false;
        // Nineteen podcast category names; the slug, id and icon arrays below follow this order.
        this.podcastCategoryNames = new String[]{
                "Arts", "Business", "Comedy", "Education",
                "Fiction", "Government", "Health & Fitness", "History",
                "Kids & Family", "Leisure", "Music", "News",
                "Religion & Spirituality", "Science", "Society & Culture",
                "Sports", "TV & Film", "Technology", "True Crime"};
        // Lowercase, hyphenated forms of the names above, in the same order.
        this.podcastCategorySlugs = new String[]{"arts", "business", "comedy", "education",
                "fiction", "government", "health-fitness", "history",
                "kids-family", "leisure", "music", "news",
                "religion-spirituality", "science", "society-culture",
                "sports", "tv-film", "technology", "true-crime"};
        // Numeric category ids kept as strings, one per name.
        this.podcastCategoryIds = new String[]{"1301", "1321", "1303", "1304",
                "1483", "1511", "1512", "1487",
                "1305", "1502", "1310", "1489",
                "1314", "1533", "1324",
                "1545", "1309", "1318", "1488"};
        // Seventeen genre and mood names, used when podcastMode is false.
        this.musicGenreNames = new String[]{"Rock", "R&B", "Hip-Hop/Rap", "Pop",
                "Country", "Electronic", "Religious", "Latin",
                "Jazz", "Global", "Metal", "Classical",
                "Soundtracks", "Holidays", "Family",
                "Lifestyle", "Mood"};
        // Drawable names that match musicGenreNames by index.
        this.musicGenreIconNames = new String[]{"vector_systemlist_en_genre_rock", "vector_systemlist_en_genre_rnb", "vector_systemlist_en_genre_hiphop", "vector_systemlist_en_genre_pop",
                "vector_systemlist_en_genre_country", "vector_systemlist_en_genre_electronic", "vector_systemlist_en_genre_religious", "vector_systemlist_en_genre_latin",
                "vector_systemlist_en_genre_jazz", "vector_systemlist_en_genre_global", "vector_systemlist_en_genre_metal", "vector_systemlist_en_genre_classical",
                "vector_systemlist_en_genre_soundtracks", "vector_systemlist_en_genre_holidays", "vector_systemlist_en_genre_family",
                "vector_systemlist_en_mood_lifestyle", "vector_systemlist_en_mood_mood"};
        // Icon resources bound in music mode, one per genre name. The length must stay equal to
        // musicGenreNames, or binding a position past the shorter array throws
        // ArrayIndexOutOfBoundsException.
        this.musicGenreIcons = new int[]{2131231526, 2131231525, 2131231516, 2131231523,
                2131231512, 2131231513, 2131231524, 2131231519,
                2131231518, 2131231515, 2131231521, 2131231511,
                2131231527, 2131231517, 2131231514,
                2131231520, 2131231522};
        // Icon resources for podcast categories in name order, nineteen entries like the names.
        this.podcastCategoryIcons = new int[]{2131231832, 2131231833, 2131231834, 2131231836,
                2131231837, 2131231839, 2131231840, 2131231841,
                2131231842, 2131231843, 2131231844, 2131231845,
                2131231846, 2131231847, 2131231848,
                2131231849, 2131231838,
                2131231850, 2131231835};
        this.inflater = LayoutInflater.from(c);
        this.context = c;
        this.podcastMode = podcastMode;
    }


    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with attachToRoot false so the RecyclerView attaches it itself. The
        // background follows the mode at creation time, so a holder keeps that background even if
        // podcastMode changes later.
        View v = this.inflater.inflate(R.layout.listitem_podcast_category, parent, false);
        if (this.podcastMode) {
            BackgroundHelper.setBackgroundResource(context, R.drawable.bg_podcast_hotsearch_solid, v);
        } else {
            BackgroundHelper.setBackgroundResource(context, R.drawable.bg_music_hotsearch_solid, v);
        }

        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared over the generic ViewHolder, so only CategoryViewHolder
        // instances are bound.
        if (holder instanceof CategoryViewHolder) {
            if (this.podcastMode) {
                ((CategoryViewHolder) holder).titleView.setText(this.podcastCategoryNames[position]);
                int iconId = this.podcastCategoryIcons[position];
                ((CategoryViewHolder) holder).iconView.setImageResource(iconId);
                // The podcast listener takes the position, the constant 1 and this adapter. The
                // music branch uses a different listener class that takes the same values in
                // another order.
                ClickListener2 clickListener = new ClickListener2(position, 1, this);
                ((CategoryViewHolder) holder).titleView.setOnClickListener(clickListener);
            } else {

                ((CategoryViewHolder) holder).titleView.setText(this.musicGenreNames[position]);
                int iconId = this.musicGenreIcons[position];
                ((CategoryViewHolder) holder).iconView.setImageResource(iconId);
                ClickActionListener clickListener = new ClickActionListener(this, position, 1);
                ((CategoryViewHolder) holder).titleView.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (this.podcastMode) {
            // This caps at ten. With nineteen podcast names it returns 10, so positions 0 to 9 are
            // shown and "Music" onward is never bound.
            return this.podcastCategoryNames.length > 10 ? 10 : this.podcastCategoryNames.length;
        }
        // Seventeen genres also give 10, so "Metal" (index 10) and the genres after it are not
        // shown.
        return this.musicGenreNames.length > 10 ? 10 : this.musicGenreNames.length;
    }


    public final String[] podcastCategoryNames;
    public final String[] podcastCategorySlugs;
    public final String[] podcastCategoryIds;
    public final String[] musicGenreNames;
    public final String[] musicGenreIconNames;
    public final int[] musicGenreIcons;
    public final int[] podcastCategoryIcons;
}
