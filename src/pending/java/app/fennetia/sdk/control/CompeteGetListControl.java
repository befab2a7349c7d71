package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.result.CompeteGetListResult;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CommonUtils;
import unnamed.CompeteManager;
import unnamed.PostRequest;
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
            final ApiClient apiClient){

        // set calling api info
        ApiCall<CompeteGetListResult> call = apiClient.create(Service.class).getResult();

        // execute callback
        final SimpleCallback cb = null;
        // Same callback setup as the check call; the list result is applied by CompeteManager.
        call.enqueue(new ApiCallback<CompeteGetListResult>(
                activity, call, false, (byte) 0){

            @Override
            public void onResponse(ApiCall<CompeteGetListResult> call, ApiResponse<CompeteGetListResult> response){

                // check calling result
                try {
                    // Unsuccessful responses leave CompeteManager untouched and only reach the
                    // base handler.
                    if(response.raw.isSuccessful()) {

                        // process result
                        CompeteManager.applyListResult(response.body);
                    }

                } catch(IllegalStateException e){
                    // Only IllegalStateException is caught; other failures propagate.
                    CommonUtils.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }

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
         * No parameters are sent; the request is a bare POST to the path.
         */
        @PostRequest(value = "compete/get_list")
        ApiCall<CompeteGetListResult> getResult();
    }
}
