package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.fragment.IndividualPageV4Fragment;
import app.fennetia.sdk.result.UserGetBasicInformationResult;

import unnamed.Action;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.DialogFactory;
import unnamed.PostPath;
import unnamed.Reporter;

/**
 * Fetches the user's basic information and shows it in a dialog attached to the fragment.
 */
public class UserGetBasicInformationV2Control {
	private static final String TAG = UserGetBasicInformationV2Control.class.getName();

	public static void loadBasicInformation(final Activity activity, final IndividualPageV4Fragment fragment, ApiClient apiClient, Action onStart, final Action onFinish) {
		onStart.run();

		Service service = apiClient.create(Service.class);
		final ApiCall<UserGetBasicInformationResult> result = service.getResult();
		result.enqueue(new ApiCallback<UserGetBasicInformationResult>(activity, result) {

			@Override
			public void onResponse(ApiCall<UserGetBasicInformationResult> call, ApiResponse<UserGetBasicInformationResult> response) {
				try {
					// The dialog is built from the body on any HTTP success, with no status field
					// check.
					if (response.raw.isSuccessful()) {
						UserGetBasicInformationResult result = response.body;
						DialogFactory.createBasicInformationDialog(fragment, result).show();
					}
				} catch (IllegalStateException e) {
					Reporter.logException(new Exception(TAG + " start. " + e.getMessage()));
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

	/**
	 * No FormEncoded annotation or parameters, so the POST carries no form fields.
	 */
	interface Service {
		@PostPath(value = "user/get_basic_information_v2")
		ApiCall<UserGetBasicInformationResult> getResult();
	}
}
