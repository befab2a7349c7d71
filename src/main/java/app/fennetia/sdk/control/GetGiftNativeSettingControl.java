/*
 * Loads the gift native ad setting list from a fixed absolute URL and picks one entry from it
 * using the user's seed. The chosen entry's layout name becomes a resource id, and the entry and
 * id are stored on the activity's NativeAdLayoutManager before cb.onLayoutReady is called. The
 * giftSettingLoaded flag ensures only whichever of onResponse or onFinish claims it first sets up
 * the layout and notifies the callback. onFinish falls back to the built-in gift layout with a
 * null setting when the response did not claim it.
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
 * Control class of gift_native_setting.json
 */
public class GetGiftNativeSettingControl {

    /** Tag of this class */
    static final String logTag = GetGiftNativeSettingControl.class.getName();

    /**
     * Main function of this class
     */
    public static void fetchGiftNativeSetting(
            final Activity activity,
            final Retrofit apiClient,
            final NativeAdLayoutManager.LayoutCallback cb){

        // Requires a MainPageV4Activity; any other activity fails this cast before the request
        // starts.
        final NativeAdLayoutManager interstitial = ((MainPageV4Activity) activity).interstitial;

        // set calling api info
        Call<GetNativeSettingResult> call = apiClient.create(Service.class).getResult(
                "https://storage.example/native-ad/gift_native_setting.json"
        );

        // execute callback
        final SimpleCallback finishCb = null;
        // Uses the same false and zero-byte ApiCallback flags as the full-span control.
        call.enqueue(new ApiCallback<GetNativeSettingResult>(
                activity, call, false, (byte) 0){

            @Override
            public void onResponse(Call<GetNativeSettingResult> call, Response<GetNativeSettingResult> response){

                try {
                    // On a non-2xx reply, the flag stays unclaimed so the default is applied in
                    // onFinish.
                    if(response.raw().isSuccessful()) {
                        final GetNativeSettingResult result = response.body();

                        // set layout
                        if(!interstitial.giftSettingLoaded.getAndSet(true)) {
                            try {
                                // pick one of the settings by the user's seed
                                int index = SdkPreferences.getUserSeed(interstitial.context) % result.getList().size();
                                interstitial.giftSetting = result.getList().get(index);
                                String layoutName = interstitial.giftSetting.getLayout();
                                // A result of 0 means no layout with that name exists in the app
                                // package.
                                interstitial.giftLayoutId = interstitial.context.getResources().getIdentifier(layoutName, "layout", interstitial.context.getPackageName());
                                // The built-in gift layout replaces an unknown name, and the
                                // setting is dropped so it is not applied to that layout.
                                if(interstitial.giftLayoutId == 0) {
                                    interstitial.giftLayoutId = R.layout.fennetia_gift_native;
                                    interstitial.giftSetting = null;
                                }
                            } catch(Exception e) {
                                // Covers any exception from selection, for example a missing body
                                // or list, with the same default.
                                interstitial.giftLayoutId = R.layout.fennetia_gift_native;
                                interstitial.giftSetting = null;
                            }
                            // Reports the outcome exactly once per flag claim.
                            cb.onLayoutReady(interstitial.giftLayoutId, interstitial.giftSetting);
                        }
                    }

                } catch(IllegalStateException e){
                    // Catches only IllegalStateException raised outside the inner selection block.
                    CommonUtils.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }

                // Reached after the layout handling on every path.
                super.onResponse(call, response);
            }

            @Override
            public void onFinish() {
                // Any finish callback runs ahead of the default-layout fallback.
                if(finishCb != null){ finishCb.run(); }
                // set default layout
                if(!interstitial.giftSettingLoaded.getAndSet(true)) {
                    // Applies only when the response did not already claim the flag.
                    interstitial.giftLayoutId = R.layout.fennetia_gift_native;
                    // The callback receives a null setting alongside the built-in gift layout.
                    cb.onLayoutReady(interstitial.giftLayoutId, null);
                }
                super.onFinish();
            }

        });
    }

    /**
     * Interface of api
     */
    interface Service {
        @GET
        Call<GetNativeSettingResult> getResult(
                @Url String url
        );
    }
}
