package unnamed;

import android.app.Activity;

import app.fennetia.sdk.result.GetNativeSettingResult;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Retrofit;

/** The gift page's native-ad setting: whether it is loaded, the ad layout and the chosen setting. */
public class NativeSetting {
    /** Told the ad layout and setting (null when the default layout is used). */
    public interface Listener extends NativeAdLayoutManager.LayoutCallback {
        void onSetting(int adVersion, GetNativeSettingResult.ListBean listBean);

        @Override
        default void onLayoutReady(int layoutId, GetNativeSettingResult.ListBean setting) {
            onSetting(layoutId, setting);
        }
    }

    public final AtomicBoolean loaded = new AtomicBoolean(false);
    public int adVersion;
    public GetNativeSettingResult.ListBean listBean;
    public final Activity context;
    public Retrofit sessionInfo;

    public NativeSetting(Activity context, Retrofit client) {
        this.context = context;
        this.sessionInfo = client;
    }
}
