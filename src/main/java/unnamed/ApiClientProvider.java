package unnamed;

import android.content.Context;

/** The gift module's Retrofit client builder under the name some of its files use (see ApiClientBuilder). */
public class ApiClientProvider extends ApiClientBuilder {
    public ApiClientProvider(Context context, String baseUrl) {
        super(context, baseUrl);
    }
}
