package unnamed;

import android.content.Context;

/** The gift module's Retrofit client builder under the name some of its files use (see ApiClientBuilder). */
public class ApiClientFactory extends ApiClientBuilder {
    public ApiClientFactory(Context context, String baseUrl) {
        super(context, baseUrl);
    }
}
