package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.result.RewardedVideoBackInterstitialLogResult;

import unnamed.Action;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.FormEncoded;
import unnamed.FormParam;
import unnamed.PostPath;
import unnamed.Prefs;

/**
 * Logs rewarded-video back-interstitial events; the response is ignored.
 */
public class RewardedVideoBackInterstitialLogControl {
	private static final String TAG = RewardedVideoBackInterstitialLogControl.class.getName();

	/**
	 * These are public and not final, so any caller can reassign them.
	 */
	public static int MODE_ZERO = 0;
	public static int MODE_ONE = 1;
	public static int MODE_TWO = 2;
	public static int MODE_THREE = 3;

	public static void requestBackInterstitialLog(final Activity activity, ApiClient apiClient, int position, int click) {

		Service service = apiClient.create(Service.class);
		// The ad unit id is read from Prefs at call time, not passed in by the caller.
		final ApiCall<RewardedVideoBackInterstitialLogResult> result = service.getResult(position, click, 99, Prefs.getAdUnitId(activity));
		// No finish callback is passed for this request.
		final Action onFinish = null;
		result.enqueue(new ApiCallback<RewardedVideoBackInterstitialLogResult>(activity, result, false, (byte) 0) {

			@Override
			public void onResponse(ApiCall<RewardedVideoBackInterstitialLogResult> call, ApiResponse<RewardedVideoBackInterstitialLogResult> response) {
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
		@FormEncoded
		@PostPath(value = "rewarded_video/back_interstitial_log")
		ApiCall<RewardedVideoBackInterstitialLogResult> getResult(@FormParam(value = "position") int position, @FormParam(value = "click") int click, @FormParam(value = "version") int version, @FormParam(value = "adunitid") String adUnitId);
	}
}
