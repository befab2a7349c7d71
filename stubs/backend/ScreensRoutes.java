// Stand-in for the music API's endpoints that the music screens call (home page, artist/DJ and
// vector pages, search, radio, leaderboard, playlists, the coin state, song thumbnails): an in-memory catalog of
// songs, artists, genres and coin-shop themes, and the users' playlists, coins and bought themes,
// answered in the API's shape ({"<api name>": …}). Routes match
// the API name at the end of the path (MixerBoxApi puts "api/" before it).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ScreensRoutes {

    /** A song of the catalog. */
    public static final class Song {
        public final String id;
        public final String title;
        public final String artistId;
        public final int seconds;
        public final String genre;

        public Song(String id, String title, String artistId, int seconds, String genre) {
            this.id = id;
            this.title = title;
            this.artistId = artistId;
            this.seconds = seconds;
            this.genre = genre;
        }
    }

    /** A user playlist: its songs in their order, and the user who made it (only they may edit it). */
    public static final class Playlist {
        public final String id;
        public String name;
        public final List<String> songIds = new ArrayList<>();
        public int likes;
        public boolean locked;
        public final String ownerId;
        public final String ownerName;

        Playlist(String id, String name, String ownerId, String ownerName) {
            this.id = id;
            this.name = name;
            this.ownerId = ownerId;
            this.ownerName = ownerName;
        }

        /** Whether the user the app signs in as made it. */
        boolean mine() {
            return ownerId.equals(Screens2Routes.current.myUserId);
        }
    }

    /** Another user's playlist of the given songs (as that user made it); its id. */
    public static String addPlaylist(String ownerId, String ownerName, String name, String... songIds) {
        Playlist p = new Playlist("pl" + nextPlaylist.getAndIncrement(), name, ownerId, ownerName);
        p.songIds.addAll(java.util.Arrays.asList(songIds));
        playlists.put(p.id, p);
        return p.id;
    }

    public static final Map<String, Song> songs = new LinkedHashMap<>();
    public static final Map<String, String> artists = new LinkedHashMap<>();
    public static final Map<String, String> genres = new LinkedHashMap<>();
    public static final Map<String, Playlist> playlists = new LinkedHashMap<>();
    /** The comments on each playlist (by its id), newest first. */
    public static final Map<String, List<JSONObject>> playlistComments = new LinkedHashMap<>();
    private static final AtomicInteger nextPlaylist = new AtomicInteger(1);
    /** The ids of other users' playlists the user subscribes to. */
    public static final java.util.Set<String> subscribedPlaylists = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());
    /** The user's coins, the coin shop's themes (by id: cost, title, subText, info) and the ids of those the user bought. */
    public static int coins = 120;
    /** The user's liked songs (ids), as the like and unlike requests leave them. */
    public static final java.util.Set<String> likedSongs = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());
    public static final Map<String, JSONObject> themes = new LinkedHashMap<>();
    public static final java.util.Set<String> boughtThemes = new java.util.LinkedHashSet<>();
    /** Other users' referral codes (a friend's free-coin link), the coins each gives once, and those redeemed. */
    public static final Map<String, Integer> friendCodes = new LinkedHashMap<>(Map.of("AN4X2P", 30));
    public static final java.util.Set<String> redeemedCodes = new java.util.LinkedHashSet<>();

    static {
        artists.put("dj1", "Aurora Lane");
        artists.put("dj2", "The Night Owls");
        artists.put("dj3", "Kai Moreno");
        genres.put("pop", "Pop");
        genres.put("rock", "Rock");
        genres.put("chill", "Chill");
        addSong("s1", "Morning Light", "dj1", 201, "pop");
        addSong("s2", "Paper Boats", "dj1", 187, "chill");
        addSong("s3", "City After Rain", "dj2", 243, "rock");
        addSong("s4", "Static Hearts", "dj2", 198, "rock");
        addSong("s5", "Slow Tide", "dj3", 264, "chill");
        addSong("s6", "Neon Summer", "dj3", 176, "pop");
        addTheme("appThemeOcean", 50, "Ocean", "#1e88e5");
        addTheme("appThemeForest", 80, "Forest", "#2e7d32");
        boughtThemes.add("appThemeOcean");
    }

    private ScreensRoutes() {
    }

    public static void addSong(String id, String title, String artistId, int seconds, String genre) {
        songs.put(id, new Song(id, title, artistId, seconds, genre));
    }

    public static void addTheme(String id, int cost, String title, String color) {
        try {
            themes.put(id, new JSONObject().put("cost", cost).put("title", title).put("subText", title + " theme")
                    .put("info", new JSONObject().put("color", color).put("downloadUrl", "https://themes.example/" + id + ".zip")));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(LocalBackend backend) {
        backend.route("/", ScreensRoutes::handle);
        backend.route("/thumbnail/", ScreensRoutes::thumbnail);
    }

    /** A song's thumbnail (thumbnail/<id>.jpg, MixerBoxApi.thumbnailUrl): a plain placeholder of one colour, taken from the id. */
    static LocalBackend.Response thumbnail(LocalBackend.Request r) throws Exception {
        if (!r.path.endsWith(".jpg")) {
            return null;
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(60, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.util.Arrays.fill(((java.awt.image.DataBufferInt) image.getRaster().getDataBuffer()).getData(), r.path.hashCode() & 0xFFFFFF);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", jpeg);
        return new LocalBackend.Response(200, jpeg.toByteArray(), "image/jpeg");
    }

    private static final String[] APIS = {"/radio/getRadioInfo", "/getPage", "/getVector", "/vector", "/getPlaylist", "/searchVideo", "/searchDisplacingVideo",
            "/getLeaderboard", "/createPlaylist", "/removePlaylist", "/mChangePlaylist", "/getRecommendItems", "/recommend", "/myPage", "/searchPage",
            "/portal/api/custom", "/playlistComments", "/AddPlaylistComments", "/func", "/like", "/unlike"};

    static LocalBackend.Response handle(LocalBackend.Request r) throws Exception {
        String path = r.path;
        boolean ours = false;
        for (String api : APIS) {
            ours |= path.endsWith(api);
        }
        if (!ours) {
            return null;
        }
        Map<String, String> q = new LinkedHashMap<>(r.query);
        if ("POST".equals(r.method) && r.body != null && !r.body.isEmpty()) {
            String body = r.body.trim();
            if (body.startsWith("{")) {
                JSONObject json = new JSONObject(body);
                for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    q.putIfAbsent(key, String.valueOf(json.get(key)));
                }
            } else {
                q.putAll(r.form());
            }
        }
        if (path.endsWith("/func")) {
            // MixerBoxApi.buildFuncUrl: the function is named in "f"; the others are left to other routes.
            if ("redeem".equals(q.get("f"))) {
                // A friend's code gives its coins once; the user's own code and unknown ones are refused.
                String code = q.getOrDefault("code", "");
                boolean taken = friendCodes.containsKey(code) && redeemedCodes.add(code);
                coins += taken ? friendCodes.get(code) : 0;
                return wrap("redeem", new JSONObject().put("success", taken).put("message", taken ? "+" + friendCodes.get(code) + " coins"
                        : code.equals(Screens2Routes.current.referralCode) ? "This is your own code" : redeemedCodes.contains(code) ? "Already redeemed" : "Unknown code"));
            }
            if ("buyExpenditure".equals(q.get("f"))) {
                // The coin shop: a theme for sale is bought with the coins it costs; else refused (409).
                JSONObject theme = "appTheme".equals(q.get("category")) ? themes.get(q.get("id")) : null;
                if (theme == null || boughtThemes.contains(q.get("id")) || coins < theme.getInt("cost")) {
                    return new LocalBackend.Response(409, "{\"buyExpenditure\":{\"success\":false}}", "application/json");
                }
                coins -= theme.getInt("cost");
                boughtThemes.add(q.get("id"));
                return wrap("buyExpenditure", new JSONObject().put("success", true).put("deposit", coins));
            }
            return "getVirtualCurrencyInfo".equals(q.get("f")) ? wrap("getVirtualCurrencyInfo", virtualCurrencyInfo()) : null;
        } else if (path.endsWith("/radio/getRadioInfo")) {
            return wrap("radio/getRadioInfo", radioInfo(q));
        } else if (path.endsWith("/getPage")) {
            String page = q.getOrDefault("page", q.getOrDefault("id", "Home"));
            q.put("page", page);
            if (page.equals("radio")) {
                return wrap("getPage", radioPage(q));
            }
            if (page.equals("Genres")) {
                return wrap("getPage", genresPage());
            }
            return page.equals("Home") || page.equals("User") ? wrap("getPage", page(q)) : null;
        } else if (path.endsWith("/searchPage")) {
            return wrap("getPage", discover(q));
        } else if (path.endsWith("/getVector") || path.endsWith("/vector") || path.endsWith("/getPlaylist")) { // getPlaylist: a playlist fetched to play it (MixerBoxUtils.playPlaylistFrom)
            return wrap("getVector", vector(q));
        } else if (path.endsWith("/searchVideo")) {
            JSONObject found = search(q);
            searchEpisodes(q, found.getJSONArray("items"));
            return wrap("searchVideo", found);
        } else if (path.endsWith("/searchDisplacingVideo")) {
            return wrap("searchDisplacingVideo", displacing(q));
        } else if (path.endsWith("/getLeaderboard")) {
            return wrap("getLeaderboard", leaderboard(q));
        } else if (path.endsWith("/createPlaylist")) {
            q.put("action", "create");
            // The app reads the new playlist's id as the answer's "mChangePlaylist" ("" when refused).
            return LocalBackend.Response.json(new JSONObject().put("mChangePlaylist", changePlaylist(q).optString("id")).toString());
        } else if (path.endsWith("/removePlaylist")) {
            q.put("action", "delete");
            return wrap("removePlaylist", changePlaylist(q));
        } else if (path.endsWith("/mChangePlaylist")) {
            return wrap("mChangePlaylist", changePlaylist(q));
        } else if (path.endsWith("/getRecommendItems")) {
            return wrap("getRecommendItems", recommend(q));
        } else if (path.endsWith("/like") || path.endsWith("/unlike")) {
            // A like names its songs by "musics[i][f]", an unlike by "musics[i][_id]"; the answer says the like went through.
            boolean like = path.endsWith("/like");
            for (Map.Entry<String, String> e : q.entrySet()) {
                if (e.getKey().matches("musics\\[\\d+\\]\\[(f|_id)\\]")) {
                    if (like) likedSongs.add(e.getValue()); else likedSongs.remove(e.getValue());
                }
            }
            return LocalBackend.Response.json(new JSONObject().put("like", like).toString());
        } else if (path.endsWith("/recommend")) {
            return wrap("getPlayerRecommendTab", playerRecommend(q));
        } else if (path.endsWith("/portal/api/custom")) {
            // The now-search portal: the address of its results page for the query.
            String url = "https://www.portal.example/search?tbm=" + java.net.URLEncoder.encode(q.getOrDefault("tbm", ""), "UTF-8")
                    + "&q=" + java.net.URLEncoder.encode(q.getOrDefault("q", ""), "UTF-8");
            return LocalBackend.Response.json(new JSONObject().put("message", "ok").put("url", url).toString());
        } else if (path.endsWith("/myPage")) {
            return wrap("myPage", myPage());
        } else if (path.endsWith("/playlistComments")) {
            // One page of 100 comments of the playlist from offset.
            List<JSONObject> all = playlistComments.getOrDefault(q.getOrDefault("id", ""), new ArrayList<>());
            int from = Math.min(parse(q.get("offset"), 0), all.size());
            return wrap("getPlaylistComments", new JSONArray(all.subList(from, Math.min(from + 100, all.size()))));
        } else if (path.endsWith("/AddPlaylistComments")) {
            // The user's comment on a playlist; blank text is refused.
            String id = q.getOrDefault("playlistId", ""), text = q.getOrDefault("comment", "").trim(), name = Screens2Routes.current.userName;
            if (!text.isEmpty()) {
                List<JSONObject> all = playlistComments.computeIfAbsent(id, k -> new ArrayList<>());
                all.add(0, new JSONObject().put("commentId", id + "c" + (all.size() + 1))
                        .put("id", Screens2Routes.current.myUserId).put("userId", Screens2Routes.current.myUserId)
                        .put("name", name.isEmpty() ? "Me" : name).put("text", text)
                        .put("timestamp", System.currentTimeMillis() / 1000).put("deletable", true));
            }
            return LocalBackend.Response.json(new JSONObject().put("commentPlaylist", !text.isEmpty()).toString());
        }
        return null;
    }

    private static LocalBackend.Response wrap(String api, Object value) throws Exception {
        JSONObject root = new JSONObject();
        root.put(api, value);
        return LocalBackend.Response.json(root.toString());
    }

    static JSONObject music(Song s) throws Exception {
        JSONObject o = new JSONObject();
        o.put("type", "music");
        o.put("f", s.id);
        o.put("ytId", s.id);
        o.put("_id", s.id);
        o.put("id", s.id);
        o.put("title", s.title);
        o.put("tt", s.title);
        o.put("name", s.title);
        o.put("artist", artists.getOrDefault(s.artistId, ""));
        o.put("subTitle", artists.getOrDefault(s.artistId, ""));
        o.put("tm", String.valueOf(s.seconds));
        o.put("duration", String.format(Locale.US, "%d:%02d", s.seconds / 60, s.seconds % 60));
        o.put("time", String.valueOf(s.seconds)); // seconds, as SongItem and the song rows read it
        o.put("thumbnail", "");
        o.put("source", 1); // AppUtils.MusicSource.MUSIC_SOURCE_YOUTUBE, as the app's songs carry it
        return o;
    }

    private static JSONArray songsWhere(java.util.function.Predicate<Song> keep) throws Exception {
        JSONArray items = new JSONArray();
        for (Song s : songs.values()) {
            if (keep.test(s)) {
                items.put(music(s));
            }
        }
        return items;
    }

    /** Home ("Home" or no page): a carousel of the newest songs, the genres, the artists. User: a DJ's or a user's page. */
    static JSONObject page(Map<String, String> q) throws Exception {
        String page = q.getOrDefault("page", "Home");
        JSONObject result = new JSONObject();
        JSONArray items = new JSONArray();
        if (page.equals("User")) {
            // A user's page: the profile (a DJ's, or a user's own record as the feed's posts carry it),
            // a carousel of a DJ's songs, and the playlists holding them or made by the user.
            String userId = q.getOrDefault("userId", "");
            JSONObject user = Screens2Routes.current.user(userId);
            JSONObject profile = new JSONObject();
            profile.put("type", "profile");
            profile.put("ref", userId);
            profile.put("id", userId); // the follow button follows the profile by its "id" (FollowClickListener)
            profile.put("name", artists.getOrDefault(userId, user.optString("name")));
            profile.put("thumbnail", user.optString("thumbnail"));
            profile.put("followerCount", "0");
            profile.put("followingCount", "0");
            items.put(profile);
            if (artists.containsKey(userId)) {
                JSONObject carousel = new JSONObject();
                carousel.put("type", "carousel");
                carousel.put("title", artists.get(userId));
                carousel.put("items", songsWhere(s -> s.artistId.equals(userId)));
                items.put(carousel);
            }
            for (Playlist p : playlists.values()) {
                boolean holds = p.ownerId.equals(userId);
                for (String songId : p.songIds) {
                    Song s = songs.get(songId);
                    holds |= s != null && s.artistId.equals(userId);
                }
                if (holds) {
                    JSONObject o = new JSONObject();
                    o.put("type", "playlist");
                    o.put("ref", p.id);
                    o.put("title", p.name);
                    o.put("size", p.songIds.size());
                    o.put("thumbnail", "");
                    items.put(o);
                }
            }
        } else {
            JSONObject carousel = new JSONObject();
            carousel.put("type", "carousel");
            carousel.put("title", "New releases");
            List<Song> newest = new ArrayList<>(songs.values());
            Collections.reverse(newest);
            JSONArray newestItems = new JSONArray();
            for (Song s : newest) newestItems.put(music(s));
            carousel.put("items", newestItems);
            items.put(carousel);
            for (Map.Entry<String, String> g : genres.entrySet()) {
                JSONObject genre = new JSONObject();
                genre.put("type", "genre");
                genre.put("title", g.getValue());
                genre.put("ref", g.getKey()); // plain: the vector page encodes its id twice
                genre.put("action", "vector");
                items.put(genre);
            }
            for (Map.Entry<String, String> a : artists.entrySet()) {
                JSONObject dj = new JSONObject();
                dj.put("type", "dj");
                dj.put("title", a.getValue());
                dj.put("ref", a.getKey());
                items.put(dj);
            }
        }
        result.put("items", items);
        result.put("hash", Integer.toHexString(items.toString().hashCode()));
        result.put("next", JSONObject.NULL);
        return result;
    }

    /** The music tab's genre page (getPage Genres): a genre row for each genre of the catalog, opening its songs. */
    static JSONObject genresPage() throws Exception {
        JSONArray items = new JSONArray();
        for (Map.Entry<String, String> g : genres.entrySet()) {
            JSONObject genre = new JSONObject();
            genre.put("type", "genre");
            genre.put("title", g.getValue());
            genre.put("ref", g.getKey());
            genre.put("action", "vector");
            items.put(genre);
        }
        JSONObject result = new JSONObject();
        result.put("items", items);
        result.put("hash", Integer.toHexString(items.toString().hashCode()));
        result.put("next", JSONObject.NULL);
        return result;
    }

    /** The playlist that car mode's Top chart opens by name (the app's R.string.default_playlist). */
    public static final String TOP_CHART = "Top chart";

    /** A vector: a genre (type "genre" or "genre:<id>"), an artist id, or a playlist id (user playlists and liked music, PLAYLISTLIKEDMUSICID). */
    static JSONObject vector(Map<String, String> q) throws Exception {
        String id = first(q, "vectorId", "id", "playlistId", "ref", "v");
        String type = q.getOrDefault("type", "");
        JSONObject result = new JSONObject();
        if (type.equals("followInfo") || type.equals("followingInfo") || type.equals("djFollowInfo")) {
            // A user's followers or following: only the viewer's own follows are kept (Screens2Routes).
            result.put("title", "");
            result.put("items", Screens2Routes.current.followList(type.equals("followingInfo"), id));
            result.put("next", JSONObject.NULL);
        } else if (id.startsWith("genre:") || type.equals("genre")) {
            String genre = id.replaceFirst("^genre:", "");
            result.put("title", genres.getOrDefault(genre, ""));
            result.put("items", songsWhere(s -> s.genre.equals(genre)));
        } else if (artists.containsKey(id)) {
            result.put("title", artists.get(id));
            result.put("items", songsWhere(s -> s.artistId.equals(id)));
        } else if (id.equals(TOP_CHART)) {
            // the catalog's songs, those in the most user playlists first (catalog order among equals)
            List<Song> ranked = new ArrayList<>(songs.values());
            ranked.sort(Comparator.comparingInt((Song s) -> -inPlaylists(s.id)));
            JSONArray items = new JSONArray();
            for (Song s : ranked) items.put(music(s));
            result.put("title", TOP_CHART);
            result.put("items", items);
        } else if (id.equals("PLAYLISTLIKEDMUSICID")) {
            result.put("title", "");
            result.put("items", likedMusic());
        } else if (playlists.containsKey(id)) {
            Playlist p = playlists.get(id);
            result.put("title", p.name);
            JSONArray items = new JSONArray();
            for (String songId : p.songIds) {
                if (songs.containsKey(songId)) items.put(music(songs.get(songId)));
            }
            result.put("items", items);
            result.put("editable", p.mine()); // only its maker may edit it; others may subscribe to it
            result.put("owner", p.ownerId); // the playlist page reads the owner's id as "owner"
            result.put("ownerName", p.ownerName);
        } else {
            result.put("title", "");
            result.put("items", new JSONArray());
        }
        // each song's place counted from the list's end (its dbIndex), as a songs page plays a server list's row (SongFragment.playSong)
        JSONArray listed = result.getJSONArray("items");
        for (int i = 0; i < listed.length(); i++) {
            if ("music".equals(listed.getJSONObject(i).optString("type"))) listed.getJSONObject(i).put("dbIndex", listed.length() - 1 - i);
        }
        if (!result.optString("title").isEmpty() || playlists.containsKey(id) || id.equals("PLAYLISTLIKEDMUSICID")) {
            result.put("id", id); // the vector found (the app lists no songs of an answer without its id)
        }
        // every list opened as a playlist (a pushed one too) reads its comment count (SongFragment.updateCommentCount)
        result.put("commentCount", String.valueOf(playlistComments.getOrDefault(id, new ArrayList<>()).size()));
        result.put("isLikedMusicList", id.equals("PLAYLISTLIKEDMUSICID"));
        result.put("name", result.optString("title")); // the vector's name, as the player's next-playlist push reads it
        return result;
    }

    /** How many user playlists hold the song. */
    private static int inPlaylists(String songId) {
        int n = 0;
        for (Playlist p : playlists.values()) {
            if (p.songIds.contains(songId)) n++;
        }
        return n;
    }

    /** Songs whose title or artist contains the query, ignoring case; an empty query finds nothing. */
    static JSONObject search(Map<String, String> q) throws Exception {
        String query = first(q, "q", "query", "keyword").trim().toLowerCase(Locale.ROOT);
        JSONObject result = new JSONObject();
        result.put("items", query.isEmpty() ? new JSONArray() : songsWhere(s ->
                s.title.toLowerCase(Locale.ROOT).contains(query)
                        || artists.getOrDefault(s.artistId, "").toLowerCase(Locale.ROOT).contains(query)));
        result.put("next", JSONObject.NULL);
        return result;
    }

    /**
     * Adds the catalog's episodes whose title or show contains the query when no category (such as
     * Music) narrows the search: each as the search's episode rows read it (VideoSearchCallback keeps these).
     */
    static void searchEpisodes(Map<String, String> q, JSONArray items) throws Exception {
        String query = first(q, "q", "query", "keyword").trim().toLowerCase(Locale.ROOT);
        if (query.isEmpty() || !first(q, "category").isEmpty()) return;
        for (JSONObject show : Screens2Routes.current.shows.values()) {
            for (JSONObject e : Screens2Routes.current.episodesByShow.get(show.getString("id"))) {
                if (e.getString("title").toLowerCase(Locale.ROOT).contains(query) || show.getString("title").toLowerCase(Locale.ROOT).contains(query)) {
                    items.put(new JSONObject().put("type", "episode").put("title", e.getString("title")).put("podcastTitle", show.getString("title"))
                            .put("thumbnail", show.optString("thumbnail")).put("episode_id", e.getString("guid")).put("show_id", show.getString("id"))
                            .put("mbId", show.getString("mbId")).put("guid", e.getString("guid")) // as a picked episode's post reads them
                            .put("publisher", show.optString("publisher")).put("playback_url", e.optString("audioUrl")).put("duration", e.optInt("duration")));
                }
            }
        }
    }

    /** The songs that may replace the song "videoId" (a dead one): those found for "q", other than it, "limit" at most. */
    static JSONObject displacing(Map<String, String> q) throws Exception {
        JSONArray found = search(q).getJSONArray("items");
        JSONArray items = new JSONArray();
        for (int i = 0; i < found.length() && items.length() < parse(q.get("limit"), 20); i++) {
            if (!found.getJSONObject(i).optString("f").equals(q.get("videoId"))) items.put(found.getJSONObject(i));
        }
        return new JSONObject().put("items", items);
    }

    /**
     * Recommended songs: other songs of the given songs' artists and genres, songs of the given
     * artists, or a genre's songs; without any of them, every song.
     */
    static JSONObject recommend(Map<String, String> q) throws Exception {
        java.util.Set<String> given = new java.util.HashSet<>(java.util.Arrays.asList(q.getOrDefault("musics", "").split(",")));
        java.util.Set<String> artistIds = new java.util.HashSet<>(java.util.Arrays.asList(q.getOrDefault("artists", "").split(",")));
        java.util.Set<String> genreIds = new java.util.HashSet<>();
        String category = q.getOrDefault("category", "");
        if (!category.isEmpty()) genreIds.add(category);
        for (String id : given) {
            Song s = songs.get(id);
            if (s != null) {
                artistIds.add(s.artistId);
                genreIds.add(s.genre);
            }
        }
        boolean any = !artistIds.equals(java.util.Collections.singleton("")) || !genreIds.isEmpty();
        JSONObject result = new JSONObject();
        result.put("items", songsWhere(s -> !given.contains(s.id)
                && (!any || artistIds.contains(s.artistId) || genreIds.contains(s.genre))));
        return result;
    }

    /**
     * The player's recommend tab for the song "id" played from the playlist "playlistId": the songs
     * recommended for it (as getRecommendItems), each naming its artist's page as the playlist to
     * play next, unless that is the playlist already playing; then a divider and a carousel of
     * those songs' DJs, and one of the user playlists holding those songs (the other kinds the tab lists).
     */
    static JSONObject playerRecommend(Map<String, String> q) throws Exception {
        Map<String, String> given = new LinkedHashMap<>();
        given.put("musics", q.getOrDefault("id", ""));
        JSONObject result = recommend(given);
        JSONArray items = result.getJSONArray("items");
        java.util.Set<String> djIds = new java.util.LinkedHashSet<>(), songIds = new java.util.HashSet<>();
        for (int i = 0; i < items.length(); i++) {
            songIds.add(items.getJSONObject(i).getString("id"));
            String artistId = songs.get(items.getJSONObject(i).getString("id")).artistId;
            items.getJSONObject(i).put("recommendedNextPlaylist", artistId.equals(q.get("playlistId")) ? JSONObject.NULL : artistId);
            djIds.add(artistId);
        }
        JSONArray djs = new JSONArray();
        for (String id : djIds) djs.put(new JSONObject().put("type", "dj").put("title", artists.get(id)).put("ref", id));
        if (djs.length() > 0) {
            items.put(new JSONObject().put("type", "divider").put("title", "Artists"));
            items.put(new JSONObject().put("type", "carousel").put("items", djs));
        }
        JSONArray lists = new JSONArray();
        for (Playlist p : playlists.values()) {
            if (!Collections.disjoint(p.songIds, songIds)) lists.put(new JSONObject().put("type", "playlist").put("title", p.name).put("owner", p.ownerName).put("ref", p.id));
        }
        if (lists.length() > 0) {
            items.put(new JSONObject().put("type", "divider").put("title", "Playlists"));
            items.put(new JSONObject().put("type", "carousel").put("items", lists));
        }
        return result;
    }

    /** Stations of one page of the radio page. */
    static final int RADIO_PAGE_SIZE = 2;

    /**
     * The radio page (getPage id=radio): one station per genre, a page of them from skip on; "next"
     * is the request for the following page (PageFragment's load-more sends its api and args back).
     */
    static JSONObject radioPage(Map<String, String> q) throws Exception {
        int skip = parse(q.get("skip"), 0);
        JSONArray items = new JSONArray();
        List<String> ids = new ArrayList<>(genres.keySet());
        for (int i = skip; i < Math.min(ids.size(), skip + RADIO_PAGE_SIZE); i++) {
            String genre = ids.get(i);
            JSONObject o = new JSONObject();
            o.put("type", "radio");
            o.put("title", genres.get(genre) + " Radio");
            o.put("subText", songsWhere(s -> s.genre.equals(genre)).length() + " songs");
            o.put("thumbnailHQ", "");
            o.put("arguments", new JSONObject().put("radioId", genre));
            items.put(o);
        }
        JSONObject result = new JSONObject();
        result.put("items", items);
        result.put("next", skip + RADIO_PAGE_SIZE < ids.size() ? new JSONObject().put("api", "getPage")
                .put("args", new JSONObject().put("id", "radio").put("skip", skip + RADIO_PAGE_SIZE)) : JSONObject.NULL);
        return result;
    }

    /**
     * Discover (searchPage): the artists to recommend, those not among the posted "artists" (the
     * ones recommended last time) first, then the others.
     */
    static JSONObject discover(Map<String, String> q) throws Exception {
        java.util.Set<String> seen = new java.util.HashSet<>();
        String posted = q.getOrDefault("artists", "");
        JSONArray last = posted.startsWith("[") ? new JSONArray(posted) : new JSONArray();
        for (int i = 0; i < last.length(); i++) {
            JSONObject o = last.optJSONObject(i);
            if (o != null) seen.add(o.optString("ref"));
        }
        List<String> order = new ArrayList<>();
        for (String id : artists.keySet()) if (!seen.contains(id)) order.add(id);
        for (String id : artists.keySet()) if (seen.contains(id)) order.add(id);
        JSONArray items = new JSONArray();
        for (String id : order) {
            JSONObject dj = new JSONObject();
            dj.put("type", "dj");
            dj.put("title", artists.get(id));
            dj.put("ref", id);
            items.put(dj);
        }
        return new JSONObject().put("items", items);
    }

    /** A radio station: a genre's songs. */
    static JSONObject radioInfo(Map<String, String> q) throws Exception {
        String radioId = first(q, "radioId", "id");
        JSONObject result = new JSONObject();
        result.put("title", genres.getOrDefault(radioId, radioId) + " Radio");
        result.put("thumbnail", "");
        result.put("company", "Music Radio");
        result.put("source", radioId);
        result.put("items", songsWhere(s -> s.genre.equals(radioId)));
        return result;
    }

    /**
     * The coin state (getVirtualCurrencyInfo): the coins ("deposit"), the shop's themes not yet
     * bought ("expenditures") and the bought ones ("boughtExpenditures"), each under "appTheme" by
     * id, and the invite promotion carrying the user's referral code (Screens2Routes).
     */
    static JSONObject virtualCurrencyInfo() throws Exception {
        JSONObject forSale = new JSONObject();
        JSONObject bought = new JSONObject();
        for (Map.Entry<String, JSONObject> t : themes.entrySet()) {
            (boughtThemes.contains(t.getKey()) ? bought : forSale).put(t.getKey(), new JSONObject(t.getValue().toString()));
        }
        JSONObject boughtExpenditures = new JSONObject().put("appTheme", bought);
        if (Screens2Routes.current.removeAdUntil > System.currentTimeMillis()) {
            // the referral bonus's ad-free time, as a bought banner removal while it lasts
            boughtExpenditures.put("removeBannerAd", new JSONObject().put("until", Screens2Routes.current.removeAdUntil));
        }
        String code = Screens2Routes.current.referralCode;
        JSONObject promo = new JSONObject().put("link", "https://www.demotunes.example/referral/" + code)
                .put("text", new JSONObject().put("subject", "DemoTunes").put("message", "Join me on DemoTunes with my code " + code));
        return new JSONObject().put("enabled", true).put("deposit", coins)
                .put("expenditures", new JSONObject().put("appTheme", forSale))
                .put("boughtExpenditures", boughtExpenditures)
                .put("promotions", new JSONObject().put("mutualPromo", promo));
    }

    /** Playlists by likes ("highest"/"hot") or newest first ("new"), from skip, at most limit. */
    static JSONArray leaderboard(Map<String, String> q) throws Exception {
        String type = q.getOrDefault("type", "highest");
        int skip = parse(q.get("skip"), 0);
        int limit = parse(q.get("limit"), 100);
        List<Playlist> list = new ArrayList<>(playlists.values());
        if (type.equals("new")) {
            Collections.reverse(list);
        } else {
            list.sort(Comparator.comparingInt((Playlist p) -> p.likes).reversed());
        }
        JSONArray items = new JSONArray();
        for (int i = skip; i < list.size() && items.length() < limit; i++) {
            Playlist p = list.get(i);
            JSONObject o = new JSONObject();
            o.put("type", "playlist");
            o.put("ref", p.id);
            o.put("title", p.name);
            o.put("likeCount", p.likes);
            o.put("size", p.songIds.size());
            o.put("ranking", i + 1);
            o.put("ownerId", p.ownerId);
            o.put("ownerName", p.ownerName);
            items.put(o);
        }
        return items;
    }

    /**
     * Playlist changes: create (name), add (id, music[f]), rmMusic (id, music[f] or music[id]),
     * reorder (id, order=comma-separated song ids), rename (id, name), lock/unlock (id),
     * unsubs or delete (id), batchRm (ids).
     */
    static JSONObject changePlaylist(Map<String, String> q) throws Exception {
        String action = q.getOrDefault("action", "");
        String id = q.getOrDefault("id", "");
        JSONObject result = new JSONObject();
        boolean status = true;
        Playlist p = playlists.get(id);
        switch (action) {
            case "create": {
                String name = first(q, "name", "title");
                if (name.isEmpty()) {
                    status = false;
                    break;
                }
                Playlist created = new Playlist("pl" + nextPlaylist.getAndIncrement(), name, Screens2Routes.current.myUserId,
                        Screens2Routes.current.userName.isEmpty() ? "Me" : Screens2Routes.current.userName);
                playlists.put(created.id, created);
                result.put("id", created.id);
                break;
            }
            case "add": {
                String songId = first(q, "music[f]", "music[_id]");
                if (p == null || !songs.containsKey(songId)) {
                    status = false;
                } else if (p.songIds.contains(songId) && "1".equals(q.get("checkDuplicate"))) {
                    result.put("duplicate", true);
                } else {
                    p.songIds.add(songId);
                }
                break;
            }
            case "rmMusic": {
                String songId = first(q, "music[f]", "music[_id]", "music[id]");
                if (songId.startsWith("yt") && !songs.containsKey(songId)) songId = songId.substring(2);
                status = p != null && p.songIds.remove(songId);
                break;
            }
            case "reorder": {
                List<String> order = new ArrayList<>();
                for (String s : q.getOrDefault("order", "").split(",")) {
                    if (!s.isEmpty()) order.add(s);
                }
                if (p == null || order.size() != p.songIds.size() || !order.containsAll(p.songIds)) {
                    status = false;
                } else {
                    p.songIds.clear();
                    p.songIds.addAll(order);
                }
                break;
            }
            case "rename": {
                String name = first(q, "name", "title");
                status = p != null && !name.isEmpty();
                if (status) p.name = name;
                break;
            }
            case "lock":
            case "unlock":
                status = p != null;
                if (status) p.locked = action.equals("lock");
                break;
            case "subs": // another user's playlist
                status = p != null && !p.mine();
                if (status) subscribedPlaylists.add(id);
                break;
            case "unsubs": // another user's playlist leaves the subscriptions; the user's own is deleted
                if (p != null && !p.mine()) {
                    status = subscribedPlaylists.remove(id);
                    break;
                }
            case "delete":
                status = playlists.remove(id) != null;
                break;
            case "batchAddMusic": { // a JSON body {"music": [{"t": "yt", "f": songId}, ...]} (the login data sync)
                JSONArray music = new JSONArray(q.getOrDefault("music", "[]"));
                status = p != null;
                for (int i = 0; status && i < music.length(); i++) {
                    String songId = music.getJSONObject(i).optString("f");
                    if (songs.containsKey(songId) && !p.songIds.contains(songId)) p.songIds.add(songId);
                }
                break;
            }
            case "batchRm": {
                for (String one : q.getOrDefault("ids", "").split(",")) {
                    playlists.remove(one);
                }
                break;
            }
            default:
                status = false;
        }
        result.put("status", status);
        return result;
    }

    /**
     * The user's own playlists (with their sizes), under "playlists" (the add sheet) and "playlist"
     * (the library), the others' playlists the user subscribes to under "subs_playlist", and the
     * user's liked songs under "likedMusic".
     */
    static JSONObject myPage() throws Exception {
        JSONObject result = new JSONObject();
        JSONArray items = new JSONArray();
        JSONArray subscribed = new JSONArray();
        for (Playlist p : playlists.values()) {
            if (!p.mine() && !subscribedPlaylists.contains(p.id)) continue;
            JSONObject o = new JSONObject();
            o.put("type", "playlist");
            o.put("ref", p.id);
            o.put("title", p.name);
            o.put("size", p.songIds.size());
            o.put("isLocked", p.locked);
            o.put("ownerId", p.ownerId);
            o.put("ownerName", p.ownerName);
            (p.mine() ? items : subscribed).put(o);
        }
        result.put("playlists", items);
        result.put("subs_playlist", subscribed);
        result.put("playlist", items); // the library's own playlists (MainPage.refreshPlaylists, MixerBoxUtils.loadMyPage)
        result.put("likedMusic", likedMusic()); // the user's liked songs (MixerBoxUtils.loadMyPage, MainPage.refreshPlaylists)
        return result;
    }

    /** The user's liked songs of the catalog, in the order liked. */
    static JSONArray likedMusic() throws Exception {
        JSONArray items = new JSONArray();
        for (String id : new ArrayList<>(likedSongs)) {
            if (songs.containsKey(id)) items.put(music(songs.get(id)));
        }
        return items;
    }

    private static String first(Map<String, String> q, String... keys) {
        for (String k : keys) {
            String v = q.get(k);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
