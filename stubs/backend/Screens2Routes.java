// Stand-in for the music API's podcast, social-feed, referral, e-mail subscription, profile and
// settings endpoints and for the FAQ host (faq.example), which can't be reached here. The app asks
// these as "<base><api>?args" (or with the api name in the "api" query field or JSON body) and reads
// the answer from a JSON object keyed by the api name: {"socialFeed": {...}},
// {"consumeReferralBonus": {...}}. Everything is kept in memory: a small catalogue of shows,
// episodes and posts, and what the user does with them (follows, reactions, comments, posts,
// referral bonus, e-mail, profile image, settings).
package backend;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Screens2Routes {

    /** Rows of one page of a feed, comment or episode list; a "next" request follows when more are left. */
    static final int PAGE_SIZE = 10;
    static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /** The api names served here; other requests are left to the other parts' routes. */
    static final Set<String> APIS = new LinkedHashSet<>(java.util.Arrays.asList("socialFeed", "SocialFeed",
            "podcast/getPodcastDiscoverPage", "GetPodcastShowPage", "getPodcastEpisodes", "episodes", "getEpisodes", "subscribePodcasts",
            "unsubscribePodcasts", "getMyFollowingPodcasts", "queryPodcastSubscriptions", "getMyFollowing", "getPodcasts", "getReferralStatus", "consumeReferralBonus",
            "subscribeEmail", "uploadUserImage", "setUserSettings", "getUserSettings", "setUserName", "follow", "unfollow"));
    static final Pattern FAQ_PATH = Pattern.compile("^/FAQ/android_newfaq/faq_([a-zA-Z-]+)\\.json$");

    final Map<String, JSONObject> shows = new LinkedHashMap<>();
    final Map<String, List<JSONObject>> episodesByShow = new LinkedHashMap<>();
    final Set<String> followedShows = new LinkedHashSet<>();
    /** The shows whose membership the user holds (bought on a show's sponsorship page, a paid web page not served here). */
    public final Set<String> memberOf = new LinkedHashSet<>();
    public final Map<String, JSONObject> posts = new LinkedHashMap<>();
    final Map<String, List<JSONObject>> commentsByObject = new LinkedHashMap<>();
    final Map<String, String> myReactions = new LinkedHashMap<>();
    final Set<String> followedUsers = new LinkedHashSet<>();
    final Map<String, JSONObject> faqs = new LinkedHashMap<>();
    final Map<String, Object> settings = new LinkedHashMap<>();
    /** The post editor's uploaded images by attachment id: the attachment a post carries, and the file. */
    public final Map<String, JSONObject> attachments = new LinkedHashMap<>();
    final Map<String, byte[]> attachmentFiles = new LinkedHashMap<>();
    /** The user's name as setUserName last set it. */
    String userName = "";
    String myUserId = "me";
    String referralCode = "MB7Q2K";
    int referralInvited = 2;
    public int referralBonusDays = 14;
    public long removeAdUntil = 0;
    String subscribedEmail = "";
    int uploads = 0;
    int nextId = 1;

    /** The routes registered last, whose follows the music routes' follow lists read. */
    public static Screens2Routes current;

    static void register(LocalBackend backend) {
        Screens2Routes routes = new Screens2Routes();
        current = routes;
        backend.route("/FAQ/", routes::faq);
        backend.route("/api/social-feed/attachment/image", routes::uploadAttachment);
        backend.route("/social-feed/images/", r -> {
            JSONObject image = routes.attachments.get(r.path.substring("/social-feed/images/".length()));
            return image == null ? null : new LocalBackend.Response(200, routes.attachmentFiles.get(image.getString("attachmentId")),
                    image.getString("contentType"));
        });
        backend.route("/", routes::api);
    }

    /** Whom the viewer follows (its own following list), or the viewer among a followed user's followers. */
    JSONArray followList(boolean following, String userId) throws JSONException {
        JSONArray items = new JSONArray();
        if (following && userId.equals(myUserId)) {
            for (String id : followedUsers) {
                items.put(new JSONObject().put("type", "dj").put("ref", id).put("title", ScreensRoutes.artists.getOrDefault(id, id)));
            }
        } else if (!following && followedUsers.contains(userId)) {
            items.put(new JSONObject().put("type", "dj").put("ref", myUserId).put("title", userName.isEmpty() ? "Me" : userName));
        }
        return items;
    }

    /** A user's record: the viewer's own, else as the user's posts carry it, else the maker's name of the user's playlists; empty for one unknown. */
    public JSONObject user(String userId) throws JSONException {
        if (userId.equals(myUserId)) {
            return new JSONObject().put("id", myUserId).put("name", userName.isEmpty() ? "Me" : userName);
        }
        for (JSONObject p : posts.values()) {
            JSONObject user = p.getJSONObject("data").getJSONObject("user");
            if (user.optString("id").equals(userId)) return user;
        }
        for (ScreensRoutes.Playlist p : ScreensRoutes.playlists.values()) {
            if (p.ownerId.equals(userId)) return new JSONObject().put("id", userId).put("name", p.ownerName);
        }
        return new JSONObject();
    }

    Screens2Routes() {
        try {
            seed();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void seed() throws JSONException {
        String[][] showRows = {
                {"1001", "Morning Tech Brief", "Daily Wire Media", "Technology"},
                {"1002", "Stories at Night", "Moonlight Studio", "Fiction"},
                {"1003", "Learn English Slowly", "Open Lessons", "Education"},
        };
        for (String[] row : showRows) {
            JSONObject show = new JSONObject().put("id", row[0]).put("mbId", row[0]).put("title", row[1])
                    .put("publisher", row[2]).put("tag", row[3]).put("thumbnail", "").put("followerCount", 0);
            if (row[0].equals("1002")) {
                show.put("membershipUrl", "https://members.example/join?show=1002"); // its sponsorship page
            }
            if (row[0].equals("1001")) {
                show.put("pageChannelId", "podcast:1001"); // its page's channel, where its members post
            }
            shows.put(row[0], show);
            List<JSONObject> episodes = new ArrayList<>();
            // the daily show has more episodes than one page holds
            for (int i = 1; i <= (row[0].equals("1001") ? 12 : 3); i++) {
                episodes.add(new JSONObject().put("guid", row[0] + "-ep" + i).put("mbShowId", row[0]).put("show_title", row[1])
                        .put("title", row[1] + " #" + i).put("description", "Episode " + i + " of " + row[1])
                        .put("audioUrl", "https://media.example/" + row[0] + "/" + i + ".mp3")
                        .put("duration", 600 * i).put("pubDate", 1_700_000_000L + i * 86_400L));
            }
            episodesByShow.put(row[0], episodes);
        }
        String[][] postRows = {
                {"u-ana", "Ana", "music", "Which song do you play on repeat this week?"},
                {"u-ben", "Ben", "podcast", "Just finished Stories at Night #3, what a twist."},
                {"u-ana", "Ana", "podcast", "Morning Tech Brief is my commute show."},
        };
        long t = 1_700_100_000L;
        for (String[] row : postRows) {
            addPost(row[0], row[1], row[2], row[3], t++);
        }
        faqs.put("en", new JSONObject()
                .put("top_question", new JSONArray()
                        .put(faq("How do I follow a podcast?", "<p>Open the show and tap Follow.</p>")))
                .put("category", new JSONArray()
                        .put(new JSONArray()
                                .put(faq("How do I create a playlist?", "<p>Tap + on the library tab.</p>"))
                                .put(faq("Why does a song not play?", "<p>Check your connection and retry.</p>")))
                        .put(new JSONArray()
                                .put(faq("How do I change my e-mail?", "<p>Open Settings, then Edit info.</p>"))))
                .put("mapping_names", new JSONArray().put("Music").put("Account")));
    }

    private static JSONObject faq(String name, String html) throws JSONException {
        return new JSONObject().put("name", name).put("html", html);
    }

    private JSONObject addPost(String userId, String userName, String topicId, String message, long createdAt)
            throws JSONException {
        String id = "p" + (nextId++);
        JSONObject post = new JSONObject().put("type", "socialFeedPost").put("postType", "regularPost").put("postId", id).put("postIds", new JSONArray().put(id))
                .put("topicId", topicId).put("updatedAt", createdAt).put("createdAt", createdAt)
                .put("data", new JSONObject().put("message", message)
                        .put("user", new JSONObject().put("id", userId).put("name", userName).put("thumbnail", "").put("isArtist", false)))
                .put("feature", new JSONObject().put("reaction", true).put("comment", true)
                        .put("deletable", userId.equals(myUserId)).put("editable", userId.equals(myUserId)))
                .put("reaction", new JSONObject().put("like", 0)).put("commentCount", 0).put("attachments", new JSONArray());
        posts.put(id, post);
        return post;
    }

    /**
     * A post image (the editor's WidgetUpdater.uploadImage, the file as the body): kept under a new
     * attachment id with its size and address, which a post's attachments name; not an image: 400.
     */
    LocalBackend.Response uploadAttachment(LocalBackend.Request request) throws Exception {
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(request.bytes));
        if (image == null) {
            return new LocalBackend.Response(400, "{\"error\":\"not an image\"}", "application/json");
        }
        String id = "a" + (nextId++);
        attachmentFiles.put(id, request.bytes);
        attachments.put(id, new JSONObject().put("type", "image").put("attachmentId", id).put("width", image.getWidth())
                .put("height", image.getHeight()).put("contentType", String.valueOf(request.header("Content-Type"))).put("fileUrl", System.getProperty(LocalBackend.PROPERTY) + "social-feed/images/" + id));
        return LocalBackend.Response.json(new JSONObject().put("attachmentId", id).toString());
    }

    // ---- FAQ host ----

    LocalBackend.Response faq(LocalBackend.Request request) throws JSONException {
        Matcher m = FAQ_PATH.matcher(request.path);
        if (!m.matches()) {
            return null;
        }
        // Languages without their own FAQ get the English one, as the FAQ host does.
        JSONObject doc = faqs.get(m.group(1).toLowerCase(Locale.ROOT));
        return LocalBackend.Response.json((doc != null ? doc : faqs.get("en")).toString());
    }

    // ---- music API ----

    LocalBackend.Response api(LocalBackend.Request request) throws JSONException {
        JSONObject body = jsonBody(request.body);
        String api = request.query.get("api");
        if (api == null && body != null) {
            api = body.optString("api", null);
        }
        if (api == null) {
            // MixerBoxApi's URLs are <base>api/<name>?platform=android&lang=..&<args>.
            api = request.path.replaceFirst("^/+", "").replaceFirst("^api/", "");
        }
        if (!APIS.contains(api)) {
            return null;
        }
        JSONObject args = new JSONObject();
        for (Map.Entry<String, String> e : request.query.entrySet()) {
            // A request object sent as query fields carries its arguments as one JSON field "args".
            JSONObject inner = e.getKey().equals("args") ? jsonBody(e.getValue()) : null;
            if (inner != null) {
                for (Iterator<String> it = inner.keys(); it.hasNext(); ) {
                    String k = it.next();
                    args.put(k, inner.get(k));
                }
            } else {
                args.put(e.getKey(), e.getValue());
            }
        }
        if (body != null) {
            JSONObject inner = body.optJSONObject("args");
            JSONObject from = inner != null ? inner : body;
            for (Iterator<String> it = from.keys(); it.hasNext(); ) {
                String k = it.next();
                args.put(k, from.get(k));
            }
        } else if (request.body != null && request.body.contains("=")) {
            for (Map.Entry<String, String> e : request.form().entrySet()) {
                args.put(e.getKey(), e.getValue());
            }
        }
        Object result;
        switch (api) {
            case "socialFeed":
            case "SocialFeed":
                result = socialFeed(args);
                break;
            case "podcast/getPodcastDiscoverPage":
                result = discoverPage();
                break;
            case "GetPodcastShowPage":
                result = showPage(args.optString("id", args.optString("mbId")), args.optInt("episodeSkip"), args.optInt("episodeLimit", PAGE_SIZE));
                break;
            case "getPodcastEpisodes": {
                // A show's next page of episodes from "offset" (a show page's "more episodes" row), as its "items".
                JSONObject page = showPage(args.optString("id"), args.optInt("offset"), PAGE_SIZE);
                result = page.has("items") ? new JSONObject().put("items", page.getJSONArray("items")) : page;
                break;
            }
            case "episodes":
            case "getEpisodes":
                result = episodes(args.optJSONArray("idGuids"));
                // The episode page reads the episodes as a list.
                result = api.equals("getEpisodes") ? ((JSONObject) result).getJSONArray("items") : result;
                break;
            case "subscribePodcasts":
            case "unsubscribePodcasts":
                result = followShow(args.optString("mbId", args.optString("id")), api.equals("subscribePodcasts"));
                break;
            case "getMyFollowingPodcasts":
                result = new JSONObject().put("items", followedShowList());
                break;
            case "queryPodcastSubscriptions": {
                // A show's followers (its header's follower count): the viewer once following it.
                JSONArray items = new JSONArray();
                if (followedShows.contains(args.optString("id"))) {
                    items.put(new JSONObject().put("type", "dj").put("ref", myUserId).put("title", userName.isEmpty() ? "Me" : userName));
                }
                result = new JSONObject().put("items", items);
                break;
            }
            case "getMyFollowing": {
                // The viewer's following list; "part" keeps the artists, the other users, or all.
                JSONArray all = followList(true, myUserId), items = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    boolean artist = ScreensRoutes.artists.containsKey(all.getJSONObject(i).optString("ref"));
                    if (args.optString("part", "all").equals("all") || args.optString("part").equals("artist") == artist) items.put(all.get(i));
                }
                result = new JSONObject().put("items", items);
                break;
            }
            case "getPodcasts": {
                // the shows of the given ids ("ids", comma-separated), unknown ids left out
                JSONArray found = new JSONArray();
                for (String id : args.optString("ids").split(",")) {
                    if (shows.containsKey(id)) {
                        found.put(withFollow(shows.get(id)));
                    }
                }
                result = found;
                break;
            }
            case "getReferralStatus":
                result = referralStatus();
                break;
            case "consumeReferralBonus":
                result = consumeReferralBonus();
                break;
            case "subscribeEmail":
                result = subscribeEmail(args.optString("email"), !args.optBoolean("unsubscribe"));
                break;
            case "uploadUserImage":
                // The reply is the new image's address; an empty upload gets an empty one.
                result = request.body == null || request.body.isEmpty() ? ""
                        : "https://img.example/profile/" + myUserId + "/" + (++uploads) + ".jpg";
                break;
            case "setUserSettings":
                for (Iterator<String> it = args.keys(); it.hasNext(); ) {
                    String k = it.next();
                    if (!k.equals("api")) {
                        settings.put(k, args.get(k));
                    }
                }
                result = new JSONObject(settings);
                break;
            case "getUserSettings":
                result = new JSONObject(settings);
                break;
            case "follow":
            case "unfollow":
                // A DJ page's follow button (MixerBoxUtils.followArtist / unfollowArtist, signed in).
                if (api.equals("follow")) {
                    followedUsers.add(args.optString("userId"));
                } else {
                    followedUsers.remove(args.optString("userId"));
                }
                result = new JSONObject().put("isFollowing", followedUsers.contains(args.optString("userId")));
                break;
            case "setUserName":
                // A blank name is refused; else it is the user's name from now on. The answer is the
                // boolean that MixerBoxUtils.updateNickname reads (getBoolean), not an object.
                result = !args.optString("userName").trim().isEmpty();
                if ((Boolean) result) {
                    userName = args.optString("userName").trim();
                }
                break;
            default:
                return null;
        }
        // The show page and the feed are answered under the names the app reads them by.
        String key = api.equals("GetPodcastShowPage") ? "getPodcastShowPage" : api.equals("SocialFeed") ? "socialFeed" : api;
        return LocalBackend.Response.json(new JSONObject().put(key, result).toString());
    }

    private static JSONObject jsonBody(String body) {
        if (body == null || !body.trim().startsWith("{")) {
            return null;
        }
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            return null;
        }
    }

    // ---- social feed ----

    JSONObject socialFeed(JSONObject args) throws JSONException {
        String action = args.optString("action");
        switch (action) {
            case "queryAllTopicFeeds":
                return page(decorate(new ArrayList<>(posts.values())), args);
            case "queryTopicFeeds":
                return page(decorate(filter("topicId", args.optString("topicId"))), args);
            case "queryAllPinnedTopicFeeds":
            case "queryPinnedTopicFeeds": {
                List<JSONObject> pinned = new ArrayList<>();
                for (JSONObject p : posts.values()) {
                    if (p.optBoolean("pinned") && (action.equals("queryAllPinnedTopicFeeds")
                            || p.optString("topicId").equals(args.optString("topicId")))) {
                        pinned.add(p);
                    }
                }
                return page(decorate(pinned), args);
            }
            case "queryFollowingFeeds": {
                // The posts of the users followed and the user's own; while the user follows no one,
                // every post (a new user's feed is the popular one).
                List<JSONObject> feed = new ArrayList<>();
                for (JSONObject p : posts.values()) {
                    String author = p.getJSONObject("data").getJSONObject("user").optString("id");
                    if (followedUsers.isEmpty() || followedUsers.contains(author) || author.equals(myUserId)) {
                        feed.add(p);
                    }
                }
                return page(decorate(feed), args);
            }
            case "queryUserFeeds": {
                List<JSONObject> mine = new ArrayList<>();
                for (JSONObject p : posts.values()) {
                    if (p.getJSONObject("data").getJSONObject("user").optString("id").equals(args.optString("userId"))) {
                        mine.add(p);
                    }
                }
                JSONObject out = page(decorate(mine), args);
                out.put("user", new JSONObject().put("id", args.optString("userId"))
                        .put("isFollowing", followedUsers.contains(args.optString("userId"))));
                return out;
            }
            case "getPost": {
                // The post itself (PostCommentsFragment reads its postType and postId); none when unknown.
                JSONObject p = posts.get(args.optString("postId"));
                return p == null ? new JSONObject() : decorate(p);
            }
            case "regularPost": {
                String message = args.optString("message").trim();
                // the uploaded images the post names (an image post may go without text)
                JSONArray images = new JSONArray(), named = args.optJSONArray("attachments");
                for (int i = 0; named != null && i < named.length(); i++) {
                    JSONObject image = attachments.get(named.getJSONObject(i).optString("attachmentId"));
                    if (image == null) {
                        return new JSONObject().put("success", false).put("reason", "no such attachment");
                    }
                    images.put(image);
                }
                if (message.isEmpty() && images.length() == 0) {
                    return new JSONObject().put("success", false).put("reason", "empty message");
                }
                JSONObject p = addPost(myUserId, "Me", args.optString("topicId", "music"), message,
                        System.currentTimeMillis() / 1000).put("attachments", images);
                return new JSONObject().put("success", true).put("post", decorate(p));
            }
            case "sharePlaylist": {
                // A playlist post: the user's playlist of the id, as the playlist row reads it (data.playlist);
                // a curator's post editor adds its time (seconds) and pin.
                ScreensRoutes.Playlist shared = ScreensRoutes.playlists.get(args.optString("playlistId"));
                if (shared == null) {
                    return new JSONObject().put("success", false).put("reason", "no such playlist");
                }
                JSONObject p = addPost(myUserId, "Me", args.optString("topicId", "music"), args.optString("message").trim(),
                        System.currentTimeMillis() / 1000);
                p.getJSONObject("data").put("playlist", new JSONObject().put("id", shared.id).put("name", shared.name)
                        .put("size", shared.songIds.size()).put("subsCount", shared.likes).put("ownerId", myUserId)
                        .put("ownerName", userName.isEmpty() ? "Me" : userName));
                p.put("updatedAt", args.optLong("updatedAt", p.getLong("updatedAt"))).put("pinned", args.optBoolean("pinPost")).put("postType", "sharePlaylist");
                return new JSONObject().put("success", true).put("postId", p.getString("postId")).put("post", decorate(p));
            }
            case "shareMusic": {
                // A song post: the song the app sends ({"t": "yt", "f": its id}) from the catalog.
                ScreensRoutes.Song song = ScreensRoutes.songs.get(args.optJSONObject("music") == null ? ""
                        : args.getJSONObject("music").optString("f"));
                if (song == null) {
                    return new JSONObject().put("success", false).put("reason", "no such song");
                }
                JSONObject p = addPost(myUserId, "Me", args.optString("topicId", "music"), args.optString("message").trim(),
                        System.currentTimeMillis() / 1000);
                p.getJSONObject("data").put("music", new JSONObject().put("t", "yt").put("f", song.id).put("id", song.id).put("title", song.title)
                        .put("time", String.valueOf(song.seconds)));
                p.put("updatedAt", args.optLong("updatedAt", p.getLong("updatedAt"))).put("pinned", args.optBoolean("pinPost"));
                return new JSONObject().put("success", true).put("postId", p.getString("postId")).put("post", decorate(p));
            }
            case "sharePodcastEpisode": {
                // An episode post: the show's episode ({"podcastId", "guid"}) and the show, as the episode row reads them.
                JSONObject ask = args.optJSONObject("episode") == null ? new JSONObject() : args.getJSONObject("episode");
                JSONObject show = shows.get(ask.optString("podcastId")), episode = null;
                for (JSONObject e : episodesByShow.getOrDefault(ask.optString("podcastId"), new ArrayList<>())) {
                    episode = e.optString("guid").equals(ask.optString("guid")) ? e : episode;
                }
                if (episode == null) {
                    return new JSONObject().put("success", false).put("reason", "no such episode");
                }
                JSONObject p = addPost(myUserId, "Me", args.optString("topicId", "podcast"), args.optString("message").trim(),
                        System.currentTimeMillis() / 1000);
                p.getJSONObject("data").put("episode", new JSONObject(episode.toString()).put("episode", episode.getString("guid"))
                        .put("fileUrl", episode.optString("audioUrl"))).put("podcast", new JSONObject().put("id", show.getString("id"))
                        .put("title", show.optString("title")).put("image", show.optString("thumbnail")).put("membershipUrl", show.optString("membershipUrl")));
                return new JSONObject().put("success", true).put("postId", p.getString("postId")).put("post", decorate(p));
            }
            case "queryObjectComments":
                return page(comments(args.optString("objectId")), args);
            case "getComments":
            case "getPostComments":
                return page(comments(args.optString("postId")), args);
            case "comment": {
                String objectId = args.optString("objectId");
                String message = args.optString("message").trim();
                // A comment needs text and an object that exists (a post, an episode or a comment).
                if (message.isEmpty()) {
                    return new JSONObject().put("success", false).put("reason", "empty message");
                }
                JSONObject c = new JSONObject().put("type", "socialFeedComment").put("commentId", "c" + (nextId++))
                        .put("objectId", objectId).put("message", message).put("createdAt", System.currentTimeMillis() / 1000)
                        .put("operator", new JSONObject().put("id", myUserId).put("name", "Me"))
                        .put("feature", new JSONObject().put("editable", true).put("deletable", true))
                        .put("reaction", new JSONObject().put("like", 0)).put("commentCount", 0);
                commentsByObject.computeIfAbsent(objectId, k -> new ArrayList<>()).add(c);
                JSONObject post = posts.get(objectId);
                if (post != null) {
                    post.put("commentCount", commentsByObject.get(objectId).size());
                }
                // The comment itself (its id first of all), as the comment fields read it, and under "comment".
                return new JSONObject(c.toString()).put("success", true).put("comment", c);
            }
            case "react":
            case "undoReact": {
                String objectId = args.optString("objectId", args.optString("postId"));
                JSONObject target = findObject(objectId);
                if (target == null) {
                    return new JSONObject().put("success", false).put("reason", "no such object");
                }
                String mode = args.optString("reactionMode", args.optString("mode", "like"));
                String before = myReactions.get(objectId);
                JSONObject reaction = target.optJSONObject("reaction");
                if (reaction == null) {
                    reaction = new JSONObject();
                    target.put("reaction", reaction);
                }
                if (before != null) {
                    reaction.put(before, Math.max(0, reaction.optInt(before) - 1));
                    myReactions.remove(objectId);
                }
                if (action.equals("react")) {
                    reaction.put(mode, reaction.optInt(mode) + 1);
                    myReactions.put(objectId, mode);
                }
                // The object's counts now ("updatedCount") and the viewer's reaction ("current"), as a feed row reads them.
                return new JSONObject().put("success", true).put("reaction", reaction).put("updatedCount", reaction)
                        .put("myReactionMode", myReactions.getOrDefault(objectId, "")).put("current", myReactions.containsKey(objectId) ? myReactions.get(objectId) : JSONObject.NULL);
            }
            case "editPost":
            case "editComment":
            case "deleteComment": {
                // The user's own post or comment: its new text, or the comment goes (and its post's count).
                String id = args.optString(action.equals("editPost") ? "postId" : "commentId");
                JSONObject target = findObject(id);
                String message = args.optString("message").trim();
                JSONObject owner = target == null ? null : target.has("operator") ? target.getJSONObject("operator")
                        : target.has("data") ? target.getJSONObject("data").getJSONObject("user") : null;
                if (owner == null || !owner.optString("id").equals(myUserId) || (!action.equals("deleteComment") && message.isEmpty())) {
                    return new JSONObject().put("success", false).put("reason", "can't change this");
                }
                if (action.equals("deleteComment")) {
                    List<JSONObject> list = commentsByObject.get(target.optString("objectId"));
                    list.remove(target);
                    JSONObject post = posts.get(target.optString("objectId"));
                    if (post != null) {
                        post.put("commentCount", list.size());
                    }
                } else {
                    (action.equals("editPost") ? target.getJSONObject("data") : target).put("message", message);
                }
                return new JSONObject().put("success", true).put(action.equals("editPost") ? "postId" : "commentId", id);
            }
            case "deletePost": {
                // The user's own post goes, with its comments.
                JSONObject post = posts.get(args.optString("postId"));
                if (post == null || !post.getJSONObject("data").getJSONObject("user").optString("id").equals(myUserId)) {
                    return new JSONObject().put("success", false).put("reason", "can't delete this");
                }
                posts.remove(args.optString("postId"));
                commentsByObject.remove(args.optString("postId"));
                return new JSONObject().put("success", true).put("postId", args.optString("postId"));
            }
            case "queryObjectReactions": {
                // Who reacted to a post or comment (a reaction count's list): the viewer, once reacted.
                List<JSONObject> who = new ArrayList<>();
                if (myReactions.containsKey(args.optString("objectId"))) {
                    who.add(new JSONObject().put("reactionMode", myReactions.get(args.optString("objectId")))
                            .put("operator", new JSONObject().put("id", myUserId).put("name", userName.isEmpty() ? "Me" : userName)));
                }
                return page(who, args);
            }
            case "followUser":
            case "unfollowUser": {
                String userId = args.optString("userId");
                if (userId.isEmpty() || userId.equals(myUserId)) {
                    return new JSONObject().put("success", false).put("reason", "can't follow this user");
                }
                if (action.equals("followUser")) {
                    followedUsers.add(userId);
                } else {
                    followedUsers.remove(userId);
                }
                return new JSONObject().put("success", true).put("isFollowing", followedUsers.contains(userId));
            }
            default:
                return new JSONObject().put("success", false).put("reason", "unknown action " + action);
        }
    }

    private List<JSONObject> filter(String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : posts.values()) {
            if (p.optString(key).equals(value)) {
                out.add(p);
            }
        }
        return out;
    }

    private JSONObject findObject(String id) {
        JSONObject p = posts.get(id);
        if (p != null) {
            return p;
        }
        for (List<JSONObject> list : commentsByObject.values()) {
            for (JSONObject c : list) {
                if (c.optString("commentId").equals(id)) {
                    return c;
                }
            }
        }
        for (List<JSONObject> list : episodesByShow.values()) {
            for (JSONObject e : list) {
                if (e.optString("guid").equals(id)) {
                    return e;
                }
            }
        }
        return null;
    }

    private List<JSONObject> comments(String objectId) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : commentsByObject.getOrDefault(objectId, new ArrayList<>())) {
            out.add(decorate(c, c.optString("commentId")));
        }
        return out;
    }

    /** Newest first, with the viewer's reaction mode on each post. */
    private List<JSONObject> decorate(List<JSONObject> list) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            out.add(decorate(list.get(i)));
        }
        return out;
    }

    private JSONObject decorate(JSONObject post) throws JSONException {
        return decorate(post, post.optString("postId"));
    }

    private JSONObject decorate(JSONObject o, String id) throws JSONException {
        JSONObject copy = new JSONObject(o.toString());
        if (myReactions.containsKey(id)) {
            copy.put("myReactionMode", myReactions.get(id));
        }
        return copy;
    }

    /** One page from "offset"; "next" is the request for the page after it, absent on the last one. */
    private static JSONObject page(List<JSONObject> items, JSONObject args) throws JSONException {
        int offset = Math.max(0, args.optInt("offset", 0));
        JSONArray array = new JSONArray();
        for (int i = offset; i < Math.min(items.size(), offset + PAGE_SIZE); i++) {
            array.put(items.get(i));
        }
        JSONObject out = new JSONObject().put("items", array);
        if (offset + PAGE_SIZE < items.size()) {
            JSONObject next = new JSONObject(args.toString()).put("offset", offset + PAGE_SIZE);
            out.put("next", new JSONObject().put("api", "socialFeed").put("args", next));
        }
        return out;
    }

    // ---- podcasts ----

    private JSONObject discoverPage() throws JSONException {
        JSONArray items = new JSONArray();
        for (JSONObject show : shows.values()) {
            items.put(withFollow(show).put("type", "podcast"));
        }
        // The page is one carousel of the shows, as the podcast tab lists its sections, then a
        // sponsor card for each show with a membership (its link opens the show's membership page).
        JSONArray sections = new JSONArray().put(new JSONObject().put("type", "carousel").put("title", "Popular shows").put("items", items));
        for (JSONObject show : shows.values()) {
            if (show.has("membershipUrl")) {
                sections.put(new JSONObject().put("type", "card").put("title", "Become a member of " + show.optString("title"))
                        .put("scheme", "https://www.demotunes.example/sponsor_podcast/" + show.optString("id") + "?from=card")
                        .put("imageUrl", show.optString("thumbnail")).put("ratio", 2.0).put("podcast", new JSONObject()
                                .put("id", show.optString("id")).put("title", show.optString("title")).put("membershipUrl", show.optString("membershipUrl"))));
            }
        }
        return new JSONObject().put("items", sections).put("following", followedShowList());
    }

    private JSONObject withFollow(JSONObject show) throws JSONException {
        return new JSONObject(show.toString()).put("isFollowing", followedShows.contains(show.optString("id")));
    }

    private JSONArray followedShowList() throws JSONException {
        JSONArray out = new JSONArray();
        for (String id : followedShows) {
            out.put(withFollow(shows.get(id)));
        }
        return out;
    }

    /** A show's page as the show pages read it: the show, its counts and the episodes asked for ("items", limit from skip). */
    private JSONObject showPage(String id, int skip, int limit) throws JSONException {
        JSONObject show = shows.get(id);
        if (show == null) {
            return new JSONObject().put("success", false).put("reason", "no such show");
        }
        JSONArray episodes = new JSONArray();
        List<JSONObject> all = episodesByShow.get(id);
        for (JSONObject e : all.subList(Math.min(skip, all.size()), Math.min(skip + limit, all.size()))) {
            JSONObject copy = decorate(e, e.optString("guid"));
            copy.put("commentCount", commentsByObject.getOrDefault(e.optString("guid"), new ArrayList<>()).size())
                    .put("episode_id", e.optString("guid")).put("postId", e.optString("guid")).put("playback_url", e.optString("audioUrl"))
                    .put("show_id", id).put("publisher", show.optString("publisher")).put("isFromMb", true);
            episodes.put(copy);
        }
        return withFollow(show).put("success", true).put("items", episodes).put("episode_count", all.size())
                .put("subscriberCount", followedShows.contains(id) ? 1 : 0).put("description", show.optString("tag"));
    }

    private JSONObject episodes(JSONArray idGuids) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; idGuids != null && i < idGuids.length(); i++) {
            JSONObject ask = idGuids.getJSONObject(i);
            for (JSONObject e : episodesByShow.getOrDefault(ask.optString("id"), new ArrayList<>())) {
                if (e.optString("guid").equals(ask.optString("guid"))) {
                    out.put(decorate(e, e.optString("guid")));
                }
            }
        }
        return new JSONObject().put("items", out);
    }

    private JSONObject followShow(String id, boolean follow) throws JSONException {
        JSONObject show = shows.get(id);
        if (show == null) {
            return new JSONObject().put("success", false).put("reason", "no such show");
        }
        boolean changed = follow ? followedShows.add(id) : followedShows.remove(id);
        if (changed) {
            show.put("followerCount", show.optInt("followerCount") + (follow ? 1 : -1));
        }
        return new JSONObject().put("success", true).put("isFollowing", follow)
                .put("followerCount", show.optInt("followerCount"));
    }

    // ---- referral, e-mail ----

    private JSONObject referralStatus() throws JSONException {
        return new JSONObject().put("referralCode", referralCode).put("invitedCount", referralInvited)
                .put("referralBonus", referralBonusDays).put("removeAdUntil", removeAdUntil);
    }

    /** Turns the bonus days into ad-free time from now (or from the end of the current ad-free time). */
    private JSONObject consumeReferralBonus() throws JSONException {
        if (referralBonusDays <= 0) {
            return new JSONObject().put("success", false).put("referralBonus", 0).put("reason", "no bonus days left");
        }
        long now = System.currentTimeMillis();
        removeAdUntil = Math.max(now, removeAdUntil) + referralBonusDays * 86_400_000L;
        referralBonusDays = 0;
        return new JSONObject().put("success", true).put("referralBonus", 0).put("removeAdUntil", removeAdUntil);
    }

    private JSONObject subscribeEmail(String email, boolean subscribe) throws JSONException {
        if (subscribe && !EMAIL.matcher(email).matches()) {
            return new JSONObject().put("success", false).put("reason", "invalid email").put("email", email);
        }
        subscribedEmail = subscribe ? email : "";
        return new JSONObject().put("success", true).put("email", subscribedEmail);
    }
}
