/*
 * Logs a back-interstitial event for rewarded video to "rewarded_video/back_interstitial_log",
 * sending the position, the click value, a version number and the stored ad unit id. The reply is
 * handed straight to the ApiCallback base methods.
 */
package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.result.RewardedVideoBackInterstitialLogResult;

import app.fennetia.sdk.util.Action;
import retrofit2.Call;
import app.fennetia.sdk.util.ApiCallback;
import retrofit2.Retrofit;
import retrofit2.Response;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;
import unnamed.SdkPreferences;

public class RewardedVideoBackInterstitialLogControl {
	private static final String TAG = RewardedVideoBackInterstitialLogControl.class.getName();

	public static int MODE_ZERO = 0;
	public static int MODE_ONE = 1;
	public static int MODE_TWO = 2;
	public static int MODE_THREE = 3;

	/**
	 * No onStart hook; the request is enqueued as soon as the service is created.
	 */
	public static void requestBackInterstitialLog(final Activity activity, Retrofit apiClient, int position, int click) {

		Service service = apiClient.create(Service.class);
		// The ad unit id is read from SdkPreferences at call time, not passed in by the caller.
		final Call<RewardedVideoBackInterstitialLogResult> result = service.getResult(position, click, 99, SdkPreferences.getAdUnitId(activity));
		// No finish callback is passed for this request.
		final Action onFinish = null;
		// Uses the same four-argument ApiCallback form as the other log requests; the overrides
		// below add nothing beyond the base calls.
		result.enqueue(new ApiCallback<RewardedVideoBackInterstitialLogResult>(activity, result, false, (byte) 0) {

			@Override
			public void onResponse(Call<RewardedVideoBackInterstitialLogResult> call, Response<RewardedVideoBackInterstitialLogResult> response) {
				super.onResponse(call, response);
			}

			@Override
			public void onComplete() {
				if (onFinish != null) {
					onFinish.run();
				}

				super.onComplete();
			}
		});
	}

	interface Service {
		/**
		 * Field order here is position, click, version, adunitid, and callers must pass arguments
		 * in that order.
		 */
		@FormUrlEncoded
		@POST("rewarded_video/back_interstitial_log")
		Call<RewardedVideoBackInterstitialLogResult> getResult(@Field("position") int position, @Field("click") int click, @Field("version") int version, @Field("adunitid") String adUnitId);
	}
}
