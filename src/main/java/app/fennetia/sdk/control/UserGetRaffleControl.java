/*
 * Loads the user's raffles from the server into a fragment's raffle list and adapter. loadRaffles
 * runs the loading callback, then queues a parameterless POST built from the nested Service
 * interface. On a successful HTTP response whose status is "SUCCESS", the fragment's raffles list
 * is rebuilt, the hint view is shown only for an empty list, and the adapter is handed the list
 * through setRaffles. The optional onSuccess callback runs from onFinish.
 */
package app.fennetia.sdk.control;

import android.app.Activity;
import android.view.View;

import app.fennetia.sdk.fragment.HuntHistoryV4Fragment;
import app.fennetia.sdk.result.UserGetRaffleResult;

import java.util.ArrayList;

import unnamed.SdkUtils;
import app.fennetia.sdk.util.BaseCallback;
import unnamed.SimpleCallback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.POST;

public class UserGetRaffleControl {
    interface Service {
        @POST("user/get_raffle")
        Call<UserGetRaffleResult> getResult();
    }

    private static final String logTag = UserGetRaffleControl.class.getName();

    public static void loadRaffles(final Activity activity, final HuntHistoryV4Fragment fragment, Retrofit retrofit, SimpleCallback loadingDialog, final SimpleCallback onSuccess) {
        loadingDialog.call();
        Call<UserGetRaffleResult> call = retrofit.create(Service.class).getResult();
        call.enqueue(new BaseCallback<UserGetRaffleResult>(activity, call) {
            @Override
            public final void onResponse(Call<UserGetRaffleResult> call, Response<UserGetRaffleResult> response) {
                try {
                    // Only a 2xx HTTP status lets the body be read; other responses leave the
                    // fragment's current raffles and hint untouched.
                    if(response.raw().isSuccessful()) {
                        UserGetRaffleResult result = response.body();
                        if(result.getStatus().equals("SUCCESS")) {
                            // The old list is discarded rather than cleared, so the adapter ends
                            // up holding a newly built list.
                            fragment.raffles = new ArrayList<>();
                            for(int i = 0; i < result.getRaffles().size(); i++) {
                                fragment.raffles.add(result.getRaffles().get(i));
                            }
                            // For example, an empty raffle list makes the hint visible; one or
                            // more raffles hide it.
                            if(result.getRaffles().size() == 0) {
                                fragment.mHint.setVisibility(View.VISIBLE);
                            } else {
                                fragment.mHint.setVisibility(View.GONE);
                            }
                            fragment.adapter.setRaffles(fragment.raffles);
                        }
                    }
                } catch (IllegalStateException e) {
                    // Exceptions other than IllegalStateException are not caught here.
                    SdkUtils.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }
                // super.onResponse runs after the fragment updates, whatever the status turned out
                // to be.
                super.onResponse(call, response);
            }

            @Override
            public final void onFinish() {
                // A null onSuccess is allowed and simply skipped.
                if(onSuccess != null) {
                    onSuccess.call();
                }
                super.onFinish();
            }
        });
    }
}
