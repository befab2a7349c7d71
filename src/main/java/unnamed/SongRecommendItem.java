/*
 * Supplies one list row, reusing the playlist row layout, that adds a single song to the current
 * play queue when tapped. The row is built once on inflation: extra controls are hidden, a fixed
 * rounded icon and label are set and the divider margins adjusted. A tap logs an event, then
 * either appends the song to the running window player's queue or starts playing it alone, and
 * finally closes and reports through the attached AddToPlaylistDialog, if any. The adapter tells
 * this row apart by its view type and can read its JSON.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class SongRecommendItem implements ListItem {
    public final Context context;
    public final SongItem songItem;
    /**
     * May be null; getJson hands back whatever is stored here.
     */
    public JSONObject json = null;
    /**
     * Null until set from outside; while null a tap still queues or plays the song but closes no
     * sheet and shows no toast.
     */
    public AddToPlaylistDialog listener = null;

    public SongRecommendItem(Context context, JSONObject json, SongItem songItem) {
        this.context = context;
        this.json = json;
        this.songItem = songItem;
    }

    @Override
    public final View getView(LayoutInflater layoutInflater, View view, int i) {
        // Setup runs only when inflating; a view passed back in is returned as is, keeping the
        // text, icon and click target bound when it was created.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.listitem_playlists, null);
            // 8 is View.GONE, so these controls take no space in the row.
            view.findViewById(R.id.btn_play).setVisibility(8);
            view.findViewById(R.id.tv_playlist_subtext).setVisibility(8);
            view.findViewById(R.id.btn_playlist_extra).setVisibility(8);
            View divider = view.findViewById(R.id.divider);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_playlist);
            TextView textView = (TextView) view.findViewById(R.id.tv_playlist_maintext);
            Context context = this.context;
            ImageLoader.loadResourceRounded(context, 2131231610,
                    imageView, 4, context.getResources().getColor(R.color.transparent),
                    0, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            int margin = (int) context.getResources().getDimension(R.dimen.divider_horizontal_margin);
            // The cast requires the divider's parent to be a LinearLayout; the same margin goes on
            // left and right, with none above or below.
            ViewGroup.MarginLayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
            layoutParams.setMargins(margin, 0, margin, 0);
            divider.setLayoutParams(layoutParams);
            textView.setText(context.getResources().getString(R.string.add_now_playing));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    // With a context that is not an Activity the tap does nothing at all, not even
                    // tracking.
                    if (!(SongRecommendItem.this.context instanceof Activity)) {
                        return;
                    }

                    // Any Activity reaching here must be a MainPage, or the cast throws.
                    MainPage mainPage = (MainPage) SongRecommendItem.this.context;
                    mainPage.getClass();
                    MixerBoxUtils.trackEvent(mainPage, "AddSongToCurrentQueue", null);

                    // Without a bound player the song is neither queued nor played, but the dialog
                    // block below still runs.
                    if (mainPage.playerBinder != null) {
                        // With the window player active the song goes to the end of the existing
                        // queue, and the shuffle order is rebuilt after the append so it covers
                        // the longer queue.
                        if (mainPage.playerBinder.getService().isWindowPlayerActive()) {
                            mainPage.playerBinder.getService().songQueue.add(SongRecommendItem.this.songItem);
                            mainPage.playerBinder.getService().rebuildShuffleOrder();

                            // Song info is refreshed only when the window connection is the
                            // service currently in use.
                            if (mainPage.playerBinder.getService().windowConnectionState != null &&
                                    mainPage.playerBinder.getService().currentService() == mainPage.playerBinder.getService().windowConnectionState) {
                                mainPage.playerBinder.getService().windowConnectionState.refreshSongInfo();
                            }
                        } else {
                            // Otherwise playback starts from a one-song list at index 0.
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(SongRecommendItem.this.songItem);
                            mainPage.playSongs(null, 0, arrayList, true, ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST, false);
                        }
                    }

                    if (SongRecommendItem.this.listener != null) {
                        // The listener must be an AddToPlaylistDialog; closeAlreadyLogged is set before
                        // the sheet is dismissed, as this click logs its own event.
                        AddToPlaylistDialog addToPlaylistDialog = (AddToPlaylistDialog) SongRecommendItem.this.listener;
                        addToPlaylistDialog.closeAlreadyLogged = true;

                        if (addToPlaylistDialog.bottomSheet != null && addToPlaylistDialog.bottomSheet.isShowing()) {
                            addToPlaylistDialog.bottomSheet.dismiss();
                        }

                        // The event and the success toast both go through the dialog and its
                        // context, not this row's.
                        addToPlaylistDialog.logEvent("clickAddToCurrentQueue", null);
                        MixerBoxUtils.showToastMessage(addToPlaylistDialog.context, addToPlaylistDialog.context.getResources().getString(R.string.music_add_success), 0);
                    }
                }
            });
            Context context2 = this.context;
            ImageView imageView2 = imageView;
            // Passes the same minimum thumbnail dimension for width and height.
            MixerBoxUtils.applyImageSizeForDensity(context2, imageView2, (View) imageView.getParent(), (int) context.getResources().getDimension(R.dimen.thumbnail_minimum_width), (int) context.getResources().getDimension(R.dimen.thumbnail_minimum_width), 4.0f);
        }
        return view;
    }

    @Override
    public final int getViewType() {
        // The value is an enum ordinal, so reordering ItemAdapter.ItemType changes what the
        // adapter sees for this row.
        return ItemAdapter.ItemType.ADD_TO_CURRENT_QUEUE_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }
}
