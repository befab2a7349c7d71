/*
 * Works as a row mapper and as a consumer, reading its two captured objects differently in each
 * role. As a mapper it turns a SongItem into a ContentValues row for a playlist id and order
 * index. As a consumer it receives a history song count and either shows a no-history toast or
 * opens the history. Mode 4 plays history on a MainPage with an autoPlay flag taken from JSON, and
 * any other mode opens the history playlist from a PlaylistFragment. The captures must have the
 * types each path casts them to.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;


import io.reactivex.rxjava3.functions.Consumer;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MessageStore;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstallIdsCallback implements AcpsIntRequest.ResponseCallback, Consumer<Object>, Callback2 {
    public final int switching_field;
    public final Object firstCapture;
    public final Object secondCapture;

    public InstallIdsCallback(int n, Object object, Object object2) {
        int n2;
        this.switching_field = n2 = n;
        this.firstCapture = object;
        this.secondCapture = object2;
    }


    /**
     * The mode is ignored here, and the captures are always read as playlist id and order. Every
     * song mapped by one instance therefore gets the same ORDERS value.
     */
    @Override
    public final Object apply(Object object) {
        String string = (String)firstCapture;
        Integer n = (Integer)secondCapture;
        SongItem songItem = (SongItem)object;
        MessageStore messageStore = MessageStore.instance;
        ContentValues contentValues = new ContentValues();
        contentValues.put("PID", string);
        contentValues.put("NAME", songItem.getName());
        contentValues.put("TIME", songItem.duration);
        contentValues.put("YT_ID", songItem.youtubeId);
        contentValues.put("ORDERS", n);
        contentValues.put("SOURCE", Integer.valueOf(songItem.source));
        contentValues.put("THUMBNAIL", songItem.thumbnailUrl);
        return contentValues;
    }


    /**
     * Mode 4 leaves the switch and reaches the context branch below, while every other mode takes
     * the default playlist branch and returns.
     */
    @Override
    public final void accept(Object object) throws JSONException {
        boolean bl;
        switch (this.switching_field) {
            default: {
                PlaylistFragment playlistFragment = (PlaylistFragment)this.firstCapture;
                String string = (String)this.secondCapture;
                Integer count = (Integer)object;
                int defaultIndex = PlaylistFragment.DEFAULT_INDEX;
                // A zero count stops with a toast, so no history page is opened.
                if (count.intValue() == 0) {
                    MixerBoxUtils.showToast(0, playlistFragment.getActivity(), playlistFragment.getResources().getString(mb32r.musica.gratis.music.player.free.download.R.string.no_history));
                    return;
                }
                playlistFragment.trackPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_HISTORY.ordinal(), string);
                // Header positions from the earlier list are cleared before the history list
                // opens.
                playlistFragment.viewModel.headerPositions.clear();
                SongFragment songFragment = ((MainPage)playlistFragment.getActivity()).openPlaylistSongs(string, true, ListeningSource.BrowsingPage.BROWSING_PAGE_HISTORY, false);
                // The new fragment receives the history playlist, whose item count is set to the
                // count as text, so 7 becomes "7".
                PlaylistItem playlistItem = songFragment.playlist = ((MainPage)playlistFragment.getActivity()).getPlaylist(string);
                String string3 = "" + count;
                playlistItem.itemCount = string3 != null ? string3 : "";
                ((MainPage)playlistFragment.getActivity()).viewModel.songs.clear(); // the list opened before is not kept
                // Songs load into the new fragment from index 0 under the fixed history playlist
                // id.
                MixerBoxUtils.loadPlaylistSongs(playlistFragment.getActivity(), "PLAYLISTHISTORYID", false, songFragment, 0);
                return;
            }
            case 4: 
        }
        Context context = (Context)this.firstCapture;
        JSONObject jSONObject = (JSONObject)this.secondCapture;
        if ((Integer)object == 0) {
            MixerBoxUtils.showToast(0, context, context.getResources().getString(mb32r.musica.gratis.music.player.free.download.R.string.no_history));
        } else {
            // A missing or JSON-null autoPlay key counts as false; otherwise its boolean is used,
            // and a non-boolean value throws JSONException.
            bl = jSONObject.isNull("autoPlay") ? false : (jSONObject.getBoolean("autoPlay") ? true : false);
            ((MainPage)context).playHistory(bl);
        }
    }
}
