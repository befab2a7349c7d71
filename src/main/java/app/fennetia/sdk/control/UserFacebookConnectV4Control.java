/*
 * Links a Facebook access token to the current user through "user/facebook_connect_v4" and updates
 * the individual page on success. On a "SUCCESS" reply it records the connection in preferences,
 * hides the login button, saves the result, refreshes the profile and posts a
 * FacebookConnectSuccessfullyEvent. If the reply enables the point tab, it also stores that flag
 * and shows the point button.
 */
package app.fennetia.sdk.control;

import android.app.Activity;
import android.view.View;

import app.fennetia.sdk.R;
import app.fennetia.sdk.fragment.IndividualPageV4Fragment;
import app.fennetia.sdk.result.UserFacebookConnectV4Result;

import com.facebook.AccessToken;

import app.fennetia.sdk.util.Action;
import retrofit2.Call;
import app.fennetia.sdk.util.ApiCallback;
import retrofit2.Retrofit;
import retrofit2.Response;
import org.greenrobot.eventbus.EventBus;
import unnamed.FacebookConnectSuccessfullyEvent;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;
import unnamed.SdkPreferences;
import unnamed.SdkUtils;

public class UserFacebookConnectV4Control {
	private static final String TAG = UserFacebookConnectV4Control.class.getName();

	/**
	 * accessToken is dereferenced at once, so it must be non-null; only its token string is sent,
	 * as "access_token".
	 */
	public static void connectFacebook(final Activity activity, final IndividualPageV4Fragment fragment, Retrofit apiClient, Action onStart, final Action onFinish, AccessToken accessToken) {
		onStart.run();

		Service service = apiClient.create(Service.class);
		final Call<UserFacebookConnectV4Result> result = service.getResult(accessToken.getToken());
		// Uses the three-argument ApiCallback constructor with true, as the Facebook login request
		// also does.
		result.enqueue(new ApiCallback<UserFacebookConnectV4Result>(activity, result, true) {

			@Override
			public void onResponse(Call<UserFacebookConnectV4Result> call, Response<UserFacebookConnectV4Result> response) {
				try {
					if (response.raw().isSuccessful()) {
						if (response.body().getStatus().equals("SUCCESS")) {
							// The connected flag is written before the rest of the success
							// handling, so it is set even if a later step throws.
							SdkPreferences.setFacebookConnected(activity, true);
						}

						UserFacebookConnectV4Result result = response.body();

						// The same status is checked a second time; only a "SUCCESS" reply changes
						// the fragment.
						if (result.getStatus().equals("SUCCESS")) {
							fragment.mLoginButton.setVisibility(View.GONE);
							SdkPreferences.saveConnectResult(fragment.activity, result);
							fragment.refreshProfile();

							// Posted after the result is saved and the profile refreshed.
							EventBus.getDefault().post(new FacebookConnectSuccessfullyEvent());

							// The point tab is only ever switched on here: a value of 0 leaves
							// both the stored preference and the button as they were.
							if (result.getEnable_point_tab() == 1) {
								SdkPreferences.putInt(fragment.activity, "enable_point_tab", result.getEnable_point_tab());
								// The button is looked up in fragment.activity's layout, not in
								// the fragment's own view.
								fragment.activity.findViewById(R.id.mainpage_point_button_ll).setVisibility(View.VISIBLE);
							}
						}
					}
				} catch (IllegalStateException e) {
					SdkUtils.logException(new Exception(TAG + " start. " + e.getMessage()));
				}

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
		@POST("user/facebook_connect_v4")
		Call<UserFacebookConnectV4Result> getResult(@Field("access_token") String access_token);
	}
}
