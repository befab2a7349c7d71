/*
 * Renders one song row for a list adapter and binds its add button. A new row is inflated and its
 * child views are looked up once into a ViewHolder kept in the row's tag. A recycled row reuses
 * that holder. Each bind resets every visibility, alpha, padding and listener, so state from the
 * item the row showed before does not carry over. The add button opens a create-playlist dialog
 * when the MainPage has no playlists, and an add-to-playlist dialog otherwise.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class SongListItemView extends SongListItem {
    public SongListItemView(FragmentActivity activity, JSONObject json, int position, boolean showThumbnail) {
        super(activity, json, showThumbnail);
    }

    @Override
    public final int getItemType() {
        // Reports the MUSIC_ITEM ordinal as this row's view type, so the adapter can tell rows of
        // this kind apart from other item kinds.
        return ItemAdapter.ItemType.MUSIC_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }

    @Override
    public final View getView(LayoutInflater layoutInflater, View view, int i) {
        ViewHolder viewHolder;
        // A recycled view must come from this same layout, because its tag is cast straight to
        // ViewHolder.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.listitem_song, null);
            viewHolder = new ViewHolder();
            viewHolder.divider = view.findViewById(R.id.divider);
            viewHolder.container = (ViewGroup) view.findViewById(R.id.music_item_container);
            viewHolder.titleView = (TextView) view.findViewById(R.id.song_listitem_tv_name);
            viewHolder.durationView = (TextView) view.findViewById(R.id.song_listitem_tv_time);
            viewHolder.thumbnail = (ImageView) view.findViewById(R.id.music_item_thumbnail);
            viewHolder.playButton = (ImageView) view.findViewById(R.id.music_item_play);
            viewHolder.addButton = (ImageView) view.findViewById(R.id.music_item_add);
            viewHolder.maskView = view.findViewById(R.id.music_item_mask);
            viewHolder.artistView = (TextView) view.findViewById(R.id.song_listitem_tv_artist);
            viewHolder.rankContainer = (ViewGroup) view.findViewById(R.id.ll_rank_container);
            viewHolder.rankIcon = (ImageView) view.findViewById(R.id.iv_rank);
            viewHolder.rankText = (TextView) view.findViewById(R.id.tv_rank);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Color -1 is opaque white (0xFFFFFFFF).
        view.setBackgroundColor(-1);
        Context context = this.context;
        // Visibility 8 is GONE and 0 is VISIBLE. When thumbnails are off or the URL is null or
        // empty, the play icon takes the thumbnail's place. Both branches set both views because a
        // recycled row may hold the opposite state.
        if (!this.showThumbnail || this.thumbnailUrl == null || this.thumbnailUrl.length() <= 0) {
            viewHolder.thumbnail.setVisibility(8);
            viewHolder.playButton.setVisibility(0);
        } else {
            // Loads the thumbnail with corner radius 4 and a transparent placeholder color.
            ImageLoader.loadUrlRounded(context, this.thumbnailUrl, viewHolder.thumbnail, 4, context.getResources().getColor(R.color.transparent), 0, AppUtils.ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
            viewHolder.playButton.setVisibility(8);
            // The same minimum-width dimension is passed for both size arguments.
            MixerBoxUtils.applyImageSizeForDensity(context, viewHolder.thumbnail, viewHolder.container, (int) context.getResources().getDimension(R.dimen.thumbnail_minimum_width), (int) context.getResources().getDimension(R.dimen.thumbnail_minimum_width), 4.0f);
        }
        String artistName = getArtistName();
        if (artistName == null || artistName.isEmpty()) {
            // With no artist the artist line is hidden. With one, the title is held to a single
            // line so title and artist fit together.
            viewHolder.artistView.setVisibility(8);
        } else {
            viewHolder.artistView.setText(artistName);
            viewHolder.artistView.setVisibility(0);
            viewHolder.titleView.setMaxLines(1);
        }
        viewHolder.titleView.setText(getTitle());
        // The formatted duration is shown with letter spacing 0.4.
        MixerBoxUtils.setSpacedUpperText(viewHolder.durationView, MixerBoxUtils.formatDuration(this.duration), 0.4f);
        // Visibility 4 is INVISIBLE, so the rank area keeps its space in the layout but is not
        // drawn.
        viewHolder.rankContainer.setVisibility(4);
        ImageLoader.loadResourceImage(context, R.drawable.mb_ic_listitem_add, viewHolder.addButton, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
        // A new listener is set on each bind so that it refers to this item, not to the item the
        // recycled row showed earlier.
        viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MixerBoxUtils.trackEvent(SongListItemView.this.context, "ClickMusicItemAddButton", null);
                Context context = SongListItemView.this.context;
                // The cast requires the item's context to be a MainPage; any other context throws
                // ClassCastException on click.
                MainPage mainPage = (MainPage) SongListItemView.this.context;
                // Without any playlist yet, offer to create one instead of picking one
                if (mainPage.playlistManager.playlists.size() == 0) {
                    SongItem songItem = SongListItemView.this.getSongItem();
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(songItem);
                    // The boolean argument tells the dialog whether the song comes from the MP3
                    // source.
                    DialogFactory.showCreatePlaylistDialog(context, arrayList, null, songItem.source == AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal(), null);
                } else {
                    SongItem songItem = SongListItemView.this.getSongItem();
                    // Builds a fresh SongItem from the bound one. It keeps order, name, source,
                    // duration, YouTube id and thumbnail, and passes an empty string as the second
                    // argument.
                    songItem = new SongItem(songItem.order, "", songItem.getName(), songItem.source, songItem.duration, songItem.youtubeId, songItem.thumbnailUrl);
                    new AddToPlaylistDialog(context, songItem, AppUtils.SongSource.ADD_BUTTON, true).showDialog();
                }
            }
        });
        // Padding is set again on each bind, so the add button always has the same touch area.
        int dimension = (int) context.getResources().getDimension(R.dimen.music_item_add_padding);
        viewHolder.addButton.setPadding(dimension, dimension, dimension, dimension);
        viewHolder.divider.setVisibility(0);
        dimension = (int) context.getResources().getDimension(R.dimen.divider_horizontal_margin);
        // The cast assumes the divider sits inside a LinearLayout; any other parent type throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.divider.getLayoutParams();
        layoutParams.setMargins(dimension, 0, dimension, 0);
        viewHolder.divider.setLayoutParams(layoutParams);
        DensityUtilsKt.setBackgroundColorRes(context, R.color.divider_gray, viewHolder.divider);
        // Hides the mask and restores full opacity, undoing any dimmed state left from an earlier
        // bind of this row.
        viewHolder.maskView.setVisibility(8);
        viewHolder.titleView.setAlpha(1.0f);
        viewHolder.durationView.setAlpha(1.0f);
        view.setVisibility(0);
        return view;
    }
}
