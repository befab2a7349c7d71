package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistFetchCallback extends RequestCallbackBase {

    /**
     * The page that receives the fetched playlist.
     */
    public final MainPage page;
    /**
     * Index of the song to start with, passed on to {@link PlaylistItemOpener}.
     */
    public final int position;
    /**
     * Whether playback starts automatically, passed on to {@link PlaylistItemOpener}.
     */
    public final boolean autoPlay;
    /**
     * The ID of the playlist whose details are fetched.
     */
    public final String playlistId;
    /**
     * The page type passed on to {@link PlaylistItemOpener}.
     * <p>
     * If this object is null then it is picked automatically depending on {@code namesKey} and the playlist ID.
     */
    public final ListeningSource.BrowsingPage origin;
    /**
     * Key in the server returned {@code "names"} object for a localized playlist name.
     * <p>
     * If this is null, the default playlist name is used.
     */
    public final String namesKey;
    /**
     * Shuffle flag passed on to {@link PlaylistItemOpener}.
     */
    public final boolean isShuffle;
    /**
     * Repeat flag passed on to {@link PlaylistItemOpener}.
     */
    public final boolean isRepeat;
    /**
     * Artwork URL used when the page arguments carry no {@code "url"}; if null, the cover comes from the server response.
     */
    public final String fallbackCover;

    /**
     * Constructs a new {@code PlaylistFetchCallback} object from a {@code Context} and other params.
     *
     * @param page the page that receives the result
     * @param c the context that will be passed down to {@link RequestCallbackBase#RequestCallbackBase(Context)}
     * @param fallbackCover the cover image used when the page arguments carry no url
     * @param playlistId the ID of the playlist
     * @param origin the page type, or {@code null} to have it assigned automatically
     * @param autoPlay whether playback starts automatically
     * @param position the index of the song to start with
     * @param isShuffle the shuffle flag
     * @param isRepeat the repeat flag
     * @see #success(String, Response, Request)
     * @see #failure(String, Response, Throwable)
     */
    public PlaylistFetchCallback( MainPage page, Context c, String fallbackCover, String playlistId, ListeningSource.BrowsingPage origin, boolean autoPlay, int position, boolean isShuffle, boolean isRepeat) {
        super(c);
        this.page = page;
        this.fallbackCover = fallbackCover;
        this.playlistId = playlistId;
        this.namesKey = null;
        this.origin = origin;
        this.autoPlay = autoPlay;
        this.position = position;
        this.isShuffle = isShuffle;
        this.isRepeat = isRepeat;
    }

    @Override
    public final void failure(String str, Response res, Throwable t) {
        super.failure(str, res, t);
        page.runOnUiThread( new androidx.core.app.a( this, 18));
    }

    @Override
    public final void success(String str, Response res, Request req) {
        super.success(str, res, req);
        if (res != null) {
            try {
                JSONObject obj = new JSONObject(str);
                JSONObject vector = obj.getJSONObject("getVector");
                String name =  !vector.isNull("name") ? vector.getString("name") : "",
                        owner =  !vector.isNull("owner") ? vector.getString("owner") : "",
                        ownerName =  !vector.isNull("ownerName") ? vector.getString("ownerName") : "",
                        subCnt =  !vector.isNull("subsCnt") ? vector.getString("subsCnt") : "0",
                        total =  !vector.isNull("total") ? vector.getString("total"): "";

                String cover;
                if (page.argsBundle != null && page.argsBundle.getString("url") != null) cover = page.argsBundle.getString("url");
                else if (fallbackCover != null) cover = fallbackCover;
                else {
                    try {
                        cover = !vector.isNull("coverhq") ? vector.getString("coverhq") : !vector.isNull("thumbnailHQ") ? vector.getString("thumbnailHQ") : null;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cover = null;
                    }
                }

                PlaylistItem playlistItem = new PlaylistItem(playlistId, name, owner, ownerName, total, subCnt, cover, false);
                if (namesKey != null && !vector.isNull("names")) {
                    JSONObject namesObj = vector.getJSONObject("names");
                    if (!namesObj.isNull(namesKey)) playlistItem.displayName = (namesObj.getString(namesKey));
                }
                page.playlistSongs.clear();

                JSONObject metadata = !vector.isNull("metadata") ? vector.getJSONObject("metadata") : null;
                if (metadata != null && !metadata.isNull("") && metadata.getBoolean("")) page.runOnUiThread( new DispatchRunnable7(18, this, playlistItem));
                else {
                    ListeningSource.BrowsingPage type = origin;
                    // If origin type is null, then assign it manually
                    if (type == null) {
                        if (namesKey != null) type = ListeningSource.BrowsingPage.BROWSING_PAGE_RECOMMENDED;
                        else if (playlistItem.id.startsWith( "")) type = ListeningSource.BrowsingPage.BROWSING_PAGE_SONG_MIX;
                        else type = ListeningSource.BrowsingPage.BROWSING_PAGE_SONG_GENERAL;
                    }
                    page.runOnUiThread( new PlaylistItemOpener(this, playlistItem, type, namesKey, autoPlay, playlistId, position, isShuffle, isRepeat));
                }
                page.runOnUiThread( new androidx.compose.ui.platform.a(this, 21));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
