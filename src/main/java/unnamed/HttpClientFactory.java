/*
 * Supplies the OkHttpClient for ApiClient's lazy holder. invoke reuses ApiClient.client when it is
 * already set; otherwise it builds a client with 30-second connect, write and read timeouts,
 * stores it there and returns it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

public final class HttpClientFactory extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {
    public static final HttpClientFactory INSTANCE = new HttpClientFactory();

    public HttpClientFactory() {
        super(0);
    }

    @Override
    public final OkHttpClient invoke() {
        // The check itself takes no lock; the default Kotlin lazy wrapper serialises the first
        // call.
        if (ApiClient.client == null) {
            ApiClient.client = new OkHttpClient.Builder().connectTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).build();
        }
        OkHttpClient okHttpClient = ApiClient.client;
        Intrinsics.checkNotNull(okHttpClient);
        return okHttpClient;
    }
}
