package unnamed;

import android.app.Activity;

import app.fennetia.sdk.result.GetNativeSettingResult;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Retrofit;

/**
 * The native-ad layouts of the gift page and the gift list, picked from the setting files the
 * controls fetch once per activity. The "loaded" flags are the same objects as NativeSetting's and
 * NativeSettingLoader's.
 */
public class NativeAdLayoutManager extends NativeSettingLoader {
    public interface LayoutCallback {
        void onLayoutReady(int layoutId, GetNativeSettingResult.ListBean setting);
    }

    public final AtomicBoolean giftSettingLoaded;
    public GetNativeSettingResult.ListBean giftSetting;
    public int giftLayoutId;
    public final AtomicBoolean fullSpanSettingLoaded;
    public GetNativeSettingResult.ListBean fullSpanSetting;
    public int fullSpanLayoutId;

    public NativeAdLayoutManager(Activity context, Retrofit client) {
        super(context, client);
        giftSettingLoaded = loaded;
        fullSpanSettingLoaded = settingLoaded;
    }
}
