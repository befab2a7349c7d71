package app.fennetia.sdk.control;

import app.fennetia.sdk.result.RewardedVideoNativeClickResult;

import unnamed.ApiCall;
import unnamed.FormEncoded;
import unnamed.FormParam;
import unnamed.PostPath;

/**
 * Only the endpoint definition is declared here; this class has no method that sends the request.
 */
public class RewardedVideoNativeClickControl {
	private static final String TAG = RewardedVideoNativeClickControl.class.getName();

	interface Service {
		@FormEncoded
		@PostPath(value = "rewarded_video/native_click")
		ApiCall<RewardedVideoNativeClickResult> getResult(@FormParam(value = "position") int position, @FormParam(value = "version") int version);
	}
}
