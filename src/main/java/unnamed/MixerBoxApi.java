package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.URLEncoder;
import java.util.Iterator;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The music API's client: builds the API's URLs (base + API name + the common parameters, then
 * "&key=value" arguments) and sends GET and POST requests whose answers go to a
 * RequestCallbackBase (an OkHttp callback). Written for the build from its callers (the first
 * commit names it, and ApiClient, BackendApi for the same thing, but holds none of them). The base
 * is "https://api.service.example/" unless the system property "backend.url" is set (the local
 * backend on this machine).
 */
public final class MixerBoxApi {
    public static final String apiPathPrefix = "";
    public static final String apiPath = apiPathPrefix;
    public static final String apiParams = "?platform=android&v=1";
    public static final MediaType JSON = MediaType.Companion.parse("application/json; charset=utf-8");
    public static OkHttpClient okHttpClient = new OkHttpClient();
    public static final String baseUrl = base();

    private MixerBoxApi() {
    }

    /** The API host: "backend.url" when set, the service's host otherwise. */
    public static String base() {
        String local = System.getProperty("backend.url");
        return local != null ? local : "https://api.service.example/";
    }

    /** The URL of an API with the common parameters and, when given, params as "&key=value". */
    public static String buildUrl(String api, JSONObject params) {
        StringBuilder url = new StringBuilder(base()).append(apiPathPrefix).append(api).append(apiParams);
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = params.opt(key);
                if (value != null && value != JSONObject.NULL) {
                    url.append('&').append(encode(key)).append('=').append(encode(String.valueOf(value)));
                }
            }
        }
        return url.toString();
    }

    public static String getApiUrl(String api) {
        return buildUrl(api, null);
    }

    /** The songs of a vector or playlist. */
    public static String vectorPlaylistUrl(String playlistId) {
        return buildUrl("getVector", null) + "&vectorId=" + encode(playlistId);
    }

    public static String vectorUrl(String vectorId) {
        return vectorPlaylistUrl(vectorId);
    }

    public static String createPlaylistUrl(String name) {
        return buildUrl("mChangePlaylist", null) + "&action=create&name=" + encode(name);
    }

    public static String removeFromPlaylistUrl(String playlistId) {
        return buildUrl("mChangePlaylist", null) + "&action=unsubs&id=" + encode(playlistId);
    }

    /** A server-defined page ("Home", a tab's page, a user's page with extra parameters). */
    public static String pageUrl(String page) {
        return buildUrl("getPage", null) + "&page=" + encode(page);
    }

    /** The radio page from its skip-th station on. */
    public static String radioPageUrl(int skip) {
        return pageUrl("radio") + "&skip=" + skip;
    }

    /** Recommended songs from songs and artists (comma-separated ids) or from a genre. */
    public static String getRecommendItemsUrl(String musicIds, String artistIds, String genre) {
        StringBuilder url = new StringBuilder(buildUrl("getRecommendItems", null));
        if (musicIds != null) url.append("&musics=").append(encode(musicIds));
        if (artistIds != null) url.append("&artists=").append(encode(artistIds));
        if (genre != null) url.append("&category=").append(encode(genre));
        return url.toString();
    }

    /** The body of a search request: the query and, when given, the category searched in. */
    public static JSONObject searchRequest(String query, String category) {
        JSONObject body = new JSONObject();
        try {
            body.put("q", query == null ? "" : query);
            if (category != null) body.put("category", category);
        } catch (Exception ignored) {
        }
        return body;
    }

    public static String searchPageUrl(String query) {
        return buildUrl("searchVideo", null) + "&q=" + encode(query);
    }

    /** The thumbnail of a YouTube video. */
    public static String thumbnailUrl(String videoId) {
        return "https://i.ytimg.com/vi/" + videoId + "/mqdefault.jpg";
    }

    public static void get(String url, Callback callback) {
        enqueue(new Request.Builder().url(url).build(), callback);
    }

    /** A GET whose answer the callback reads; the name is the callers'. */
    public static void getIgnoringResult(String url, Callback callback) {
        get(url, callback);
    }

    public static void getIgnoringResultWithCallback(String url, Callback callback) {
        get(url, callback);
    }

    public static void postJsonObjectAsync(String url, JSONObject body, Callback callback) {
        postJsonStringAsync(url, body == null ? "{}" : body.toString(), callback);
    }

    public static void postJsonStringAsync(String url, String json, Callback callback) {
        enqueue(new Request.Builder().url(url).post(RequestBody.Companion.create(json, JSON)).build(), callback);
    }

    public static void postJsonAsync(String url, String json, Callback callback) {
        postJsonStringAsync(url, json, callback);
    }

    public static void postJson(String url, String json, Callback callback) {
        postJsonStringAsync(url, json, callback);
    }

    public static void postBodyAsync(String url, RequestBody body, Callback callback) {
        enqueue(new Request.Builder().url(url).post(body).build(), callback);
    }

    public static void postForm(String url, FormBody form, Callback callback) {
        postBodyAsync(url, form, callback);
    }

    public static void enqueue(Request request, Callback callback) {
        okHttpClient.newCall(request).enqueue(callback);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "utf-8");
        } catch (Exception e) {
            return s;
        }
    }
}
