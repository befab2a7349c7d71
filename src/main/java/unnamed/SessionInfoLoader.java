package unnamed;

import android.content.Context;

import retrofit2.Retrofit;

/** The gift module's Retrofit client builder under the name some of its files use (see ApiClientBuilder). */
public class SessionInfoLoader extends ApiClientBuilder {
    public final Retrofit sessionInfo;

    public SessionInfoLoader(Context context, String baseUrl) {
        super(context, baseUrl);
        sessionInfo = client;
    }
}
