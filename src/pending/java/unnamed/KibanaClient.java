/*
 * Builds a Retrofit-backed KibanaService once, in the constructor. The OkHttp client has 30-second
 * connect, read and write timeouts and a KibanaInterceptor bound to this object. Gson converts the
 * bodies, and a fixed pool of ten threads delivers the callbacks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class KibanaClient {
    public final Context context;
    public final KibanaService kibanaService;

    public KibanaClient(Context context) {
        this.context = context;
        new CopyOnWriteArrayList();
        // The interceptor receives this object while it is still being built, before kibanaService
        // is assigned.
        KibanaInterceptor kibanaInterceptor = new KibanaInterceptor(this);
        OkHttpClient.Builder writeTimeout = new OkHttpClient().newBuilder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);
        writeTimeout.addInterceptor(kibanaInterceptor);
        OkHttpClient okHttpClient = writeTimeout.build();
        Retrofit.Builder baseUrl = new Retrofit.Builder().baseUrl("https://l.example/acps2/");
        baseUrl.client(okHttpClient);
        // Retrofit runs Callback methods on this pool instead of the Android main thread, so
        // callbacks must not touch views directly.
        Executor newFixedThreadPool = Executors.newFixedThreadPool(10);
        baseUrl.callbackExecutor(newFixedThreadPool);
        Retrofit.Builder addConverterFactory = baseUrl.addConverterFactory(GsonConverterFactory.create());
        Intrinsics.checkNotNullExpressionValue(addConverterFactory, "Builder()\n            .b\u2026onverterFactory.create())");
        Retrofit build = addConverterFactory.build();
        Intrinsics.checkNotNullExpressionValue(build, "logBuilder.build()");
        this.kibanaService = build.create(KibanaService.class);
    }
}
