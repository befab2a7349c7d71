package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.result.LogNativeLogResult;

import unnamed.Action;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.FormEncoded;
import unnamed.FormParam;
import unnamed.PostPath;

/**
 * Fire-and-forget logging of a native ad position and click; the response is never inspected.
 */
public class LogNativeLogControl {
	private static final String TAG = LogNativeLogControl.class.getName();

	public static void requestNativeLog(final Activity activity, ApiClient apiClient, int position, int click, String campaignId, String adUnitId) {

		Service service = apiClient.create(Service.class);
		final ApiCall<LogNativeLogResult> result = service.getResult(position, 99, click, campaignId, adUnitId);
		// No finish callback is passed for this request.
		final Action onFinish = null;
		// The extra false and zero-byte arguments pick a different ApiCallback constructor than
		// the UI-facing requests in this package use.
		result.enqueue(new ApiCallback<LogNativeLogResult>(activity, result, false, (byte) 0) {

			@Override
			public void onResponse(ApiCall<LogNativeLogResult> call, ApiResponse<LogNativeLogResult> response) {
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

	/**
	 * campaignId is sent under the form name "name", not a campaign-named key.
	 */
	interface Service {
		@FormEncoded
		@PostPath(value = "log/native_log")
		ApiCall<LogNativeLogResult> getResult(@FormParam(value = "position") int position, @FormParam(value = "version") int version, @FormParam(value = "click") int click, @FormParam(value = "name") String campaignId, @FormParam(value = "adunitid") String adUnitId);
	}
}
