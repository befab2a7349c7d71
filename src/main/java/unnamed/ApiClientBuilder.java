package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the gift module's Retrofit client for one base URL: JSON through Gson, callbacks on the main
 * thread, and one cookie store shared by every client (the session the login sets). When the system
 * property "backend.url" is set, requests to the fixed *.example hosts go to that server instead, as
 * backend.url + host + path.
 */
public class ApiClientBuilder {
    static final Map<String, List<Cookie>> COOKIES = new HashMap<>();
    static final CookieJar COOKIE_JAR = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            synchronized (COOKIES) {
                List<Cookie> kept = new ArrayList<>();
                List<Cookie> old = COOKIES.get(url.host());
                if (old != null) {
                    for (Cookie c : old) {
                        boolean replaced = false;
                        for (Cookie n : cookies) {
                            if (n.name().equals(c.name())) replaced = true;
                        }
                        if (!replaced) kept.add(c);
                    }
                }
                kept.addAll(cookies);
                COOKIES.put(url.host(), kept);
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            synchronized (COOKIES) {
                List<Cookie> list = COOKIES.get(url.host());
                return list == null ? new ArrayList<>() : new ArrayList<>(list);
            }
        }
    };

    public final Retrofit client;

    public ApiClientBuilder(Context context, String baseUrl) {
        OkHttpClient http = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(redirect(chain.request())))
                .cookieJar(COOKIE_JAR)
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        client = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(http)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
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
