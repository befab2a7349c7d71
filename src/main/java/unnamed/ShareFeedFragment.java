/*
 * Feed card for a shared song. parseData builds the song from the post's "data" → "music" object.
 * setupViews stores the song views in this class's ViewHolder. bindSubviews fills those views and
 * wires the share and content clicks, so it needs both setupViews and parseData to have run. When
 * there is no song or the holder is the wrong type, it hides the content area.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.ImageLoader;

import org.json.JSONObject;

public abstract class ShareFeedFragment extends SocialFeedItem {
    public SongItem song;

    public ShareFeedFragment(MainPage mainPage, JSONObject postData) {
        super(mainPage, postData);
    }

    @Override
    public final void parseData() {
        // Base parsing runs first; a post without a "data" or "music" object leaves song null,
        // which bindSubviews treats as nothing to show.
        super.parseData();
        JSONObject info = postData.optJSONObject("data");
        if (info == null) return;
        JSONObject songInfo = info.optJSONObject("music");
        if (songInfo != null) {
            song = new SongItem(songInfo);
            song.enabled = false;
        }
    }

    public static final class ViewHolder extends SocialFeedItem.ViewHolder {
        public ImageView thumbnail6;
        public TextView title, duration;
    }

    @Override
    public final ViewHolder createHolder() {
        return new ViewHolder();
    }

    @Override
    public final int getViewType() {
        return ItemAdapter.ItemType.SOCIAL_FEED_SONG_ITEM.ordinal();
    }

    @Override
    public final void inflateContent(LayoutInflater inflater, ViewGroup rootView) {
        inflater.inflate(R.layout.social_feed_content_song, rootView);
    }

    @Override
    public final void setupViews(View rootView) {
        // Only this class's ViewHolder receives the song views; any other holder type makes
        // bindSubviews hide the content instead.
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            h.thumbnail6 = rootView.findViewById(R.id.song_thumbnail);
            h.duration = rootView.findViewById(R.id.duration);
            h.title = rootView.findViewById(R.id.song_title);
        }
    }

    @Override
    public final void bindSubviews() {
        if (!(holder instanceof ViewHolder) || song == null) {
            holder.contentContainer.setVisibility(View.GONE);
            return;
        }

        holder.shareButton.setOnClickListener(new ClickDispatcher3(this,
                7));
        holder.contentContainer.setVisibility(View.VISIBLE);
        holder.contentContainer.setOnClickListener(new PlaylistClickListener(this, 8));
        ViewHolder h = (ViewHolder) holder;
        h.title.setText(song.getName());
        h.title.setTextColor(ThemeManager.getTitleColor(mainPage));
        // An empty thumbnail URL falls back to the bundled logo drawable, loaded with the same
        // transparent colour and other arguments as the URL path.
        if (!song.thumbnailUrl.isEmpty()) {
            ImageLoader.loadUrlRounded(mainPage, song.thumbnailUrl, h.thumbnail6, 0, mainPage.getResources().getColor(R.color.transparent),
                    0, -1);
        } else {
            ImageLoader.loadResourceRounded(mainPage, R.drawable.mb_logo_thumbnail_black, h.thumbnail6, 0,
                    mainPage.getResources().getColor(R.color.transparent), 0, -1);
        }

        // duration is held as a string; if it does not parse, the exception is printed and the
        // duration view is left unchanged.
        try {
            int duration = Integer.parseInt(song.duration);
            h.duration.setText(formatDuration(duration));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits a count of seconds into h:mm:ss and drops the hour part when it is zero; e.g. 3725
     * gives 1:02:05 and 125 gives 2:05.
     */
    public final String formatDuration(int duration) {
        int hours = duration / 3600;
        int minutes = (duration % 3600) / 60;
        int seconds = duration % 60;
        return hours != 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds) : String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
