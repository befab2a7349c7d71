/*
 * Records where a play was started: the browsing page, plus a listening entry derived from it.
 * resolveListeningEntry takes a window play type, a page and a sub-page, stores the page, and maps
 * the combination to an EntrySource, with one case recursing into another page's rules. playCounts
 * holds per-key tallies as PlayCount pairs of a song and a count.
 */
package unnamed;

import java.util.HashMap;

import lanmevia.mb32.classes.SongItem;

public final class ListeningSource {

    /**
     * Pages a play can start from; resolveListeningEntry takes these as both its main page and its
     * sub-page.
     */
    public enum BrowsingPage {
        BROWSING_PAGE_UNDEFINED,
        BROWSING_PAGE_PLAYLISTS,
        BROWSING_PAGE_FOR_YOU,
        BROWSING_PAGE_DISCOVER,
        BROWSING_PAGE_TV,
        BROWSING_PAGE_MORE,
        BROWSING_PAGE_SOCIAL_FEED,
        BROWSING_PAGE_RECOMMEND,
        BROWSING_PAGE_MY_PLAYLIST,
        BROWSING_PAGE_MY_SUBSCRIPTION,
        BROWSING_PAGE_HISTORY,
        BROWSING_PAGE_MP3,
        BROWSING_PAGE_LEADERBOARD,
        BROWSING_PAGE_EDITINFO,
        BROWSING_PAGE_COMMENTS,
        BROWSING_PAGE_RECOMMENDED,
        BROWSING_PAGE_SONG_GENERAL,
        BROWSING_PAGE_SONG_MIX,
        BROWSING_PAGE_EXPORT,
        BROWSING_PAGE_IMPORT,
        BROWSING_PAGE_SONG_DIRECT,
        BROWSING_PAGE_VECTOR,
        BROWSING_PAGE_ARTIST,
        BROWSING_PAGE_GENRE,
        BROWSING_PAGE_SEARCH,
        BROWSING_PAGE_SEARCH_PODCAST,
        BROWSING_PAGE_PAGE,
        BROWSING_PAGE_PLAYLIST_HISTORY,
        BROWSING_PAGE_RADIO_STATION,
        BROWSING_PAGE_EPISODE,
        BROWSING_PAGE_PUSH,
        BROWSING_PAGE_URL,
        BROWSING_PAGE_OTHERS,
        BROWSING_PAGE_AD,
        BROWSING_PAGE_ADDSONGPAGE,
        BROWSING_PAGE_SEARCHONBOARDING,
        BROWSING_PAGE_DJPAGE,
        BROWSING_PAGE_FIND_MISSING_SONGS,
        BROWSING_PAGE_PODCASTS,
        BROWSING_PAGE_LIKED_PLAYLIST,
        BROWSING_PAGE_LIKED_ARTIST
    }

    /**
     * Values that resolveListeningEntry can assign; it never produces CONTINUE_PLAY, WIDGET or
     * SOCIAL_FEED.
     */
    public enum EntrySource {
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
        LISTENING_ENTRY_RADIO_STATION,
        LISTENING_ENTRY_OTHERS,
        LISTENING_ENTRY_SEARCHONBOARDING,
        LISTENING_ENTRY_ADDSONGPAGE,
        LISTENING_ENTRY_SOCIAL_FEED,
        LISTENING_ENTRY_PODCAST,
        LISTENING_ENTRY_SEARCH_PODCAST
    }

    /**
     * Only consulted for the artist, genre, song-general and song-mix pages, and for
     * my-subscription when it recurses into song-general; every other page maps the same way for
     * all play types.
     */
    public enum WindowPlayType {
        WINDOW_PLAY_TYPE_UNDEFINED,
        WINDOW_PLAY_TYPE_SINGLE_MUSIC,
        WINDOW_PLAY_TYPE_PLAYLIST,
        WINDOW_PLAY_TYPE_ALBUM,
        WINDOW_PLAY_TYPE_RADIO
    }

    /**
     * Defaults until the first resolveListeningEntry call: no entry, and page OTHERS.
     */
    public EntrySource listeningEntry = EntrySource.LISTENING_ENTRY_UNDEFINED;
    public BrowsingPage browsingPage = BrowsingPage.BROWSING_PAGE_OTHERS;

    public boolean isFlagged;
    public boolean isActive;

    /**
     * Stores the page, then checks the pages in order; the first page that matches decides the
     * entry, and a null page falls through every check and ends UNDEFINED.
     */
    public final void resolveListeningEntry(WindowPlayType windowPlayType, BrowsingPage browsingPage, BrowsingPage subPage) {
        this.browsingPage = browsingPage;
        // The reset comes first so that any unmatched combination ends as UNDEFINED instead of
        // keeping the previous call's entry.
        listeningEntry = EntrySource.LISTENING_ENTRY_UNDEFINED;

        if (browsingPage == BrowsingPage.BROWSING_PAGE_MY_PLAYLIST) {
            listeningEntry = EntrySource.LISTENING_ENTRY_MY_PLAYLIST;
        } else if (browsingPage == BrowsingPage.BROWSING_PAGE_MY_SUBSCRIPTION) {
            if (subPage == BrowsingPage.BROWSING_PAGE_PLAYLISTS) {
                listeningEntry = EntrySource.LISTENING_ENTRY_MY_SUBSCRIPTION;
            } else {
                // A subscription on any sub-page other than playlists is rerun as SONG_GENERAL
                // with the same play type and sub-page, which also overwrites browsingPage.
                // Example: (PLAYLIST, MY_SUBSCRIPTION, ARTIST) becomes (PLAYLIST, SONG_GENERAL,
                // ARTIST) and yields ARTIST_PLAYLIST, with browsingPage left as SONG_GENERAL.
                // SONG_GENERAL never recurses, so this happens at most once.
                resolveListeningEntry(windowPlayType, BrowsingPage.BROWSING_PAGE_SONG_GENERAL, subPage);
            }
        } else if (browsingPage == BrowsingPage.BROWSING_PAGE_HISTORY) {
            listeningEntry = EntrySource.LISTENING_ENTRY_HISTORY;
        } else if (browsingPage == BrowsingPage.BROWSING_PAGE_MP3) {
            listeningEntry = EntrySource.LISTENING_ENTRY_MP3;
        } else if (browsingPage == BrowsingPage.BROWSING_PAGE_ARTIST) {
            // On the artist page only radio and single-music plays get an entry; album and
            // playlist plays from an artist stay UNDEFINED here and are resolved through
            // SONG_GENERAL or SONG_MIX with sub-page ARTIST.
            if (windowPlayType == WindowPlayType.WINDOW_PLAY_TYPE_RADIO) {
                listeningEntry = EntrySource.LISTENING_ENTRY_ARTIST_RADIO;
            } else if (windowPlayType == WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC) {
                listeningEntry = EntrySource.LISTENING_ENTRY_ARTIST_MUSIC;
            }
        } else if (browsingPage == BrowsingPage.BROWSING_PAGE_SEARCH) {
            listeningEntry = EntrySource.LISTENING_ENTRY_SEARCH_MUSIC;
        } else if (browsingPage == BrowsingPage.BROWSING_PAGE_FOR_YOU) {
            listeningEntry = EntrySource.LISTENING_ENTRY_FOR_YOU_MUSIC;
        } else if (browsingPage == BrowsingPage.BROWSING_PAGE_GENRE) {
            if (windowPlayType == WindowPlayType.WINDOW_PLAY_TYPE_RADIO) {
                listeningEntry = EntrySource.LISTENING_ENTRY_GENRE_RADIO;
            }
        } else if (browsingPage != BrowsingPage.BROWSING_PAGE_DISCOVER) {
            if (browsingPage == BrowsingPage.BROWSING_PAGE_PUSH) {
                listeningEntry = EntrySource.LISTENING_ENTRY_PUSH;
            } else if (browsingPage == BrowsingPage.BROWSING_PAGE_URL) {
                listeningEntry = EntrySource.LISTENING_ENTRY_URL;
            } else if (browsingPage == BrowsingPage.BROWSING_PAGE_RECOMMENDED) {
                // The recommended page ignores the play type and follows the sub-page; any
                // sub-page other than search, artist or for-you gives UNDEFINED.
                if (subPage == BrowsingPage.BROWSING_PAGE_SEARCH) {
                    listeningEntry = EntrySource.LISTENING_ENTRY_SEARCH_MUSIC;
                } else if (subPage == BrowsingPage.BROWSING_PAGE_ARTIST) {
                    listeningEntry = EntrySource.LISTENING_ENTRY_ARTIST_MUSIC;
                } else if (subPage == BrowsingPage.BROWSING_PAGE_FOR_YOU) {
                    listeningEntry = EntrySource.LISTENING_ENTRY_FOR_YOU_MUSIC;
                }
            } else if (browsingPage == BrowsingPage.BROWSING_PAGE_SONG_GENERAL || browsingPage == BrowsingPage.BROWSING_PAGE_SONG_MIX) {
                // Here the sub-page picks the entry, and only the artist and search sub-pages also
                // look at the play type. (PLAYLIST, SONG_MIX, SEARCH) gives SEARCH_MIX, (PLAYLIST,
                // SONG_GENERAL, SEARCH) gives SEARCH_PLAYLIST, (ALBUM, either page, SEARCH) gives
                // SEARCH_ALBUM, and (RADIO, SONG_GENERAL, ARTIST) gives UNDEFINED.
                if (subPage == BrowsingPage.BROWSING_PAGE_ARTIST) {
                    if (windowPlayType == WindowPlayType.WINDOW_PLAY_TYPE_ALBUM) {
                        listeningEntry = EntrySource.LISTENING_ENTRY_ARTIST_ALBUM;
                    } else if (windowPlayType == WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST) {
                        listeningEntry = EntrySource.LISTENING_ENTRY_ARTIST_PLAYLIST;
                    }
                } else if (subPage == BrowsingPage.BROWSING_PAGE_SEARCH) {
                    if (windowPlayType == WindowPlayType.WINDOW_PLAY_TYPE_ALBUM) {
                        listeningEntry = EntrySource.LISTENING_ENTRY_SEARCH_ALBUM;
                    } else if (windowPlayType == WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST) {
                        if (browsingPage == BrowsingPage.BROWSING_PAGE_SONG_GENERAL) {
                            listeningEntry = EntrySource.LISTENING_ENTRY_SEARCH_PLAYLIST;
                        } else if (browsingPage == BrowsingPage.BROWSING_PAGE_SONG_MIX) {
                            listeningEntry = EntrySource.LISTENING_ENTRY_SEARCH_MIX;
                        }
                    }
                } else if (subPage == BrowsingPage.BROWSING_PAGE_FOR_YOU) {
                    listeningEntry = EntrySource.LISTENING_ENTRY_FOR_YOU_PLAYLIST;
                } else if (subPage == BrowsingPage.BROWSING_PAGE_GENRE) {
                    listeningEntry = EntrySource.LISTENING_ENTRY_GENRE_PLAYLIST;
                } else if (subPage == BrowsingPage.BROWSING_PAGE_DISCOVER) {
                    listeningEntry = EntrySource.LISTENING_ENTRY_DISCOVER_PLAYLIST;
                }
            } else if (browsingPage == BrowsingPage.BROWSING_PAGE_SONG_DIRECT) {
                listeningEntry = EntrySource.LISTENING_ENTRY_OTHERS;
            } else if (browsingPage == BrowsingPage.BROWSING_PAGE_PAGE) {
                // The generic PAGE page counts as a radio-station entry, the same as the
                // RADIO_STATION page below.
                listeningEntry = EntrySource.LISTENING_ENTRY_RADIO_STATION;
            } else if (browsingPage == BrowsingPage.BROWSING_PAGE_SEARCHONBOARDING) {
                listeningEntry = EntrySource.LISTENING_ENTRY_SEARCHONBOARDING;
            } else if (browsingPage == BrowsingPage.BROWSING_PAGE_ADDSONGPAGE) {
                listeningEntry = EntrySource.LISTENING_ENTRY_ADDSONGPAGE;
            } else if (browsingPage == BrowsingPage.BROWSING_PAGE_SEARCH_PODCAST) {
                listeningEntry = EntrySource.LISTENING_ENTRY_SEARCH_PODCAST;
            } else if (browsingPage == BrowsingPage.BROWSING_PAGE_PODCASTS) {
                listeningEntry = EntrySource.LISTENING_ENTRY_PODCAST;
            } else if (browsingPage == BrowsingPage.BROWSING_PAGE_RADIO_STATION) {
                listeningEntry = EntrySource.LISTENING_ENTRY_RADIO_STATION;
            }
        }
    }

    /**
     * Keyed by a string; the map reference is final but its entries can be added, replaced or
     * removed.
     */
    public final HashMap<String, PlayCount> playCounts = new HashMap<>();

    /** How many times a song (by its YouTube id) was played in the window player. */
    public static final class PlayCount {
        /**
         * Both fields are final, so changing a tally takes a new PlayCount.
         */
        public final SongItem song;
        public final int count;

        public PlayCount(SongItem song, int count) {
            this.song = song;
            this.count = count;
        }
    }
}
