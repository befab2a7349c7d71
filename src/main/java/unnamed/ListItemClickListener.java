/*
 * Handles list-row clicks for several screens in one listener. The mode fixed at construction
 * picks the branch, and target is cast to that branch's screen type: 0 playlist-picker dialog, 1
 * playlist dialog, 2 discover fragment, 3 playlist fragment, any other value episode fragment. A
 * target of the wrong type therefore throws ClassCastException on the first click. Each branch
 * looks up the clicked row, then updates a selection, opens the row through MixerBoxApi2.open,
 * posts a playback event on EventBus, or navigates to a playlist's songs.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

import android.database.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import lanmevia.mb32.utils.MessageStore;

public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    // selects which screen's item handling runs on click
    public final int mode;
    /**
     * Screen the click acts on; its expected class depends on mode.
     */
    public final Object target;

    public ListItemClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int mode = this.mode;
        Object obj = this.target;
        switch (mode) {
            case 0: {
                SelectPlaylistDialog dialog = (SelectPlaylistDialog) obj;
                // A click on the already selected row, or on a null entry, changes nothing.
                // Otherwise the old row's flag is cleared, the new one is set, the adapter is
                // redrawn from playlistItems and confirm is enabled.
                if (position != dialog.selectedPosition && dialog.entries.get(position) != null) {
                    // Read through the AdapterView at the old index and checked for null before
                    // its flag is cleared.
                    PlaylistItem previous = (PlaylistItem) adapterView.getItemAtPosition(dialog.selectedPosition);
                    if (previous != null) {
                        previous.selected = false;
                    }
                    dialog.selectedPosition = position;
                    ((PlaylistItem) adapterView.getItemAtPosition(position)).selected = true;
                    dialog.adapter.update(dialog.playlistItems);
                    dialog.setConfirmEnabled(true);
                }
                return;
            }
            case 1:
                PlaylistDialog playlistDialog = (PlaylistDialog)obj;
                try {
                    // The row is turned into JSON and dispatched on its type: music plays it,
                    // playlist opens it in a nested dialog, and any other type does nothing. Any
                    // exception is recorded to Crashlytics.
                    final JSONObject jsonObject = playlistDialog.items.get(position).toJson();
                    jsonObject.toString();
                    boolean jsonObject1 = jsonObject.optString("type", "").equals("playlist");
                    if (!jsonObject1) {
                        if (jsonObject.optString("type", "").equals("music")) {

                            Context context = playlistDialog.context;

                            if (context instanceof MainPage) {
                                // Queue of just the clicked song; it plays only when the context
                                // is MainPage, and the click is tracked as clickMusic before the
                                // play event is posted.
                                ArrayList<SongItem> songs = new ArrayList<>();
                                SongItem si = new SongItem(jsonObject);
                                songs.add(si);
                                ((MainPage)context).trackSongAction(si.youtubeId, "clickMusic");
                                PlayQueueEvent e = new PlayQueueEvent(null,0, songs, true, ListeningSource.WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC);
                                EventBus.getDefault().post(e);

                            }
                            return;
                        }

                    }

                    Context context = playlistDialog.context;
                    if (jsonObject1) {
                        // An empty ref opens nothing.
                        if (!jsonObject.optString("ref", "").isEmpty()) {
                            PlaylistDialog p = new PlaylistDialog(context, jsonObject.optString("ref"), "playlist");
                            // Shown only if the dialog was built and the activity is not
                            // finishing, since showing a dialog on a finishing activity can fail;
                            // context must be an Activity for this cast.
                            if (p.dialog != null && !((Activity) context).isFinishing()) {
                                p.dialog.show();
                            }
                        }
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                return;
            case 2: {
                DiscoverFragment fragment = (DiscoverFragment) obj;
                // The keyboard is hidden before navigating; a null row is ignored.
                CoroutineUtils.hideKeyboard(fragment.getActivity());
                ListItem item = (ListItem) fragment.listView.getItemAtPosition(position);
                if (item != null) {
                    MixerBoxApi2.open(fragment.getActivity(), item.toJson(), null, null, null);
                }
                return;
            }
            case 3: {
                PlaylistFragment fragment = (PlaylistFragment) obj;
                ListItem item = (ListItem) fragment.listView.getItemAtPosition(position);
                if (item != null) {
                    // LibraryItem rows go through the playlist rules below; every other row is
                    // recorded by openFromJson and opened from its JSON.
                    if (item instanceof LibraryItem) {
                        view.findViewById(R.id.btn_container);
                        MainPage activity = (MainPage) fragment.getActivity();
                        LibraryItem playlistItem = (LibraryItem) item;
                        String playlistId = playlistItem.playlistId;
                        boolean subscribed = activity.isSubscribed(playlistId);
                        // The rows of the user's own library (not a browsed list) are the user's: its own
                        // and its subscribed playlists open; on a browsed list a subscribed playlist
                        // falls through and the click does nothing.
                        boolean isOwner = !fragment.adapter.browseMode;
                        if (!subscribed || isOwner) {
                            boolean browseMode = fragment.adapter.browseMode;
                            JSONObject json = playlistItem.json;
                            if (browseMode) {
                                // Inside browse mode isOwner is always false, so this reduces to a
                                // playlistId of the literal string null. That shows the
                                // private-playlist toast instead of opening; duration 0 is
                                // Toast.LENGTH_SHORT.
                                if (playlistId.equals("null") && !isOwner) {
                                    Toast.makeText(fragment.getActivity(),
                                            fragment.getResources().getString(R.string.playlist_private_alert), 0).show();
                                } else {
                                    // Records the opening from the row's JSON, then opens the same
                                    // JSON.
                                    fragment.openFromJson(json);
                                    MixerBoxApi2.open(fragment.getActivity(), json, null, null, null);
                                }
                            } else {
                                try {
                                    // Non-browse rows dispatch on ref: the MP3 id opens the MP3
                                    // playlists page, -999 asks for login, the history id counts
                                    // its songs first, and the user's own or subscribed playlists
                                    // open their songs. A ref matching none of these does nothing,
                                    // and a missing ref makes getString throw into the catch
                                    // below.
                                    String ref = json.getString("ref");
                                    if (ref.equals("PLAYLISTMP3ID")) {
                                        fragment.trackPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_MP3.ordinal(), ref);
                                        ((MainPage) fragment.getActivity()).openMp3Page(lanmevia.mb32.fragments.MP3Fragment.Mp3Pages.MP3_PAGE_PLAYLISTS);
                                    } else {
                                        CoroutineUtils.hideKeyboard(fragment.getActivity());
                                        if (ref.equals("-999")) {
                                            fragment.trackPlaylistClick(
                                                    AppUtils.PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST_UNLOGIN.ordinal(), ref);
                                            MixerBoxUtils.showLoginDialog(3, fragment.getActivity());
                                        } else if (ref.equals("PLAYLISTHISTORYID")) {
                                            final MessageStore store = MessageStore.getInstance(fragment.getActivity());
                                            // The song count is queried on an io thread and the
                                            // cursor is closed there. The count is then delivered
                                            // on the main thread to InstallIdsCallback with the
                                            // fragment and ref, and errors are only printed.
                                            Single<Integer> source = Single.fromCallable(() -> {
                                                Cursor cursor = store.queryPlaylistSongs(ref);
                                                int count = cursor.getCount();
                                                cursor.close();
                                                return count;
                                            }).subscribeOn(Schedulers.io());
                                            Single<Integer> observed = source.observeOn(AndroidSchedulers.mainThread());
                                            InstallIdsCallback consumer = new InstallIdsCallback(5, fragment, ref);
                                            observed.subscribe(consumer, Throwable::printStackTrace);
                                        } else if (((MainPage) fragment.getActivity()).isMyPlaylist(ref)) {
                                            fragment.trackPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST.ordinal(), ref);
                                            // Selections in the list are cleared before the songs
                                            // page opens.
                                            fragment.adapter.selectedItems.clear();
                                            SongFragment songFragment = ((MainPage) fragment.getActivity())
                                                    .openPlaylistSongs(ref, true, ListeningSource.BrowsingPage.BROWSING_PAGE_MY_PLAYLIST, false);
                                            // The playlist is attached after openPlaylistSongs
                                            // returns the fragment and before its songs are loaded
                                            // below.
                                            songFragment.playlist = ((MainPage) fragment.getActivity()).getPlaylist(ref);
                                            ((MainPage) fragment.getActivity()).viewModel.songs.clear(); // the list opened before is not kept
                                            // signed in the row is the account's playlist: when the device keeps none of its songs (filled
                                            // elsewhere, or made from a device playlist by the login sync, that one keeping this id as its
                                            // MB_ID) they are the server's, as playPlaylistFrom plays them; else the device's
                                            if (((MainPage) fragment.getActivity()).session.isLoggedIn && !MessageStore.getInstance(fragment.getActivity()).hasSongs(ref)) {
                                                songFragment.fetchPlaylistSongs(ref, -1, -1, false);
                                            } else {
                                                MixerBoxUtils.loadPlaylistSongs(fragment.getActivity(), ref, false, songFragment, 0);
                                            }
                                        } else if (((MainPage) fragment.getActivity()).isSubscribed(ref)) {
                                            fragment.trackPlaylistClick(AppUtils.PlaylistType.PLAYLIST_TYPE_MY_SUBS.ordinal(), ref);
                                            fragment.adapter.selectedItems.clear();
                                            SongFragment songFragment = ((MainPage) fragment.getActivity())
                                                    .openPlaylistSongs(ref, false, ListeningSource.BrowsingPage.BROWSING_PAGE_MY_SUBSCRIPTION, false);
                                            // Here the playlist comes from the subscribed list
                                            // rather than the user's own.
                                            songFragment.playlist = ((MainPage) fragment.getActivity()).getSubscribedPlaylist(ref);
                                            ((MainPage) fragment.getActivity()).viewModel.songs.clear(); // the list opened before is not kept
                                            songFragment.fetchPlaylistSongs(ref, -1, -1, false); // another's playlist: its songs are the server's
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    } else {
                        fragment.openFromJson(item.toJson());
                        MixerBoxApi2.open(fragment.getActivity(), item.toJson(), null, null, null);
                    }
                }
                return;
            }
            default: {
                EpisodeFragment fragment = (EpisodeFragment) obj;
                Object item = fragment.listView.getItemAtPosition(position);
                // Header rows and non-ListItem rows are ignored.
                if (item instanceof ListItem && !(item instanceof EpisodeListHeaderItem)) {
                    ListItem listItem = (ListItem) item;
                    if (listItem instanceof MoreEpisodesItem) {
                        FragmentActivity activity = fragment.getActivity();
                        if (activity instanceof MainPage) {
                            MainPage page = (MainPage) activity;
                            ArrayList<ListItem> items = fragment.items;
                            // Removes the last row, so the more-episodes row must be last in
                            // items. It then shows the loading view (0 is View.VISIBLE) and
                            // requests nextPageUrl, handing ShowEpisodesCallback the fragment and
                            // the page.
                            items.remove(items.size() - 1);
                            fragment.adapter.setItems(fragment.items);
                            fragment.loadingView.setVisibility(0);
                            MixerBoxApi.get(fragment.nextPageUrl, new ShowEpisodesCallback(fragment, page, page));
                        }
                    } else if (listItem instanceof PodcastEpisode) {
                        PodcastEpisode episode = (PodcastEpisode) listItem;
                        String episodeId = episode.getEpisodeId();
                        ArrayList songs = new ArrayList<>();
                        int selectedIndex = 0;
                        // The queue holds every episode in list order, and selectedIndex is the
                        // clicked one's place in that queue, not its list position. For rows
                        // header, A, B, more, clicking B gives queue A, B and index 1. Matching is
                        // by episode id, so with repeated ids the last match wins, and 0 is kept
                        // if none matches.
                        for (int i = 0; i < fragment.items.size(); i++) {
                            ListItem other = fragment.items.get(i);
                            if (other instanceof PodcastEpisode) {
                                PodcastEpisode otherEpisode = (PodcastEpisode) other;
                                songs.add(otherEpisode.toSongItem());
                                if (otherEpisode.getEpisodeId().equals(episodeId)) {
                                    selectedIndex = songs.size() - 1;
                                }
                            }
                        }
                        // The queue is posted only under MainPage, while playEpisode below runs in
                        // every case.
                        if (fragment.getActivity() instanceof MainPage) {
                            EventBus.getDefault().post(new LocalPlayEvent(selectedIndex, 0, songs, null, false));
                        }
                        MixerBoxUtils.playEpisode(fragment.getActivity(), episode);
                    } else {
                        // Any other row kind is opened from its JSON.
                        MixerBoxApi2.open(fragment.getActivity(), listItem.toJson(), null, null, null);
                    }
                }
                return;
            }
        }
    }
}
