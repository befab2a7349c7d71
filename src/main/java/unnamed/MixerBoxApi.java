/*
 * Builds every URL of the music API from one base: base + "api/" + endpoint, then a fixed platform
 * and language query, then the endpoint's own pairs. Requests go over a single shared
 * OkHttpClient. URL helpers return strings or unsent Request objects. The get and post helpers end
 * in enqueue, which hands the call and its callback to OkHttp; executeGet and executePostForm
 * block the calling thread. The base is fixed when the class loads, so all URLs in a run point at
 * one server.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The music API's client: builds the API's URLs (base + "api/" + endpoint + "?query") and sends the
 * requests over one shared OkHttpClient, answering to the given OkHttp callback (the app's
 * RequestCallbackBase and its subclasses). The base is the music server's fixed host, or the
 * system property "backend.url" when it is set (the local stand-in server).
 */
public final class MixerBoxApi {
    public static final String PRODUCTION_URL = "https://prod.audioapp.example/";
    /**
     * Computed once at class load, so setting "backend.url" after the class is first used changes
     * nothing. base() can read PRODUCTION_URL here because that field is a compile-time constant.
     */
    public static final String serverUrl = base();
    public static final String baseUrl = serverUrl;
    public static final String apiBasePath = "api/";
    /**
     * Every URL from buildUrl, and so from with and getApiUrl, starts with this prefix.
     * thumbnailUrl and traceUrl use serverUrl without it.
     */
    public static final String apiPathPrefix = serverUrl + apiBasePath;
    public static final String traceUrl = serverUrl + "trace/";
    public static final String traceParams = "platform=android";
    /**
     * One client serves all calls, so connections and threads are pooled. A connection gets 20
     * seconds to open, and each read waits up to 30 seconds.
     */
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private MixerBoxApi() {
    }

    /**
     * An unset or empty property falls back to PRODUCTION_URL. A value without a trailing slash
     * gets one, so the "api/" added later becomes its own path segment instead of merging with the
     * last one.
     */
    private static String base() {
        String url = System.getProperty("backend.url");
        if (url == null || url.isEmpty()) {
            return PRODUCTION_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    // ----- URLs -----

    /** base + "api/" + path + "?platform=android&lang=..", then each of params as "&key=value". */
    public static String buildUrl(String path, JSONObject params) {
        // Keys and values are both percent-encoded, and optString turns numbers and booleans into
        // text. For example, path "getPage" with {"id":"radio"} under an English locale gives
        // prefix + "getPage?platform=android&lang=en&id=radio".
        StringBuilder url = new StringBuilder(apiPathPrefix).append(path)
                .append("?platform=android&lang=").append(Uri.encode(Locale.getDefault().getLanguage()));
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                url.append('&').append(Uri.encode(key)).append('=').append(Uri.encode(params.optString(key)));
            }
        }
        return url.toString();
    }

    public static String getApiUrl(String name) {
        return buildUrl(name, null);
    }

    /**
     * Reads arguments as key, value pairs. A null value drops its pair, and a trailing key with no
     * value is ignored because the loop needs i + 1 in range. Only values are encoded; keys go in
     * as written. For example, with("vector", "id", "42", "type", null) gives prefix +
     * "vector?platform=android&lang=en&id=42".
     */
    private static String with(String path, String... keyValues) {
        StringBuilder url = new StringBuilder(buildUrl(path, null));
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                url.append('&').append(keyValues[i]).append('=').append(Uri.encode(keyValues[i + 1]));
            }
        }
        return url.toString();
    }

    public static String buildFuncUrl(String func) {
        return with("func", "f", func);
    }

    public static String buildListUrl(Object additionalArgs, String cmd) {
        // A JSONObject becomes encoded pairs, and a String is appended unencoded after the fixed
        // query; any other type adds nothing.
        return buildUrl(cmd, additionalArgs instanceof JSONObject ? (JSONObject) additionalArgs : null)
                + (additionalArgs instanceof String ? (String) additionalArgs : "");
    }

    public static String buildPublicUrl(String playlistId, String status) {
        return with("setPlaylistPublic", "id", playlistId, "status", status);
    }

    public static String buildAnonymousAuthUrl() {
        return getApiUrl("anonymousAuth");
    }

    /** withToken: the e-mail token the app holds goes along, by which the server knows the login. */
    public static String buildAuthLoginUrl(Context context, boolean withToken, Object credentials) {
        // When withToken is false the token value is null, so that pair is left out. A null
        // credentials object is also left out; any other object is sent as its String.valueOf
        // text.
        return with("authLogin", "withToken", withToken ? "1" : "0", "token", withToken ? lanmevia.mb32.account.AccountHelper.getEmailToken(context) : null,
                "credentials", credentials == null ? null : String.valueOf(credentials));
    }

    /** The user's record (MixerBoxUtils.fetchMyInfo), asked with the e-mail token as buildAuthLoginUrl does: the signed-in user's. */
    public static String myInfoUrl(Context context) {
        // A null token drops the pair, and the request goes without it.
        return with("getMyInfo", "token", lanmevia.mb32.account.AccountHelper.getEmailToken(context));
    }

    public static String getFcmLoginUrl(Context context) {
        return getApiUrl("fcmLogin");
    }

    public static String identityTokenUrl() {
        return getApiUrl("identityToken");
    }

    public static String emailAuthorizationUrl(String email, String fromSource) {
        return with("emailAuthorization", "email", email, "from", fromSource);
    }

    public static String emailDeliveryStatusUrl(Object model) {
        // String.valueOf turns a null model into the text "null", so this pair is never dropped.
        return with("emailDeliveryStatus", "request", String.valueOf(model));
    }

    /** Called after new settings are saved; the URLs are built per request, so nothing is kept to rebuild. */
    public static void initRequestParams(Context context) {
    }

    /** The my-page assets (GetMyPageAssetsService keeps the answer under "mypageassets"). */
    public static String getMyPageAssetsUrl(Context context) {
        return getApiUrl("getMyPageAssets");
    }

    public static String sysInfoUrl(long firstLaunchTime) {
        return with("sysinfo", "firstLaunchTime", String.valueOf(firstLaunchTime));
    }

    public static String vectorUrl(String id, String type) {
        return with("vector", "id", id, "type", type);
    }

    public static String vectorPlaylistUrl(String playlistId) {
        return vectorUrl(playlistId, "playlist");
    }

    public static String pageUrl(String vectorId) {
        return with("getPage", "id", vectorId);
    }

    public static String playlistUrl(String playlistId) {
        return with("getPlaylist", "id", playlistId);
    }

    public static String playlistCommentsUrl(int offset, String playlistId) {
        return with("playlistComments", "id", playlistId, "offset", String.valueOf(offset));
    }

    public static String createPlaylistUrl(String name) {
        return with("createPlaylist", "name", name);
    }

    public static String removeFromPlaylistUrl(String playlistId) {
        return with("removePlaylist", "id", playlistId);
    }

    public static String subscribePlaylistUrl(String playlistId) {
        return with("subscribePlaylist", "id", playlistId);
    }

    public static String subscribePodcastsUrl(String mbId) {
        return with("subscribePodcasts", "id", mbId);
    }

    public static String unsubscribePodcastsUrl(String mbId) {
        return with("unsubscribePodcasts", "id", mbId);
    }

    public static String podcastsUrl(String ids) {
        return with("getPodcasts", "ids", ids);
    }

    public static String podcastEpisodesUrl(int offset, String podcastId) {
        return with("getPodcastEpisodes", "id", podcastId, "offset", String.valueOf(offset));
    }

    public static String episodesUrl() {
        return getApiUrl("getEpisodes");
    }

    /** Its callers pass true to unlike (MixerBoxUtils' unlike) and false to like (likes, the liked songs' sync). */
    public static String likeUrl(boolean unlike) {
        return getApiUrl(unlike ? "unlike" : "like");
    }

    public static String getLikeUrl(boolean unlike) {
        return likeUrl(unlike);
    }

    public static String socialFeedCommentUrl(String postId) {
        // This shares the socialFeed endpoint with postCommentsUrl; only the action value differs.
        return with("socialFeed", "action", "getComments", "postId", postId);
    }

    public static String postCommentsUrl(String postId) {
        return with("socialFeed", "action", "getPostComments", "postId", postId);
    }

    public static String objectCommentsUrl(JSONObject request) {
        // Every field of the request object becomes a query pair through buildUrl, so the caller's
        // object sets all the endpoint's parameters.
        return buildUrl("objectComments", request);
    }

    /** The radio page from its skip-th station on (part screens). */
    public static String radioPageUrl(int skip) {
        // Uses the same getPage endpoint as pageUrl, with the id fixed to "radio" and skip as an
        // offset.
        return with("getPage", "id", "radio", "skip", String.valueOf(skip));
    }

    /** Recommended songs from songs and artists (comma-separated ids) or from a genre (part screens). */
    public static String getRecommendItemsUrl(String musicIds, String artistIds, String genre) {
        // Null arguments drop their pair, so a genre-only call passes null for both id lists.
        return with("getRecommendItems", "musics", musicIds, "artists", artistIds, "category", genre);
    }

    /** The body of a search request: the query and, when given, the category searched in (part screens). */
    public static JSONObject searchRequest(String query, String category) {
        // A null query is sent as an empty "q", and category is added only when non-null. A
        // JSONException from put is ignored, which leaves the body as filled so far.
        JSONObject body = new JSONObject();
        try {
            body.put("q", query == null ? "" : query);
            if (category != null) {
                body.put("category", category);
            }
        } catch (org.json.JSONException ignored) {
        }
        return body;
    }

    public static String searchPageUrl(Context context) {
        return getApiUrl("searchPage");
    }

    public static String thumbnailUrl(String youtubeId) {
        // Thumbnails sit under serverUrl + "thumbnail/", outside the api path and without the
        // platform and language query; a null id is encoded as empty text.
        return serverUrl + "thumbnail/" + Uri.encode(youtubeId == null ? "" : youtubeId) + ".jpg";
    }

    public static Request playlistRequest(String playlistId) {
        // These build Request objects without sending them; the caller passes them to enqueue or
        // runs them itself.
        return new Request.Builder().url(playlistUrl(playlistId)).build();
    }

    public static Request recommendRequest(String youtubeId, String playlistId) {
        return new Request.Builder().url(with("recommend", "id", youtubeId, "playlistId", playlistId)).build();
    }

    public static Request descriptionRequest(String youtubeId) {
        return new Request.Builder().url(with("description", "id", youtubeId)).build();
    }

    // ----- requests -----

    public static void enqueue(Request request, Callback callback) {
        // OkHttp runs the call and its callback on its own dispatcher threads, not on the main
        // thread, so UI work in a callback has to be posted.
        client.newCall(request).enqueue(callback);
    }

    public static void get(String url, Callback callback) {
        enqueue(new Request.Builder().url(url).build(), callback);
    }

    public static void getAsync(String url, Callback callback) {
        get(url, callback);
    }

    /** A GET whose response the callback reads; the caller does not wait for it. */
    public static void getIgnoringResult(String url, Callback callback) {
        get(url, callback);
    }

    public static void getIgnoringResultWithCallback(String url, Callback callback) {
        get(url, callback);
    }

    /** A GET on the calling thread. */
    public static Response executeGet(String url) throws IOException {
        // Blocks until the response arrives, so it cannot run on Android's main thread. The caller
        // owns the returned Response and has to close it.
        return client.newCall(new Request.Builder().url(url).build()).execute();
    }

    /** A POST of the given body on the calling thread. */
    public static Response executePostForm(String url, RequestBody body) throws IOException {
        // A POST with the same blocking and ownership rules as executeGet; I/O errors reach the
        // caller as IOException.
        return client.newCall(new Request.Builder().url(url).post(body).build()).execute();
    }

    public static void postBodyAsync(String url, RequestBody body, Callback callback) {
        enqueue(new Request.Builder().url(url).post(body).build(), callback);
    }

    public static void postBodyWithCallbackAsync(String url, RequestBody body, Callback callback) {
        postBodyAsync(url, body, callback);
    }

    public static void postForm(String url, RequestBody body, Callback callback) {
        postBodyAsync(url, body, callback);
    }

    public static void postJson(String url, String json, Callback callback) {
        // A null JSON string is sent as an empty body, and every JSON post carries the
        // application/json UTF-8 media type.
        postBodyAsync(url, RequestBody.create(json == null ? "" : json, JSON), callback);
    }

    public static void postJsonBody(String url, String json, Callback callback) {
        postJson(url, json, callback);
    }

    public static void postJsonBody(String url, JSONObject json, Callback callback) {
        // String.valueOf sends a null JSONObject as the text "null", not as an empty body.
        postJson(url, String.valueOf(json), callback);
    }

    public static void postJsonStringAsync(String url, String json, Callback callback) {
        postJson(url, json, callback);
    }

    public static void postJsonAsync(String url, JSONObject json, Callback callback) {
        postJson(url, String.valueOf(json), callback);
    }

    public static void postJsonAsync(String url, String json, Callback callback) {
        postJson(url, json, callback);
    }

    public static void postJsonObjectAsync(String url, JSONObject json, Callback callback) {
        postJson(url, String.valueOf(json), callback);
    }

    public static void postJsonObjectAsync(String url, String json, Callback callback) {
        postJson(url, json, callback);
    }

    // ----- network state -----

    public static boolean isNetworkAvailable(Context context) {
        // A missing connectivity service, no active network, or a network that is not connected
        // all give false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean hasNetworkConnection(Context context) {
        return isNetworkAvailable(context);
    }

    /** The login API's code request for an address: type "mbid" (MB ID code) or "email" (the app's e-mail code). */
    public static String emailLoginUrl(String email, String fromSource, String type) {
        return with("emailLogin", "email", email, "from", fromSource, "type", type);
    }
}
