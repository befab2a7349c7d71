/*
 * Fetches the user's basic information from "user/get_basic_information_v2" and shows it in a
 * dialog built for the individual page. onStart runs before the call is enqueued, and the caller's
 * onFinish runs on completion.
 */
package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.fragment.IndividualPageV4Fragment;
import app.fennetia.sdk.result.UserGetBasicInformationResult;

import app.fennetia.sdk.util.Action;
import retrofit2.Call;
import app.fennetia.sdk.util.ApiCallback;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.fennetia.sdk.util.DialogFactory;
import retrofit2.http.POST;
import unnamed.SdkUtils;

public class UserGetBasicInformationV2Control {
	private static final String TAG = UserGetBasicInformationV2Control.class.getName();

	public static void loadBasicInformation(final Activity activity, final IndividualPageV4Fragment fragment, Retrofit apiClient, Action onStart, final Action onFinish) {
		onStart.run();

		Service service = apiClient.create(Service.class);
		final Call<UserGetBasicInformationResult> result = service.getResult();
		result.enqueue(new ApiCallback<UserGetBasicInformationResult>(activity, result) {

			@Override
			public void onResponse(Call<UserGetBasicInformationResult> call, Response<UserGetBasicInformationResult> response) {
				try {
					if (response.raw().isSuccessful()) {
						UserGetBasicInformationResult result = response.body();
						// The dialog is shown for any HTTP-success reply, since no status field is
						// checked first.
						DialogFactory.createBasicInformationDialog(fragment, result).show();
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
		@POST("user/get_basic_information_v2")
		Call<UserGetBasicInformationResult> getResult();
	}
}
