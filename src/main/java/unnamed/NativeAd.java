package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import app.fennetia.sdk.R;

/**
 * The native ad on the gift page, in the layout its setting chose. No ad network is linked into this
 * build, so load() fills nothing and the listener is not called; the page stays without an ad.
 */
public class NativeAd {
    public interface Listener {
        void onLoaded();

        void onClicked();
    }

    public final Activity activity;
    public final String adUnitId;
    public final int layoutId;
    public Listener listener;
    public boolean shown;
    public View adView;

    public NativeAd(Activity activity, String adUnitId, int layoutId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.layoutId = layoutId == 0 ? R.layout.fennetia_gift_native : layoutId;
    }

    public void load() {
        adView = LayoutInflater.from(activity).inflate(layoutId, null);
        Log.d("fennetia", "no native ad network for " + adUnitId);
    }

    public void reload() {
        shown = false;
        load();
    }
}
