/*
 * Declares the Retrofit form-POST interface for "rewarded_video/native_click", which sends a
 * position and a version as form fields.
 */
package app.fennetia.sdk.control;

import app.fennetia.sdk.result.RewardedVideoNativeClickResult;

import retrofit2.Call;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

public class RewardedVideoNativeClickControl {
	private static final String TAG = RewardedVideoNativeClickControl.class.getName();

	interface Service {
		@FormUrlEncoded
		@POST("rewarded_video/native_click")
		Call<RewardedVideoNativeClickResult> getResult(@Field("position") int position, @Field("version") int version);
	}
}
