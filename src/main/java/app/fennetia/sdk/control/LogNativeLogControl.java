/*
 * Posts one native-ad log record to "log/native_log" and does nothing with the reply beyond the
 * ApiCallback base handling. The call is enqueued at once, with no start or finish hooks from the
 * caller.
 */
package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.result.LogNativeLogResult;

import app.fennetia.sdk.util.Action;
import retrofit2.Call;
import app.fennetia.sdk.util.ApiCallback;
import retrofit2.Retrofit;
import retrofit2.Response;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

public class LogNativeLogControl {
	private static final String TAG = LogNativeLogControl.class.getName();

	/**
	 * Sends the position, the click value, campaignId under the form field "name" and adUnitId as
	 * "adunitid", with 99 as "version".
	 */
	public static void requestNativeLog(final Activity activity, Retrofit apiClient, int position, int click, String campaignId, String adUnitId) {

		Service service = apiClient.create(Service.class);
		final Call<LogNativeLogResult> result = service.getResult(position, 99, click, campaignId, adUnitId);
		// No finish callback is passed for this request.
		final Action onFinish = null;
		// Uses the four-argument ApiCallback constructor (false, byte 0), as the other log calls
		// do.
		result.enqueue(new ApiCallback<LogNativeLogResult>(activity, result, false, (byte) 0) {

			@Override
			public void onResponse(Call<LogNativeLogResult> call, Response<LogNativeLogResult> response) {
				// Only delegates, so the response body is never read.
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
		@FormUrlEncoded
		@POST("log/native_log")
		Call<LogNativeLogResult> getResult(@Field("position") int position, @Field("version") int version, @Field("click") int click, @Field("name") String campaignId, @Field("adunitid") String adUnitId);
	}
}
