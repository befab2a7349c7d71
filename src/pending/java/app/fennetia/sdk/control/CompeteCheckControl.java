package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.result.CompeteCheckResult;

import org.json.JSONObject;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BodyParam;
import unnamed.CommonUtils;
import unnamed.CompeteManager;
import unnamed.PostRequest;
import unnamed.RequestHeaders;
import unnamed.SimpleCallback;

/**
 * Control class of compete/check api
 */
public class CompeteCheckControl {

    /** Tag of this class */
    static final String logTag = CompeteCheckControl.class.getName();

    /**
     * Calls the compete/check api with the given parameters
     */
    public static void checkCompete(
            final Activity activity,
            final ApiClient apiClient,
            final JSONObject params){

        // set calling api info
        ApiCall<CompeteCheckResult> call = apiClient.create(Service.class).getResult(
                params.toString()
        );

        // execute callback
        final SimpleCallback cb = null;
        // No loading indicator flag is passed (false), unlike the announcement fetch.
        call.enqueue(new ApiCallback<CompeteCheckResult>(
                activity, call, false, (byte) 0){

            @Override
            public void onResponse(ApiCall<CompeteCheckResult> call, ApiResponse<CompeteCheckResult> response){

                // check calling result
                try {
                    // The body is handed to CompeteManager only for successful HTTP responses; no
                    // status field is checked here.
                    if(response.raw.isSuccessful()) {

                        // process result
                        CompeteManager.applyCheckResult(response.body);
                    }

                } catch(IllegalStateException e){
                    // Reported with the class tag so the failing call can be told apart in
                    // reports.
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
         * The JSON params are sent as the raw body, so the header must stay application/json.
         */
        @RequestHeaders(value = "Content-Type: application/json")
        @PostRequest(value = "compete/check")
        ApiCall<CompeteCheckResult> getResult(
                @BodyParam String data
        );
    }
}
