package unnamed;

import android.content.Context;

import retrofit2.Retrofit;

/** The gift module's Retrofit client builder under the name some of its files use (see ApiClientBuilder). */
public class RequestHelperFactory extends ApiClientBuilder {
    public final Retrofit requestHelper;

    public RequestHelperFactory(Context context, String baseUrl) {
        super(context, baseUrl);
        requestHelper = client;
    }
}
