/*
 * Builds one shared OkHttpClient when the class loads. It has 30-second connect, write and read
 * timeouts, allows up to 32 concurrent requests per host, adds tracing and header interceptors,
 * and uses a CharClassifier as its DNS resolver.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** HTTP Client Holder */
public final class HttpClientHolder {
	public static final OkHttpClient CLIENT;

	static {
		final Dispatcher dispatcher = new Dispatcher();
		dispatcher.setMaxRequestsPerHost(32);
		CLIENT = new OkHttpClient.Builder()
			.connectTimeout(30, TimeUnit.SECONDS)
			.writeTimeout(30, TimeUnit.SECONDS)
			.readTimeout(30, TimeUnit.SECONDS)
			.addNetworkInterceptor(new TracingInterceptor())
			.addInterceptor(new HeaderInterceptor())
			.dispatcher(dispatcher)
			.dns(new CharClassifier())
			.build();
	}
}
