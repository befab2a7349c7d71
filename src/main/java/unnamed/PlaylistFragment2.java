/*
 * Shows a list of items in a swipe-to-refresh ObservableListView inside a paged screen, and takes
 * scroll callbacks from a PageScrollCallback. The first rows come from the activity-scoped view
 * model's pendingItems. A tap on a LibraryItem reads that playlist's songs from MainPage's message
 * store, builds a song row for each and opens them in the playlist sheet. A tap on any other item
 * is passed to MixerBoxApi2.openItem. setScrollListener may be called before or after the view
 * exists, because onCreateView attaches a listener stored earlier.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.CustomSwipeToRefresh;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistFragment2 extends BaseListFragment implements PageScrollCallback.Listener {

    public PageScrollCallback scrollListener = null;
    public ObservableListView listView;
    public View rootView;

    public MyPageViewModel viewModel;
    public CustomSwipeToRefresh swipeRefresh;

    @Override
    public final void setScrollListener(PageScrollCallback pageScrollCallback) {
        this.scrollListener = pageScrollCallback;
        if (this.listView != null) {
            this.listView.setOnScrollListener(this.scrollListener);
            this.listView.setOnTouchEndListener(this.scrollListener);
        }
    }

    @Override
    public final void onPageHidden() {

    }

    @Override
    public final void onPageShown() {

    }

    @Override
    public final void onVisibilityChanged(boolean z10) {
        // Pull-to-refresh is enabled only while the page is visible; the null check covers calls
        // made before the view exists.
        if(this.swipeRefresh != null) this.swipeRefresh.setEnabled(z10);
    }

    @Override
    public final void scrollBy(int i) {
        ViewGroup viewGroup = this.listView;
        // Does nothing when the list is missing or has no child views.
        if (viewGroup != null && viewGroup.getChildCount() != 0) {
            int firstVisiblePosition = this.listView.getFirstVisiblePosition();
            // Keeps the first visible row and moves its top by i, e.g. top -30 and i 10 give
            // setSelectionFromTop(pos, -20).
            this.listView.setSelectionFromTop(firstVisiblePosition, this.listView.getChildAt(0).getTop() + i);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.viewModel = new ViewModelProvider(requireActivity()).get(MyPageViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_playlist, viewGroup, false);
        this.listView = this.rootView.findViewById(R.id.lv);
        // Spacer views for the action bar and tab bar are added only when the helper returns one,
        // and before setAdapter, as older ListView versions require.
        View emtpyActionBarView = MixerBoxUtils.createEmptyActionBarView(getActivity());
        if (emtpyActionBarView != null) {
            this.listView.addHeaderView(emtpyActionBarView);
        }
        View emtpyTabView = MixerBoxUtils.createEmptyTabView(getActivity());
        if (emtpyTabView != null) {
            this.listView.addFooterView(emtpyTabView);
        }
        if (this.scrollListener != null) {
            this.listView.setOnScrollListener(this.scrollListener);
            this.listView.setOnTouchEndListener(this.scrollListener);
        }
        this.swipeRefresh = this.rootView.findViewById(R.id.swipe_refresh_layout);
        this.swipeRefresh.setColorSchemeResources(R.color.blue);
        this.adapter = new ItemAdapter(this.viewModel.getCurrentFragmentName().isEmpty() ? getClass().getName() : this.viewModel.getCurrentFragmentName());
        this.listView.setAdapter(this.adapter);
        // The adapter starts with the rows held in the shared view model.
        this.adapter.setItems(viewModel.pendingItems);
        // Refreshing is cleared in a posted Runnable, so it runs after the layout is attached.
        this.swipeRefresh.post(new Runnable() {
            public void run() {
                PlaylistFragment2.this.swipeRefresh.setRefreshing(false);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                ListItem itemAtPosition = (ListItem) listView.getItemAtPosition(i);
                // Positions include the header and footer spacers, which return no item, so taps
                // on them are ignored.
                if (itemAtPosition == null) {
                    return;
                }
                if (itemAtPosition instanceof LibraryItem) {
                    LibraryItem libraryItem = (LibraryItem) itemAtPosition;
                    if (((MainPage) PlaylistFragment2.this.getActivity()) != null) {
                        // The playlist is looked up by its "ref" value, or "" when the key is
                        // absent.
                        String optString = libraryItem.json.optString("ref", "");
                        final FragmentActivity activity = PlaylistFragment2.this.getActivity();
                        final ArrayList<ListItem> arrayList = new ArrayList<>();

                        MainPage mainPage = (MainPage) activity;
                        // Songs are read only when the store exists and is open; otherwise the
                        // sheet opens with an empty list.
                        if (!(mainPage.getMessageStore() == null || !mainPage.getMessageStore().isOpen())) {
                            Cursor cursor = mainPage.getMessageStore().queryPlaylistSongs(optString);
                            int count = cursor.getCount();
                            // Songs are read from the last row backwards
                            cursor.moveToLast();
                            // index counts up while the cursor moves back, so with 3 rows the last
                            // row gets order 0 and the first row gets order 2.
                            for (int index = 0; index < count; index++) {
                                SongItem songItem = new SongItem(cursor.getString(0), cursor.getString(2), cursor.getString(3), cursor.getString(4), index, cursor.getInt(6), cursor.getString(7), cursor.getInt(8) == 1);
                                cursor.moveToPrevious();
                                int source = songItem.source;

                                // Keys copy the SongItem fields; a failed put is logged and the
                                // row is still added with the fields set so far.
                                JSONObject songJson = new JSONObject();
                                try {
                                    songJson.put("tt", songItem.name);
                                    songJson.put("tm", songItem.duration);
                                    songJson.put("f", songItem.youtubeId);
                                    songJson.put("thumb", songItem.thumbnailUrl);
                                    songJson.put("_id", songItem.songId);
                                    songJson.put("musicIndex", songItem.order);
                                    songJson.put("source", songItem.source);
                                    songJson.put("artist", songItem.artist);
                                    songJson.put("recommendedNextPlaylist", songItem.recommendedNextPlaylist);
                                    songJson.put("dbIndex", songItem.dbIndex);
                                    JSONArray jSONArray = new JSONArray();
                                    int size = songItem.playbackList.size();
                                    for (int k = 0; k < size; k++) {
                                        jSONArray.put(songItem.playbackList.get(k));
                                    }
                                    songJson.put("pbl", jSONArray);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The source sets the last argument: YouTube gives true, MP3 gives
                                // false, and any other source throws out of the click handler.
                                if (source == AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
                                    arrayList.add(new SongListItemView(activity, songJson, songItem.order, true));
                                } else if (source == AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal()) {
                                    arrayList.add(new SongListItemView(activity, songJson, songItem.order, false));
                                } else {
                                    throw new RuntimeException("Unsupported music source is detected");
                                }
                            }
                            cursor.close();
                        }
                        // The sheet's items are replaced with the new list before refresh, so it
                        // shows only this playlist's songs.
                        PlayerSheet playerSheet = ((MainPage) PlaylistFragment2.this.getActivity()).openMyPlaylistSheet(false);
                        playerSheet.items = arrayList;
                        playerSheet.refresh();
                    }
                    return;
                }
                // Any item that is not a LibraryItem is opened from its JSON with null extra
                // arguments.
                MixerBoxApi2.openItem(PlaylistFragment2.this.getActivity(), itemAtPosition.getJson(), null, null, null);
            }
        });


        // Sent each time the view is created, with no payload.
        MixerBoxUtils.trackEvent(this.getActivity(), "FindMissingSongImpression", null);
        return this.rootView;
    }

    @Override
    public final void refreshList() {
        setupListView(this.listView);
    }
}
