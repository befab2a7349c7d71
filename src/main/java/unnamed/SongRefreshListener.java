/*
 * Reloads a song playlist when the user pulls to refresh. If the view model disallows refresh, or
 * the playlist is the local history or MP3 list, the spinner is stopped and pull-to-refresh is
 * turned off. Otherwise it requests the playlist's vector URL. On success, songs go to the view
 * model, list items are collected, and the comment count and last update time go to the fragment's
 * playlist. The collected item list is then posted to the swipe layout.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SongRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SongFragment fragment;

    public SongRefreshListener(SongFragment songFragment) {
        this.fragment = songFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        SongFragment songFragment = this.fragment;
        if (!songFragment.libraryViewModel.refreshEnabled) {
            // View.post queues the reset on the UI thread, and disabling the layout stops further
            // pulls for this fragment.
            songFragment.swipeRefreshLayout.post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    SongRefreshListener.this.fragment.swipeRefreshLayout.setRefreshing(false);
                    SongRefreshListener.this.fragment.swipeRefreshLayout.setEnabled(false);
                }
            });
            return;
        }
        // Local playlists have nothing to reload from the server
        if (songFragment.playlist.id.equals("PLAYLISTHISTORYID") || songFragment.playlist.id.equals("PLAYLISTMP3ID")) {
            songFragment.swipeRefreshLayout.post(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    SongRefreshListener.this.fragment.swipeRefreshLayout.setRefreshing(false);
                    SongRefreshListener.this.fragment.swipeRefreshLayout.setEnabled(false);
                }
            });
        } else if (songFragment.getActivity() == null) {
            // Without an attached activity, nothing is requested and the spinner is left as it is.
            return;
        } else {
            songFragment.getActivity();
            String vectorPlaylistUrl = MixerBoxApi.vectorPlaylistUrl(songFragment.playlist.id);
            // An empty playlist id sends no request.
            if (songFragment.playlist.id.equals("")) {
                return;
            }
            MixerBoxApi.getIgnoringResult(vectorPlaylistUrl, new RequestCallbackBase(songFragment.getActivity()) {
                @Override
                public final void success(String str, Response response, Request request) {
                    // The result is dropped if the fragment has lost its activity or the response
                    // is null.
                    if (SongRefreshListener.this.fragment.getActivity() != null && response != null) {
                        ArrayList<SongItem> parseSongItems = MixerBoxUtils.parseSongItems(str, SongRefreshListener.this.fragment);
                        ArrayList<ListItem> arrayList = new ArrayList<>();
                        try {
                            JSONObject jSONObject = new JSONObject(str);
                            // Items come from getVector.items, and each gets its index for both
                            // position arguments. A missing key throws into the catch below.
                            JSONArray jSONArray = jSONObject.getJSONObject("getVector").getJSONArray("items");
                            for (int i = 0; i < jSONArray.length(); i++) {
                                MixerBoxUtils.parseAndAddItem(arrayList, jSONArray.getJSONObject(i), SongRefreshListener.this.fragment.getActivity(), i, i);
                            }
                            String optString = jSONObject.getJSONObject("getVector").optString("commentCount");
                            // An empty commentCount, or a lastUpdate that is 0 or missing, keeps
                            // the playlist's previous value.
                            if (!optString.equals("")) {
                                PlaylistItem playlist = SongRefreshListener.this.fragment.playlist;
                                playlist.commentCount = optString;
                            }
                            long optLong = jSONObject.getJSONObject("getVector").optLong("lastUpdate", 0L);
                            if (optLong > 0) {
                                SongRefreshListener.this.fragment.playlist.lastUpdate = optLong;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Songs are set before the post, so the view model already holds them when
                        // DispatchRunnable 28 runs with the items.
                        SongRefreshListener.this.fragment.libraryViewModel.setSongs(parseSongItems);
                        SongRefreshListener.this.fragment.swipeRefreshLayout.post(new DispatchRunnable(28, SongRefreshListener.this, arrayList));
                    }
                }
            });
        }
    }
}
