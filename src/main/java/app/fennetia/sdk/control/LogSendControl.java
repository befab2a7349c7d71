/*
 * Sends an event code and an optional data string to "log/send" as a fire-and-forget request.
 * sendLog is the no-data form and delegates to sendLogWithData with an empty string.
 */
package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.result.LogSendResult;

import retrofit2.Call;
import app.fennetia.sdk.util.ApiCallback;
import retrofit2.Retrofit;
import retrofit2.Response;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

public class LogSendControl {
	private static final String TAG = LogSendControl.class.getName();

	/**
	 * Delegates with an empty data string, so the server always receives a "data" field.
	 */
	public static void sendLog(final Activity activity, Retrofit apiClient, int event) {
		String data = "";

		sendLogWithData(activity, apiClient, event, data);
	}

	/**
	 * Enqueues at once with no start or finish hooks, and sends 99 as the "version" field.
	 */
	public static void sendLogWithData(final Activity activity, Retrofit apiClient, int event, String data) {
		Service service = apiClient.create(Service.class);
		final Call<LogSendResult> result = service.getResult(event, data, 99);
		// The overrides below only call the base methods, so the outcome is left entirely to
		// ApiCallback.
		result.enqueue(new ApiCallback<LogSendResult>(activity, result, false, (byte) 0) {

			@Override
			public void onResponse(Call<LogSendResult> call, Response<LogSendResult> response) {
				super.onResponse(call, response);
			}

			@Override
			public void onComplete() {
				super.onComplete();
			}
		});
	}

	interface Service {
		@FormUrlEncoded
		@POST("log/send")
		Call<LogSendResult> getResult(@Field("event") int event, @Field("data") String data, @Field("version") int version);
	}
}
