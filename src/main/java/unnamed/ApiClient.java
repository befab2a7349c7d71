/*
 * Sends authenticated HTTP requests for the SDK. get and postJson each build a fresh header set
 * with buildHeaders, then enqueue the call asynchronously on one shared OkHttpClient that
 * HttpClientFactory creates on first use through clientLazy. buildHeaders reads the API key,
 * locale and country from the "mbidInternal" preferences and the app version from the package
 * manager on every call. The access token is cached in TokenStore2.accessToken and is read from
 * the "mbid.account" preferences only while that cache is empty. The object also serves as a
 * CoroutineScope whose context runs on the IO dispatcher under one shared Job.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class ApiClient implements CoroutineScope {
    public static final ApiClient INSTANCE = new ApiClient();
    // Callers name the singleton both ways.
    public static final ApiClient instance = INSTANCE;
    /**
     * Shared client slot that HttpClientFactory fills on the first getHttpClient call; a client
     * assigned here before then is reused instead of building a new one.
     */
    public static OkHttpClient client;
    public static final String baseUrl;
    public static final Lazy<OkHttpClient> clientLazy;
    public static final CoroutineContext serializer;

    static {
        // The environment flag is read once, at class initialisation, so later config changes do
        // not alter the base URL.
        // On this machine the system property "backend.url" points the SDK at the local stand-in (under /mbid).
        baseUrl = System.getProperty("backend.url") != null ? System.getProperty("backend.url") + "mbid" : MbidConfig.getConfig().getMBID_DEV() ? "https://api.id.dev.service.example" : "https://api.id.service.example";
        // Deferred, so no OkHttpClient is built until the first request.
        clientLazy = LazyKt.lazy(HttpClientFactory.INSTANCE);
        Job job = JobKt.Job(null);
        CoroutineContext dispatcher = Dispatchers.getIO();
        // Adding a Job to the IO dispatcher gives the scope one parent job, and cancelling it
        // cancels every coroutine launched in this scope.
        serializer = dispatcher.plus(job);
    }

    public static Headers buildHeaders() {
        try {
            final HashMap<String, String> tmp = MapsKt.hashMapOf(TuplesKt.to("User-Agent", "android"));
            final SharedPreferences sharedPreferences = MbidConfig.getApplicationContext().getSharedPreferences("mbidInternal", 0);
            String authorization = "";
            // A missing key yields an empty Authorization header rather than omitting the header.
            String string = sharedPreferences.getString("mbid.api.key", "");
            if (string != null) {
                authorization = string;
            }

            tmp.put("Authorization", authorization);
            tmp.put("X-MBID-Bundle", MbidConfig.getAppPackageName());
            String info = "0.6.0";

            // With this flag set, the version header keeps the literal "0.6.0"; otherwise it
            // becomes the host app's versionName.
            if (!MbidConfig.getConfig().getMBID_TOMODOKO_DEV()) {
                Context context = MbidConfig.applicationContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                    throw null;
                }
                PackageManager packageManager = context.getPackageManager();
                Context context2 = MbidConfig.applicationContext;
                if (context2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
                    throw null;
                }
                // A NameNotFoundException thrown here is outside the inner try, so it reaches the
                // outer catch and is rethrown by sneakyThrow.
                PackageInfo packageInfo = packageManager.getPackageInfo(context2.getPackageName(), 0);
                Intrinsics.checkNotNullExpressionValue(packageInfo, "applicationContext.packa\u2026onContext.packageName, 0)");
                try {
                    // keeps the handler below acceptable to the compiler
                    if (false) {
                        throw (PackageManager.NameNotFoundException) null;
                    }
                    String str = packageInfo.versionName;
                    // A null versionName throws here instead of producing an empty header.
                    Intrinsics.checkNotNullExpressionValue(str, "packageInfo.versionName");
                    info = str;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    info = "";
                }
            }
            tmp.put("X-MBID-Version", info);
            String string3 = MbidConfig.getApplicationContext().getSharedPreferences("mbidInternal", 0).getString("mbid.locale", "");
            if (string3 == null) {
                string3 = "";
            }
            tmp.put("X-MBID-Locale", string3);
            String string4 = MbidConfig.getApplicationContext().getSharedPreferences("mbidInternal", 0).getString("mbid.country", "");
            if (string4 == null) {
                string4 = "";
            }
            tmp.put("X-MBID-Country", string4);
            tmp.put("X-MBID-Platform", "android");
            // Only an empty cached token triggers a preferences read; if the stored token is also
            // empty, the read repeats on every call and the header is sent empty.
            if (TextUtils.isEmpty(TokenStore2.accessToken)) {
                String string5 = MbidConfig.getApplicationContext().getSharedPreferences("mbid.account", 0).getString("mbid.accessToken", "");
                TokenStore2.accessToken = string5 != null ? string5 : "";
            }
            tmp.put("X-MBID-Access-Token", TokenStore2.accessToken);
            return Headers.Companion.of(tmp);
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so this throw only satisfies the compiler; callers
            // receive the original exception, checked ones included, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    public final OkHttpClient getHttpClient() {
        return (OkHttpClient) clientLazy.getValue();
    }

    /**
     * Headers are built on the calling thread before enqueueing, so the preference reads and the
     * package lookup happen there; the result reaches callback asynchronously.
     */
    public final void get(String url, BaseCallback callback) {
        Intrinsics.checkNotNullParameter(url, "url");
        Request request = new Request.Builder().url(url).headers(buildHeaders()).build();
        FirebasePerfOkHttpClient.enqueue(this.getHttpClient().newCall(request), callback);
    }

    public final void postJson(String url, String json, BaseCallback callback) {
        Intrinsics.checkNotNullParameter(url, "url");
        // The body is sent as UTF-8 JSON, and json is not validated here.
        RequestBody body = RequestBody.Companion.create((String) json, MediaType.Companion.parse("application/json; charset=utf-8"));
        Request request = new Request.Builder().url(url).post(body).headers(buildHeaders()).build();
        FirebasePerfOkHttpClient.enqueue(this.getHttpClient().newCall(request), callback);
    }

    /**
     * Every caller gets the same IO-dispatcher context built in the static block.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return serializer;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
