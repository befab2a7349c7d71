/*
 * Builds recently-played carousel rows as CarouselItemView objects from two sources: a JSON array
 * of playlist strings cached under the key lastplayednplaylist, and the recently played episodes
 * from MainPage's podcast manager, capped at 25. Each builder packs a title, an items array and
 * one continue-play flag into a JSON object for CarouselItemView, and returns null if any step
 * throws. The mixed builder and updateRecentlyPlayedCarousel share one interleaving of playlists
 * and episodes. The update method finds or inserts the mixed carousel in a list, then replaces its
 * itemData.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecentlyPlayedCarousels {
    public static RecentlyPlayedCarousels instance = null;
    public SongItem currentSong = null;
    public String currentTitle = null;
    public String currentArtist = null;

    /**
     * Walks the cached array from its last entry to its first, so the last stored playlist is
     * shown first. Each entry is a JSON string parsed into a PlaylistItem, given auto-play and an
     * empty subText. A missing array yields a carousel with no items, not null.
     */
    public static CarouselItemView buildPlaylistsCarousel(Context context) {
        try {
            JSONArray lastPlayedNPlaylist = PreferenceCache.getJsonArray(context, "lastplayednplaylist");
            JSONArray items = new JSONArray();
            if (lastPlayedNPlaylist != null) {
                for (int j = lastPlayedNPlaylist.length() - 1; j >= 0; j--) {
                    JSONObject o = new JSONObject(lastPlayedNPlaylist.getString(j));
                    PlaylistItem p = new PlaylistItem(o);
                    p.enableAutoPlay();
                    JSONObject x = p.toPlaylistJson();
                    x.put("subText", "");
                    items.put(x);
                }
            }
            JSONObject itemData = new JSONObject();
            itemData.put("title", context.getResources().getString(R.string.recently_played_playlists));
            itemData.put("items", items);
            itemData.put("continuePlay", true);
            itemData.put("type", "carousel");
            itemData.put("titleIconDrawable", 2131232283);
            return new CarouselItemView(itemData, context);
        } catch (Exception ex) {
        }
        // Reached only when building throws, for example when a stored entry is not valid JSON;
        // nothing is logged.
        return null;
    }

    /**
     * Needs a MainPage context; any other context, or a null episode list, gives null. Episode
     * objects are passed on unchanged apart from the trim to 25.
     */
    public static CarouselItemView buildPodcastsCarousel(Context context) {
        try {
            JSONArray historyStations = context instanceof MainPage ? ((MainPage) context).getPodcastManager().getRecentlyPlayedEpisodes() : null;
            if (historyStations == null) return null;
            // With more than 25 episodes only the first 25 are kept.
            if (historyStations.length() > 25) historyStations = firstItems(historyStations, 25);
            JSONObject itemData = new JSONObject();
            itemData.put("title", context.getResources().getString(R.string.recently_played_podcasts));
            itemData.put("items", historyStations);
            itemData.put("continuePlayEpisodes", true);
            itemData.put("type", "carousel");
            itemData.put("titleIconDrawable", 2131232283);
            return new CarouselItemView(itemData, context);
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * An empty cached array yields an empty carousel without even the history header. A null array
     * throws inside the try and gives null.
     */
    public static CarouselItemView buildMixedCarousel(Context context) {
        JSONObject itemData;
        try {
            JSONArray lastPlayedNPlaylist = PreferenceCache.getJsonArray(context, "lastplayednplaylist");
            if (lastPlayedNPlaylist.length() <= 0) {
                itemData = new JSONObject();
                itemData.put("title", context.getResources().getString(R.string.recently_played));
                itemData.put("items", new JSONArray());
                itemData.put("continuePlayMixedType", true);
                itemData.put("type", "carousel");
                itemData.put("titleIconDrawable", 2131232283);
                return new CarouselItemView(itemData, context);
            }
            JSONArray items = new JSONArray();
            JSONArray localOnlyPlaylist = new JSONArray();
            // The first item is a playlist-type entry with ref PLAYLISTHISTORYID, placed ahead of
            // all playlists and episodes.
            JSONObject historyHeader = new JSONObject();
            historyHeader.put("title", context.getResources().getString(R.string.recently_played_playlists));
            historyHeader.put("ref", "PLAYLISTHISTORYID");
            historyHeader.put("type", "playlist");
            items.put(historyHeader);

            // Copies the cached strings in reverse order, still unparsed; they are parsed only
            // when added below.
            for (int j = lastPlayedNPlaylist.length() - 1; j >= 0; j--) {
                localOnlyPlaylist.put(lastPlayedNPlaylist.getString(j));
            }
            int localCount = localOnlyPlaylist.length();

            // add DB history to items < 25
            JSONArray historyStations = ((MainPage) context).getPodcastManager().getRecentlyPlayedEpisodes();
            if (historyStations.length() > 25) historyStations = firstItems(historyStations, 25);
            // Guards against a null history.
            int dbCount = historyStations == null ? 0 : historyStations.length();

            // The surplus of the longer list goes first, then playlists and episodes alternate for
            // minCount pairs. Example: localCount 3, dbCount 5 gives minCount 3, so episodes 0 and
            // 1 come first, then playlist 0 and episode 2, playlist 1 and episode 3, playlist 2
            // and episode 4.
            int minCount = Math.min(localCount, dbCount);

            // minCount equals one of the two counts, so at most one of these surplus loops runs.
            if (dbCount > minCount) {
                for (int i = 0; i < dbCount - minCount; i++) {
                    items.put(historyStations.getJSONObject(i));
                }
            }
            if (localCount > minCount) {
                for (int i = 0; i < localCount - minCount; i++) {
                    JSONObject o = new JSONObject(localOnlyPlaylist.getString(i));
                    PlaylistItem p = new PlaylistItem(o);
                    p.enableAutoPlay();
                    JSONObject x = p.toPlaylistJson();
                    x.put("subText", "");

                    items.put(x);
                }
            }

            if (minCount > 0) {
                for (int i = 0; i < minCount; i++) {
                    // Pairs start just after the surplus. Example: localCount 4 and dbCount 2 add
                    // playlists 0 and 1 first, then pair playlist 2 with episode 0 and playlist 3
                    // with episode 1.
                    JSONObject o = new JSONObject(localOnlyPlaylist.getString(localCount - minCount + i));
                    PlaylistItem p = new PlaylistItem(o);
                    p.enableAutoPlay();
                    JSONObject x = p.toPlaylistJson();
                    x.put("subText", "");

                    items.put(x);

                    items.put(historyStations.getJSONObject(dbCount - minCount + i));
                }
            }

            int showingItems = items.length();

            itemData = new JSONObject();
            itemData.put("title", context.getResources().getString(R.string.recently_played));
            itemData.put("items", items);
            itemData.put("continuePlayMixedType", true);
            itemData.put("type", "carousel");
            itemData.put("titleIconDrawable", 2131232283);
            return new CarouselItemView(itemData, context);
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Lazily creates the shared instance on the first call and returns that same object
     * afterwards.
     */
    public static RecentlyPlayedCarousels getInstance() {
        if (instance == null) {
            instance = new RecentlyPlayedCarousels();
        }
        return instance;
    }

    /**
     * Copies up to count leading entries, so a shorter source is copied whole. Example: count 25
     * on 30 entries keeps indexes 0 to 24.
     */
    static JSONArray firstItems(JSONArray source, int count) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < count && i < source.length(); i++) {
            out.put(source.opt(i));
        }
        return out;
    }

    /**
     * Takes the first CarouselItem whose continuePlayMixedType is set. If there is none and the
     * cached array is not empty, it builds one with buildMixedCarousel and inserts it. It then
     * rebuilds the items with the same interleaving as buildMixedCarousel and assigns a new
     * itemData to that carousel. Any exception is only printed, so listItems keeps whatever
     * changes were made before it.
     */
    public static void updateRecentlyPlayedCarousel(FragmentActivity context, ArrayList<ListItem> listItems) {
        if (context == null) return;
        CarouselItem c = null;
        for (ListItem i : listItems) {
            if (i instanceof CarouselItem && ((CarouselItem) i).continuePlayMixedType) {
                c = (CarouselItem) i;
                break;
            }
        }
        try {
            JSONObject itemData;
            JSONArray lastPlayedNPlaylist = PreferenceCache.getJsonArray(context, "lastplayednplaylist");

            // With no mixed carousel in the list and an empty cached array, c stays null, so the
            // final itemData assignment throws and only a stack trace results.
            if (c == null && lastPlayedNPlaylist.length() > 0) {
                c = getInstance().buildMixedCarousel(context);

                // idx ends on the last ImageSliderItem. With none in the list, the new carousel is
                // built but never added.
                int idx = -1;
                for (int i = 0; i < listItems.size(); i++) {
                    ListItem s = listItems.get(i);
                    if (s instanceof ImageSliderItem) {
                        idx = i;
                    }
                }
                if (idx != -1) {
                    listItems.add(idx + 1, c);
                }
            }

            JSONArray items = new JSONArray();
            JSONArray localOnlyPlaylist = new JSONArray();

            JSONObject historyHeader = new JSONObject();
            historyHeader.put("title", context.getResources().getString(R.string.recently_played_playlists));
            historyHeader.put("ref", "PLAYLISTHISTORYID");
            historyHeader.put("type", "playlist");
            items.put(historyHeader);

            if (lastPlayedNPlaylist != null) {
                for (int j = lastPlayedNPlaylist.length() - 1; j >= 0; j--) {
                    localOnlyPlaylist.put(lastPlayedNPlaylist.getString(j));
                }
            }
            int localCount = localOnlyPlaylist.length();

            // A FragmentActivity that is not a MainPage throws ClassCastException here, which is
            // caught and printed.
            JSONArray historyStations = ((MainPage) context).getPodcastManager().getRecentlyPlayedEpisodes();
            if (historyStations.length() > 25) historyStations = firstItems(historyStations, 25);
            int dbCount = historyStations == null ? 0 : historyStations.length();

            int minCount = Math.min(localCount, dbCount);

            if (dbCount > minCount) {
                for (int i = 0; i < dbCount - minCount; i++) {
                    items.put(historyStations.getJSONObject(i));
                }
            }
            if (localCount > minCount) {
                for (int i = 0; i < localCount - minCount; i++) {
                    JSONObject o = new JSONObject(localOnlyPlaylist.getString(i));
                    PlaylistItem p = new PlaylistItem(o);
                    p.enableAutoPlay();
                    JSONObject x = p.toPlaylistJson();
                    x.put("subText", "");

                    items.put(x);
                }
            }

            if (minCount > 0) {
                for (int i = 0; i < minCount; i++) {
                    JSONObject o = new JSONObject(localOnlyPlaylist.getString(localCount - minCount + i));
                    PlaylistItem p = new PlaylistItem(o);
                    p.enableAutoPlay();
                    JSONObject x = p.toPlaylistJson();
                    x.put("subText", "");

                    items.put(x);

                    items.put(historyStations.getJSONObject(dbCount - minCount + i));
                }
            }

            int showingItems = items.length();

            // Unlike buildMixedCarousel, the title here is the playlists string and no
            // titleIconDrawable key is set.
            itemData = new JSONObject();
            itemData.put("title", context.getResources().getString(R.string.recently_played_playlists));
            itemData.put("items", items);
            itemData.put("continuePlayMixedType", true);
            itemData.put("type", "carousel");

            // Only the field's value is replaced; this method does nothing else with the carousel.
            c.itemData = itemData;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
