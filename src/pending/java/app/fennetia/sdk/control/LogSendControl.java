package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.result.LogSendResult;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.FormEncoded;
import unnamed.FormParam;
import unnamed.PostPath;

/**
 * Sends an event code to log/send without looking at the reply.
 */
public class LogSendControl {
	private static final String TAG = LogSendControl.class.getName();

	public static void sendLog(final Activity activity, ApiClient apiClient, int event) {
		// An event with no payload still sends an empty data field instead of leaving it out.
		String data = "";

		sendLogWithData(activity, apiClient, event, data);
	}

	public static void sendLogWithData(final Activity activity, ApiClient apiClient, int event, String data) {
		Service service = apiClient.create(Service.class);
		final ApiCall<LogSendResult> result = service.getResult(event, data, 99);
		// Uses the same quiet ApiCallback constructor as the other log requests.
		result.enqueue(new ApiCallback<LogSendResult>(activity, result, false, (byte) 0) {

			@Override
			public void onResponse(ApiCall<LogSendResult> call, ApiResponse<LogSendResult> response) {
				super.onResponse(call, response);
			}

			@Override
			public void onComplete() {
				super.onComplete();
			}
		});
	}

	interface Service {
		@FormEncoded
		@PostPath(value = "log/send")
		ApiCall<LogSendResult> getResult(@FormParam(value = "event") int event, @FormParam(value = "data") String data, @FormParam(value = "version") int version);
	}
}
