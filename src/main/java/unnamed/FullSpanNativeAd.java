package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

/**
 * The full-span native ad of the gift list. No ad network is linked into this build, so load()
 * reports a failure and the list keeps its gifts only.
 */
public class FullSpanNativeAd {
    public interface Listener {
        void onLoaded();

        void onFailed();

        void onClicked();
    }

    public final Context context;
    public final String placementId;
    public final int layoutId;
    public Listener listener;
    public View adView;
    public int reloadPosition = -1;

    public FullSpanNativeAd(Context context, String placementId, int layoutId) {
        this.context = context;
        this.placementId = placementId;
        this.layoutId = layoutId;
    }

    public void load() {
        adView = LayoutInflater.from(context).inflate(layoutId, null);
        Log.d("fennetia", "no native ad network for " + placementId);
        if (listener != null) {
            listener.onFailed();
        }
    }
}
