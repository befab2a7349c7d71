/*
 * Posts the stored Facebook id and token to "user/facebook_login_v4". On "SUCCESS" it saves the
 * result, clears whichever login UI fits the orientation, rebuilds the views and may show an
 * unread-lucky dialog; any other status shows a login-failed message. The caller's onFinish runs
 * on completion.
 */
package app.fennetia.sdk.control;

import android.view.View;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;
import app.fennetia.sdk.result.UserFacebookLoginV4Result;

import app.fennetia.sdk.util.Action;
import retrofit2.Call;
import app.fennetia.sdk.util.ApiCallback;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.fennetia.sdk.util.DialogFactory;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;
import unnamed.SdkPreferences;
import unnamed.SdkUtils;

/**
 * Logs in with the Facebook id and token already held in SdkPreferences, then rebuilds the main page.
 */
public class UserFacebookLoginV4Control {
	private static final String TAG = UserFacebookLoginV4Control.class.getName();

	/**
	 * Needs MainPageV4Activity rather than a plain Activity, because it touches its login view,
	 * loading dialog and setupViews.
	 */
	public static void loginFacebook(final MainPageV4Activity activity, Retrofit apiClient, final Action onFinish) {

		String facebook_id = SdkPreferences.getFacebookId(activity);
		String facebook_token = SdkPreferences.getFacebookToken(activity);

		Service service = apiClient.create(Service.class);
		final Call<UserFacebookLoginV4Result> result = service.getResult(facebook_id, facebook_token);
		result.enqueue(new ApiCallback<UserFacebookLoginV4Result>(activity, result, true) {

			@Override
			public void onResponse(Call<UserFacebookLoginV4Result> call, Response<UserFacebookLoginV4Result> response) {
				try {
					if (response.raw().isSuccessful()) {
						UserFacebookLoginV4Result result = response.body();

						if (result.getStatus().equals("SUCCESS")) {
							SdkPreferences.saveLoginResult(activity, result);
							// Only one of the two is dismissed: the landscape login view is hidden
							// in landscape, and the loading dialog is cancelled otherwise.
							if (SdkPreferences.isLandscape(activity)) {
								activity.mLoginLandscape.setVisibility(View.GONE);
							} else {
								activity.loadingDialog.cancel();
							}
							// Views are rebuilt after the saved login result is in place and the
							// login UI is dismissed.
							activity.setupViews();

							// -1 suppresses the dialog; any other value, such as 0 or 3, is passed
							// to the dialog as is.
							if (result.getUnread_lucky() != -1) {
								DialogFactory.createUnreadLuckyDialog(activity, result.getUnread_lucky()).show();
							}

						} else {
							// Reached only for an HTTP-success reply whose status is not
							// "SUCCESS"; a non-2xx reply shows nothing here.
							SdkUtils.showMessage(activity, activity.getString(R.string.fennetia_message_login_failed));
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
		@POST("user/facebook_login_v4")
		Call<UserFacebookLoginV4Result> getResult(@Field("facebook_id") String facebook_id, @Field("facebook_token") String facebook_token);
	}
}
