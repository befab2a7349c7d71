/*
 * Loads question-and-answer pairs from "qa/get_list" into a QAV4Fragment's expandable list. A
 * category is chosen from stored preferences, the call is enqueued, and a "SUCCESS" reply replaces
 * the fragment's groups and children and pushes them into its adapter. The caller's onStart runs
 * before the request and onFinish runs on completion.
 */
package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.fragment.QAV4Fragment;
import app.fennetia.sdk.result.QAGetListResult;

import java.util.ArrayList;
import java.util.List;

import app.fennetia.sdk.util.Action;
import retrofit2.Call;
import app.fennetia.sdk.util.ApiCallback;
import retrofit2.Retrofit;
import retrofit2.Response;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;
import unnamed.SdkPreferences;
import unnamed.QAExpandableListAdapter;
import unnamed.SdkUtils;

public class QAGetListControl {
	private static final String TAG = QAGetListControl.class.getName();

	public static void loadQaList(final Activity activity, final QAV4Fragment fragment, Retrofit apiClient, Action onStart, final Action onFinish) {
		onStart.run();

		// The category defaults to 1 and becomes 0 only when enable_point_tab is 1 and the stored
		// points are above 0. For example, enable_point_tab 1 with 0 points keeps category 1.
		int category = 1;
		if (SdkPreferences.getInt(activity, "enable_point_tab") == 1 && SdkPreferences.getPoints(activity) > 0) {
			category = 0;
		}

		Service service = apiClient.create(Service.class);
		final Call<QAGetListResult> result = service.getResult(category);
		result.enqueue(new ApiCallback<QAGetListResult>(activity, result) {

			@Override
			public void onResponse(Call<QAGetListResult> call, Response<QAGetListResult> response) {
				try {
					if (response.raw().isSuccessful()) {
						QAGetListResult result = response.body();

						// The status must equal "SUCCESS" exactly; any other status leaves the
						// fragment's lists and adapter untouched.
						if (result.getStatus().equals("SUCCESS")) {
							// Fresh lists replace the old ones, so a reload replaces the entries
							// instead of appending to them.
							fragment.groups = new ArrayList<>();
							fragment.children = new ArrayList<>();

							for (QAGetListResult.QaListBean qaListBean : result.getQa_list()) {
								fragment.groups.add(qaListBean.getQuestion());

								// Each question becomes one group with a single child holding its
								// answer, which keeps groups and children index-aligned.
								List<String> child = new ArrayList<>();
								child.add(qaListBean.getAnswer());

								fragment.children.add(child);
							}

							QAExpandableListAdapter expandableListAdapter = fragment.adapter;

							List<String> groups = fragment.groups;
							List<List<String>> children = fragment.children;
							// The adapter gets the same list objects the fragment holds, then is
							// told to redraw.
							expandableListAdapter.groups = groups;
							expandableListAdapter.children = children;

							expandableListAdapter.notifyDataSetChanged();
						}
					}
				} catch (IllegalStateException e) {
					SdkUtils.logException(new Exception(TAG + " start. " + e.getMessage()));
				}

				super.onResponse(call, response);
			}

			@Override
			public void onComplete() {
				// onFinish is caller-supplied and may be null, so it is guarded before
				// super.onComplete.
				if (onFinish != null) {
					onFinish.run();
				}

				super.onComplete();
			}
		});
	}

	interface Service {
		@FormUrlEncoded
		@POST("qa/get_list")
		Call<QAGetListResult> getResult(@Field("category") int category);
	}
}
