package unnamed;

import android.app.Activity;

import app.fennetia.sdk.result.GetNativeSettingResult;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Retrofit;

/** The gift list's full-span native-ad setting: whether it is loaded, its place in the list and the setting. */
public class NativeSettingLoader extends NativeSetting {
    /** Told the list position and setting of the full-span ad. */
    public interface SettingListener extends NativeAdLayoutManager.LayoutCallback {
        void onSettingLoaded(int position, GetNativeSettingResult.ListBean listBean);

        @Override
        default void onLayoutReady(int layoutId, GetNativeSettingResult.ListBean setting) {
            onSettingLoaded(setting == null ? -1 : setting.getPosition(), setting);
        }
    }

    public final AtomicBoolean settingLoaded = new AtomicBoolean(false);
    public int settingPosition = -1;
    public GetNativeSettingResult.ListBean setting;
    public Retrofit apiClient;

    public NativeSettingLoader(Activity context, Retrofit client) {
        super(context, client);
        apiClient = client;
    }
}
