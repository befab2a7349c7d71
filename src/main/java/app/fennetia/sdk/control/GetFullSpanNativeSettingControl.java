/*
 * Downloads a list of full-span native ad settings from a fixed absolute URL and picks one entry
 * by the user's seed. It resolves that entry's layout name to a resource id and stores both on the
 * activity's NativeAdLayoutManager. It then reports them through cb.onLayoutReady. The
 * fullSpanSettingLoaded flag lets only the first of onResponse or onFinish to claim it configure
 * the layout and fire the callback. If the response never claims it, onFinish falls back to the
 * default layout with a null setting.
 */
package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.result.GetNativeSettingResult;

import retrofit2.Call;
import app.fennetia.sdk.util.ApiCallback;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.fennetia.sdk.util.CommonUtils;
import retrofit2.http.Url;
import retrofit2.http.GET;
import unnamed.NativeAdLayoutManager;
import unnamed.SimpleCallback;
import unnamed.SdkPreferences;

/**
 * Control class of full_span_native_setting.json
 */
public class GetFullSpanNativeSettingControl {

    /** Tag of this class */
    static final String logTag = GetFullSpanNativeSettingControl.class.getName();

    /**
     * Main function of this class
     */
    public static void fetchFullSpanNativeSetting(
            final Activity activity,
            final Retrofit apiClient,
            final NativeAdLayoutManager.LayoutCallback cb){

        // The activity must be a MainPageV4Activity, or this cast throws ClassCastException before
        // any request is made.
        final NativeAdLayoutManager interstitial = ((MainPageV4Activity) activity).interstitial;

        // set calling api info
        Call<GetNativeSettingResult> call = apiClient.create(Service.class).getResult(
                "https://storage.example/native-ad/full_span_native_setting.json"
        );

        // execute callback
        final SimpleCallback finishCb = null;
        // Built with the same false and zero-byte flags as the other settings and list controls.
        call.enqueue(new ApiCallback<GetNativeSettingResult>(
                activity, call, false, (byte) 0){

            @Override
            public void onResponse(Call<GetNativeSettingResult> call, Response<GetNativeSettingResult> response){

                try {
                    // A non-2xx response leaves the flag unclaimed, so onFinish can still apply
                    // the default layout.
                    if(response.raw().isSuccessful()) {
                        final GetNativeSettingResult result = response.body();

                        // set layout
                        if(!interstitial.fullSpanSettingLoaded.getAndSet(true)) {
                            try {
                                // pick one of the settings by the user's seed
                                int index = SdkPreferences.getUserSeed(interstitial.context) % result.getList().size();
                                interstitial.fullSpanSetting = result.getList().get(index);
                                String layoutName = interstitial.fullSpanSetting.getLayout();
                                // getIdentifier returns 0 when the app package has no layout with
                                // that name.
                                interstitial.fullSpanLayoutId = interstitial.context.getResources().getIdentifier(layoutName, "layout", interstitial.context.getPackageName());
                                // An unknown layout name falls back to the built-in layout and
                                // clears the setting, so the callback never pairs the default
                                // layout with a remote setting.
                                if(interstitial.fullSpanLayoutId == 0) {
                                    interstitial.fullSpanLayoutId = R.layout.fennetia_fullspannative;
                                    interstitial.fullSpanSetting = null;
                                }
                            } catch(Exception e) {
                                // Any failure here, such as a null body or list or a bad index,
                                // has the same effect as an unknown layout name.
                                interstitial.fullSpanLayoutId = R.layout.fennetia_fullspannative;
                                interstitial.fullSpanSetting = null;
                            }
                            // The callback fires once with whatever layout id and setting were
                            // settled above.
                            cb.onLayoutReady(interstitial.fullSpanLayoutId, interstitial.fullSpanSetting);
                        }
                    }

                } catch(IllegalStateException e){
                    // The inner catch already covers layout selection, so this catch only handles
                    // failures outside it.
                    CommonUtils.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }

                // Reached on every path after the layout handling.
                super.onResponse(call, response);
            }

            @Override
            public void onFinish() {
                // Runs before the fallback so any finish callback precedes the default-layout
                // notice.
                if(finishCb != null){ finishCb.run(); }
                // set default layout
                if(!interstitial.fullSpanSettingLoaded.getAndSet(true)) {
                    // Reached only if no response claimed the flag, for example after a non-2xx
                    // reply.
                    interstitial.fullSpanLayoutId = R.layout.fennetia_fullspannative;
                    // No setting is passed with the default layout.
                    cb.onLayoutReady(interstitial.fullSpanLayoutId, null);
                }
                super.onFinish();
            }
        });
    }

    /**
     * Interface of api
     */
    interface Service {
        /**
         * A plain GET whose absolute URL argument replaces the client's base URL.
         */
        @GET
        Call<GetNativeSettingResult> getResult(
                @Url String url
        );
    }
}
