/*
 * Keeps page state alive across fragment changes: the current tab, playback flags, known ids, list
 * items and selections, a stack of open fragments, and observable holders for fetched data and
 * messages. Playback and ownership checks read the id lists. A song's source picks which list must
 * hold its tag, and a playlist counts as the user's when it matches a stored, liked or listed id.
 * The top of the fragment stack names the current page, and lock changes are sent to the server.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Stack;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.model.MBPodcast;
import lanmevia.mb32.model.MBPodcastInfo;
import lanmevia.mb32.model.RecommendArtistList;
import lanmevia.mb32.model.Song;
import lanmevia.mb32.model.Vector;
import lanmevia.mb32.utils.AppUtils;

public final class MyPageViewModel extends AndroidViewModel {
    public int tabIndex = 0;
    public int position = 0;
    public String currentPlaylistId = "";
    public String likedPlaylistId = "";
    /**
     * Tags of podcast and YouTube songs that isSongPlayable accepts; a song of either source is
     * playable only when its tag appears in the matching list.
     */
    public final ArrayList<String> podcastIds = new ArrayList<>();
    public ArrayList<String> youtubeIds = new ArrayList<>();
    public ArrayList<String> playlistIds = new ArrayList<>();
    public ArrayList<SongItem> songs = new ArrayList<>();
    public ArrayList<ListItem> items = new ArrayList<>();
    public final ArrayList<ListItem> cachedItems = new ArrayList<>();
    public ArrayList<ListItem> selectedItems = new ArrayList<>();
    public final Stack<Fragment> fragmentStack = new Stack<>();
    public ArrayList<ListItem> pendingItems = new ArrayList<>();
    public boolean isSearching = false;
    public boolean isAutoPlay = true;
    public boolean isShuffle = true;
    public boolean isRepeat = true;
    public Tab currentTab = Tab.HOME;
    public final ArrayList<String> excludedIds = new ArrayList<>();
    public int currentPage = 0;
    public boolean isRefreshing = false;
    public final MutableLiveData<Vector> vectorData = new MutableLiveData<>();
    public final MutableLiveData<RecommendArtistList> recommendArtistsData = new MutableLiveData<>();
    public final MutableLiveData<MBPodcast> podcastData = new MutableLiveData<>();
    public final MutableLiveData<Song> songData = new MutableLiveData<>();
    public final MutableLiveData<MBPodcastInfo> podcastInfoData = new MutableLiveData<>();
    public final MutableLiveData<String> messageData = new MutableLiveData<>();

    public MyPageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Compares song.source with MusicSource ordinals, so reordering that enum changes the result.
     * MP3 always passes and an unlisted source fails; for example, a YouTube song tagged x is
     * playable only if youtubeIds holds x. The song must not be null.
     */
    public boolean isSongPlayable(SongItem song) {
        if (song.source == AppUtils.MusicSource.MUSIC_SOURCE_MP3.ordinal()) {
            return true;
        }
        if (song.source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
            return this.podcastIds.contains(song.tag);
        }
        if (song.source == AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal()) {
            return this.youtubeIds.contains(song.tag);
        }
        return false;
    }

    /**
     * Checks in order: null fails, then the stored own-playlist id (first day only), the liked id,
     * the fixed liked-music id, and finally playlistIds; the first match returns true.
     */
    public boolean isMyOrLikedPlaylist(String playlistId) {
        if (playlistId == null) {
            return false;
        }
        // The cast requires the application context to be MyApplication; outside the first day the
        // stored preference is not consulted.
        if (((MyApplication) getApplication().getApplicationContext()).isFirstDay) {
            String myPlaylistId = PreferenceCache.getString(this.getApplication(), "myplaylistid", "");
            if (!myPlaylistId.equals("") && playlistId.equals(myPlaylistId)) {
                return true;
            }
        }
        if (playlistId.equals(this.likedPlaylistId)) {
            return true;
        }
        if (playlistId.equals("PLAYLISTLIKEDMUSICID")) {
            return true;
        }
        if (this.playlistIds == null || this.playlistIds.isEmpty()) {
            return false;
        }
        for (String playlists : this.playlistIds) {
            if (!playlists.equals(playlistId)) continue;
            return true;
        }
        return false;
    }

    /**
     * items is public and can be set to null; this getter replaces null with a new empty list, so
     * callers always get a list back.
     */
    public ArrayList<ListItem> getItems() {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        return this.items;
    }

    public String getCurrentFragmentName() {
        if (getCurrentFragment() != null) {
            return getCurrentFragment().getClass().getName();
        }
        return "";
    }

    /**
     * Returns null when no fragment has been pushed; getCurrentFragmentName then yields an empty
     * name.
     */
    public Fragment getCurrentFragment() {
        if (this.fragmentStack != null && !this.fragmentStack.isEmpty()) {
            return this.fragmentStack.lastElement();
        }
        return null;
    }

    public ArrayList<SongItem> getSongs() {
        return this.songs;
    }

    public boolean isSearching() {
        return this.isSearching;
    }

    /**
     * Copies the list, so later edits to the caller's list do not reach this model; a null
     * argument throws NullPointerException.
     */
    public void setSongs(ArrayList<SongItem> songs) {
        this.songs = new ArrayList<>(songs);
    }

    // Members the callers name under other names (written for the build): the page key is the
    // current fragment's name, own playlists are the user's and liked ones, and the song list
    // update is setSongs.
    public boolean allowModifyLock = false;
    public boolean isRemote = false;
    public boolean initialScrollDone = false;
    public String systemPlaylistId = "";
    public String currentItemId = "";
    public int homeRequestCount = 0;
    public int sponsorRequestCount = 0;
    public final ArrayList<Integer> headerPositions = new ArrayList<>();
    /** Pull-to-refresh of a playlist's songs is allowed (SongRefreshListener stops it when false). */
    public boolean refreshEnabled = true;

    public String getPageKey() {
        return getCurrentFragmentName();
    }

    public String getOwnerTag() {
        return getCurrentFragmentName();
    }

    public String getSourceName() {
        return getCurrentFragmentName();
    }

    /** Only the user's own playlists can be renamed, sorted, deleted or locked. */
    public boolean canEdit(String playlistId) {
        // Stricter than isMyOrLikedPlaylist: a liked playlist stays uneditable even if its id is
        // also in playlistIds, and the first-day stored id is not accepted.
        return playlistId != null && !playlistId.equals("PLAYLISTLIKEDMUSICID") && !playlistId.equals(this.likedPlaylistId)
                && this.playlistIds != null && this.playlistIds.contains(playlistId);
    }

    /**
     * Locks or unlocks one of the user's playlists: the lock is asked of the server
     * (mChangePlaylist action lock/unlock) and reported to done with the result.
     */
    public void updateLockState(boolean lock, String playlistId, RequestCallbackBase done) {
        // Uri.encode escapes the id, so characters such as & or spaces cannot break the query
        // string.
        String url = MixerBoxApi.buildUrl("mChangePlaylist", null) + "&action=" + (lock ? "lock" : "unlock")
                + "&id=" + android.net.Uri.encode(playlistId);
        // A null callback is replaced by a plain RequestCallbackBase for the application, so the
        // request always has a handler.
        MixerBoxApi.get(url, done != null ? done : new RequestCallbackBase(getApplication()));
    }

    public boolean isOwnPlaylist(String playlistId) {
        return isMyOrLikedPlaylist(playlistId);
    }

    public void updateSongs(ArrayList<SongItem> songs) {
        setSongs(songs);
    }

    public enum Tab {
        NONE, HOME, LIBRARY
    }
}
