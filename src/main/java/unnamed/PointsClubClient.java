package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The points club API client: its base URL (SysInfoResponseHandler sets it from the points club
 * setting), one HTTP client, and the POST requests of the missions (claim rewards).
 */
public final class PointsClubClient {
    public static final PointsClubClient instance = new PointsClubClient();
    /** The context of the points club coroutines (PointsClubMissions.coroutineScope): IO threads. */
    public static final CoroutineContext context = Dispatchers.getIO();
    public static String BASE_URL = "";
    public static final Lazy<OkHttpClient> client = LazyKt.lazy(() -> new OkHttpClient());

    private PointsClubClient() {
    }

    /** Authenticated requests carry the user's points club token as a bearer token. */
    public static Headers authHeaders(boolean authenticated) {
        Headers.Builder builder = new Headers.Builder();
        if (authenticated) {
            String token = PointsClubMissions.getRepository().getToken();
            if (token != null && !token.isEmpty()) {
                builder.add("Authorization", "Bearer " + token);
            }
        }
        return builder.build();
    }

    /** Posts body to url; the answer goes to callback (or is dropped when it is null). */
    public void launchPost(String url, boolean authenticated, MultipartBody body, Callback callback) {
        Request request = new Request.Builder().url(url).post(body).headers(authHeaders(authenticated)).build();
        client.getValue().newCall(request).enqueue(callback != null ? callback : new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                response.close();
            }
        });
    }
}
