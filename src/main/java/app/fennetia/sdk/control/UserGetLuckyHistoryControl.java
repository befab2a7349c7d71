/*
 * Fetches the user's lucky history from the server and loads it into a fragment's list and
 * adapter. loadLuckyHistory first runs the caller's loading callback, then queues an asynchronous
 * POST through a Retrofit proxy built from the nested Service interface. When the HTTP response is
 * successful and the body status is "SUCCESS", the fragment's histories list is rebuilt, its hint
 * view is toggled, and the adapter gets the new list. The onSuccess callback fires from onFinish,
 * not from inside the status check.
 */
package app.fennetia.sdk.control;

import android.app.Activity;
import android.view.View;

import app.fennetia.sdk.fragment.LuckyHistoryV4Fragment;
import app.fennetia.sdk.result.UserGetLuckyHistoryResult;

import java.util.ArrayList;

import unnamed.SdkUtils;
import app.fennetia.sdk.util.BaseCallback;
import unnamed.SimpleCallback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.POST;

public class UserGetLuckyHistoryControl {
    /**
     * Retrofit generates the client from this interface; the request carries no fields and the
     * path is resolved against the Retrofit instance's base URL.
     */
    interface Service {
        @POST("user/get_lucky_history")
        Call<UserGetLuckyHistoryResult> getResult();
    }

    private static final String logTag = UserGetLuckyHistoryControl.class.getName();

    public static void loadLuckyHistory(final Activity activity, final LuckyHistoryV4Fragment fragment, Retrofit retrofit, SimpleCallback loadingDialog, final SimpleCallback onSuccess) {
        // The loading callback runs synchronously, before the call is created and queued.
        loadingDialog.call();
        Call<UserGetLuckyHistoryResult> call = retrofit.create(Service.class).getResult();
        call.enqueue(new BaseCallback<UserGetLuckyHistoryResult>(activity, call) {
            @Override
            public final void onResponse(Call<UserGetLuckyHistoryResult> call, Response<UserGetLuckyHistoryResult> response) {
                try {
                    // raw().isSuccessful() checks only the HTTP status code; a non-2xx response
                    // skips every fragment update.
                    if(response.raw().isSuccessful()) {
                        UserGetLuckyHistoryResult result = response.body();
                        if(result.getStatus().equals("SUCCESS")) {
                            // A fresh list replaces the previous one, so reloading does not pile
                            // up duplicate entries from earlier loads.
                            fragment.histories = new ArrayList<>();
                            for(int i = 0; i < result.getHunt_histories().size(); i++) {
                                fragment.histories.add(result.getHunt_histories().get(i));
                            }
                            // With zero histories the hint is shown and the adapter receives an
                            // empty list; with three, the hint is hidden.
                            if(result.getHunt_histories().size() == 0) {
                                fragment.mHint.setVisibility(View.VISIBLE);
                            } else {
                                fragment.mHint.setVisibility(View.GONE);
                            }
                            fragment.adapter.setItems(fragment.histories);
                        }
                    }
                } catch (IllegalStateException e) {
                    // Only IllegalStateException is caught here; its message is prefixed with the
                    // class name, reported, and the method carries on.
                    SdkUtils.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }
                // Every path through onResponse reaches this call, including non-2xx responses and
                // non-SUCCESS statuses.
                super.onResponse(call, response);
            }

            @Override
            public final void onFinish() {
                if(onSuccess != null) {
                    onSuccess.call();
                }
                super.onFinish();
            }
        });
    }
}
