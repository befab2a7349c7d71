package unnamed;

import android.app.Activity;

import retrofit2.Retrofit;

/** GiftListMeta for a host activity: also holds the API server found for it and its client. */
public class ServerHolder extends GiftListMeta {
    public String serverUrl;
    public Retrofit client;
    public boolean failed;

    public ServerHolder(Activity activity) {
        super(activity);
    }

    public void fail() {
        failed = true;
        ready.set(false);
    }
}
