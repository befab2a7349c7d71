package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the gift module's Retrofit client for one base URL: JSON through Gson, callbacks on the main
 * thread, the registered account in each request (HTTP Basic). When the system
 * property "backend.url" is set, requests to the fixed *.example hosts go to that server instead, as
 * backend.url + host + path.
 */
public class ApiClientBuilder {
    public final Retrofit client;

    public ApiClientBuilder(Context context, String baseUrl) {
        OkHttpClient http = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(redirect(signed(context, chain.request()))))
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        client = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(http)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }

    /** Requests of a registered user carry its username and password (HTTP Basic). */
    static Request signed(Context context, Request request) {
        String username = SdkPreferences.getUsername(context);
        if (username.isEmpty()) {
            return request;
        }
        return request.newBuilder().header("Authorization", Credentials.basic(username, SdkPreferences.getPassword(context))).build();
    }

    static Request redirect(Request request) {
        String backend = System.getProperty("backend.url");
        HttpUrl url = request.url();
        if (backend == null || !url.host().endsWith(".example")) {
            return request;
        }
        String target = backend + url.host() + url.encodedPath() + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery());
        return request.newBuilder().url(target).build();
    }
}
