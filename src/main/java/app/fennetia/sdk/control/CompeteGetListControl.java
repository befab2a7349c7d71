/*
 * Requests the compete list with an empty POST to compete/get_list. On a 2xx response, the parsed
 * body goes to CompeteManager.applyListResult without any status check.
 */
package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.result.CompeteGetListResult;

import retrofit2.Call;
import app.fennetia.sdk.util.ApiCallback;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.fennetia.sdk.util.CommonUtils;
import unnamed.CompeteManager;
import retrofit2.http.POST;
import unnamed.SimpleCallback;

/**
 * Control class of compete/get_list api
 */
public class CompeteGetListControl {

    /** Tag of this class */
    static final String logTag = CompeteGetListControl.class.getName();

    /**
     * Fetching list of competes
     */
    public static void fetchCompeteList(
            final Activity activity,
            final Retrofit apiClient){

        // set calling api info
        Call<CompeteGetListResult> call = apiClient.create(Service.class).getResult();

        // execute callback
        final SimpleCallback cb = null;
        // The callback follows the same pattern as the other controls: handle the result, report
        // IllegalStateException, then defer to ApiCallback.
        call.enqueue(new ApiCallback<CompeteGetListResult>(
                activity, call, false, (byte) 0){

            @Override
            public void onResponse(Call<CompeteGetListResult> call, Response<CompeteGetListResult> response){

                // check calling result
                try {
                    // Non-2xx responses leave CompeteManager untouched.
                    if(response.raw().isSuccessful()) {

                        // process result
                        CompeteManager.applyListResult(response.body());
                    }

                } catch(IllegalStateException e){
                    CommonUtils.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }

                // Reached after the result handling on every path.
                super.onResponse(call, response);
            }

            @Override
            public void onFinish() {
                if(cb != null){ cb.run(); }
                super.onFinish();
            }
        });
    }

    /** Interface of api */
    interface Service {
        /**
         * The request has no fields or body and is sent to the path relative to the client's base
         * URL.
         */
        @POST("compete/get_list")
        Call<CompeteGetListResult> getResult();
    }
}
