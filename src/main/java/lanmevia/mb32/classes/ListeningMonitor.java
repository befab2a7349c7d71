/*
 * Holds per-song listening counts in a string-keyed map, plus the entry from which listening
 * began. collectTopSongs walks those counts and appends every song played at least twice to the
 * caller's list. It also returns a short newline-separated preview of their names.
 * getListeningEntryName turns the current entry into a fixed text label.
 */
package lanmevia.mb32.classes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ListeningMonitor {
    public enum ListeningEntry {
        LISTENING_ENTRY_UNDEFINED,
        LISTENING_ENTRY_MY_PLAYLIST,
        LISTENING_ENTRY_MY_SUBSCRIPTION,
        LISTENING_ENTRY_HISTORY,
        LISTENING_ENTRY_MP3,
        LISTENING_ENTRY_ARTIST_RADIO,
        LISTENING_ENTRY_ARTIST_ALBUM,
        LISTENING_ENTRY_ARTIST_PLAYLIST,
        LISTENING_ENTRY_ARTIST_MUSIC,
        LISTENING_ENTRY_SEARCH_ALBUM,
        LISTENING_ENTRY_SEARCH_PLAYLIST,
        LISTENING_ENTRY_SEARCH_MUSIC,
        LISTENING_ENTRY_SEARCH_MIX,
        LISTENING_ENTRY_FOR_YOU_MUSIC,
        LISTENING_ENTRY_FOR_YOU_PLAYLIST,
        LISTENING_ENTRY_GENRE_RADIO,
        LISTENING_ENTRY_GENRE_PLAYLIST,
        LISTENING_ENTRY_DISCOVER_PLAYLIST,
        LISTENING_ENTRY_PUSH,
        LISTENING_ENTRY_URL,
        LISTENING_ENTRY_CONTINUE_PLAY,
        LISTENING_ENTRY_WIDGET,
        LISTENING_ENTRY_OTHERS
    }

    public enum BrowsingPage {
        BROWSING_PAGE_UNDEFINED,
        BROWSING_PAGE_PLAYLISTS,
        BROWSING_PAGE_FOR_YOU,
        BROWSING_PAGE_DISCOVER,
        BROWSING_PAGE_TV,
        BROWSING_PAGE_MORE,
        BROWSING_PAGE_MY_PLAYLIST,
        BROWSING_PAGE_MY_SUBSCRIPTION,
        BROWSING_PAGE_HISTORY,
        BROWSING_PAGE_MP3,
        BROWSING_PAGE_RECOMMENDED,
        BROWSING_PAGE_SONG_GENERAL,
        BROWSING_PAGE_SONG_MIX,
        BROWSING_PAGE_SONG_DIRECT,
        BROWSING_PAGE_VECTOR,
        BROWSING_PAGE_ARTIST,
        BROWSING_PAGE_GENRE,
        BROWSING_PAGE_SEARCH,
        BROWSING_PAGE_PAGE,
        BROWSING_PAGE_PUSH,
        BROWSING_PAGE_URL,
        BROWSING_PAGE_OTHERS
    }

    public enum WindowPlayType {
        WINDOW_PLAY_TYPE_UNDEFINED,
        WINDOW_PLAY_TYPE_SINGLE_MUSIC,
        WINDOW_PLAY_TYPE_PLAYLIST,
        WINDOW_PLAY_TYPE_ALBUM,
        WINDOW_PLAY_TYPE_RADIO
    }

    /**
     * Pairs a song with its count. As a non-static inner class, it can only be created through an
     * existing ListeningMonitor instance, for example monitor.new CountedSong(song, 1).
     */
    public final class CountedSong {
        public SongItem song;
        public int count;

        public CountedSong(SongItem song, int count) {
            this.song = song;
            this.count = count;
        }
    }

    /**
     * Public and mutable, so callers fill and update it directly. Each value needs a non-null
     * song, because collectTopSongs reads its name.
     */
    public HashMap<String, CountedSong> entries = new HashMap<>();

    /**
     * Starts as UNDEFINED, which getListeningEntryName reports as Others.
     */
    public ListeningEntry listeningEntry = ListeningEntry.LISTENING_ENTRY_UNDEFINED;


    /**
     * mSongs is both the output and the counter for the preview cutoff, so if it already holds
     * songs the five-item limit is reached sooner. Iteration follows HashMap order, so which songs
     * are named in the preview is not fixed.
     */
    public final String collectTopSongs(ArrayList<SongItem> mSongs) {
        String names = "";
        // Loops over a shallow clone, so the loop works on a snapshot of the map's entries as they
        // were at the call.
        for (Map.Entry<String, CountedSong> entry : ((HashMap<String, CountedSong>) entries.clone()).entrySet()) {
            CountedSong cs = entry.getValue();
            // Only songs counted two or more times qualify; a count of 0 or 1 is skipped.
            if (cs.count >= 2) {
                String name = cs.song.name;

                mSongs.add(cs.song);

                final int COLLECT_TOP_SONG_NUM = 5;
                // Trace from an empty list with six qualifying songs: sizes 1 to 4 each add a name
                // line, size 5 adds a single ... line, and size 6 adds nothing. All six songs
                // still end up in mSongs.
                if (mSongs.size() < COLLECT_TOP_SONG_NUM) {
                    names += name + "\n";
                } else if (mSongs.size() == COLLECT_TOP_SONG_NUM) {
                    names += "...\n";
                }
            }
        }
        return names;
    }

    public final String getListeningEntryName() {
        String str = "";
        // Each constant maps to one label. UNDEFINED, OTHERS and the default branch all give
        // Others, and a null listeningEntry makes the switch throw NullPointerException.
        switch (listeningEntry) {
            case LISTENING_ENTRY_UNDEFINED:
                str = "Others";
                break;
            case LISTENING_ENTRY_MY_PLAYLIST:
                str = "MyPlaylist";
                break;
            case LISTENING_ENTRY_MY_SUBSCRIPTION:
                str = "MySubscriptions";
                break;
            case LISTENING_ENTRY_HISTORY:
                str = "History";
                break;
            case LISTENING_ENTRY_MP3:
                str = "MP3";
                break;
            case LISTENING_ENTRY_ARTIST_RADIO:
                str = "ArtistRadio";
                break;
            case LISTENING_ENTRY_ARTIST_ALBUM:
                str = "ArtistAlbum";
                break;
            case LISTENING_ENTRY_ARTIST_PLAYLIST:
                str = "ArtistPlaylist";
                break;
            case LISTENING_ENTRY_ARTIST_MUSIC:
                str = "ArtistMusic";
                break;
            case LISTENING_ENTRY_SEARCH_MUSIC:
                str = "SearchMusic";
                break;
            case LISTENING_ENTRY_SEARCH_ALBUM:
                str = "SearchAlbum";
                break;
            case LISTENING_ENTRY_SEARCH_PLAYLIST:
                str = "SearchPlaylist";
                break;
            case LISTENING_ENTRY_SEARCH_MIX:
                str = "SearchMix";
                break;
            case LISTENING_ENTRY_FOR_YOU_MUSIC:
                str = "ForYouMusic";
                break;
            case LISTENING_ENTRY_FOR_YOU_PLAYLIST:
                str = "ForYouPlaylist";
                break;
            case LISTENING_ENTRY_GENRE_RADIO:
                str = "GenreRadio";
                break;
            case LISTENING_ENTRY_GENRE_PLAYLIST:
                str = "GenrePlaylist";
                break;
            case LISTENING_ENTRY_DISCOVER_PLAYLIST:
                str = "DiscoverPlaylist";
                break;
            case LISTENING_ENTRY_URL:
                str = "Url";
                break;
            case LISTENING_ENTRY_PUSH:
                str = "Push";
                break;
            case LISTENING_ENTRY_CONTINUE_PLAY:
                str = "ContinuePlay";
                break;
            case LISTENING_ENTRY_WIDGET:
                str = "Widget";
                break;
            case LISTENING_ENTRY_OTHERS:
                str = "Others";
                break;
            default:
                str = "Others";
                break;
        }
        return str;
    }
}
