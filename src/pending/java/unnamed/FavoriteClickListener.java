/*
 * Click handler for a track's favorite icon that toggles the track between favorited and not on
 * the hosting MainPage. A click on a track that is not yet a favorite adds it and swaps the icon.
 * A click on a favorite either unsubscribes through MixerBoxUtils when the account is logged in,
 * or removes it locally, notifies the page, shows a toast and posts an event. Both paths then send
 * a tracking event whose isSubs flag records the new state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.ImageLoader;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class FavoriteClickListener extends SafeClickListener {
    public final String trackId;
    public final DjPageAdapter.PlaylistViewHolder track;
    public final String trackName;
    public final String artistName;
    public final String thumbnailUrl;
    public final boolean liked;
    public final Context context;

    public FavoriteClickListener(final String trackId, final DjPageAdapter.PlaylistViewHolder track, final String trackName, final String artistName, final String thumbnailUrl, final boolean liked, final Context context) {
        this.trackId = trackId;
        this.track = track;
        this.trackName = trackName;
        this.artistName = artistName;
        this.thumbnailUrl = thumbnailUrl;
        this.liked = liked;
        this.context = context;
    }

    @Override
    public final void onSafeClick(final View view) {
        KotlinIntrinsics.checkNotNullParameter(view, "view");
        // The item is built from the stored fields plus the holder's title, with an empty string,
        // "0" and 0 as fixed values.
        final lanmevia.mb32.classes.PlaylistItem playlistItem = new lanmevia.mb32.classes.PlaylistItem(this.trackId, this.track.title, "", this.trackName, this.artistName, "0", this.thumbnailUrl, this.liked, 0);
        final Context context = this.context;
        // The context must be a MainPage; any other context throws ClassCastException.
        final MainPage mainPage = (MainPage)context;
        final boolean subscribed;
        if (!mainPage.isFavorite(this.trackId)) {
            mainPage.addFavorite(playlistItem);
            // The clicked view is cast to ImageView, so this listener only works on image views.
            ImageLoader.loadResourceImage(context, 2131231828, (ImageView)view, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            subscribed = true;
        }
        else {
            // Logged-in users go through the unsubscribe call; otherwise the favorite is dropped
            // locally and the page is told at once.
            if (mainPage.account.isLoggedIn) {
                MixerBoxUtils.unsubscribePlaylist(this.context, this.trackId, null);
            }
            else {
                mainPage.getFavoriteManager().remove(this.trackId);
                mainPage.onFavoriteRemoved(this.trackId);
                MixerBoxUtils.showToastMessage(this.context, this.context.getResources().getString(R.string.unliked), 0);
                EventHelper.post(22, EventBus.getDefault());
            }
            // Both removal paths end with this second image resource, unlike the add path above.
            ImageLoader.loadResourceImage(this.context, 2131231829, (ImageView)view, AppUtils.ImageType.IMAGE_TYPE_OTHERS.ordinal());
            subscribed = false;
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isSubs", subscribed);
        }
        catch (JSONException ex) {
            // If put fails, the error is only printed and the event is still sent with an empty
            // object.
            ex.printStackTrace();
        }
        MixerBoxUtils.trackEvent(this.context, "FavoriteClickOutsidePlaylist", jsonObject);
    }
}
