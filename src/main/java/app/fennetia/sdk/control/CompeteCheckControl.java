/*
 * Sends a JSON object built by the caller as the body of a POST to compete/check. On a 2xx
 * response, the parsed result is handed to CompeteManager.applyCheckResult. No status field is
 * checked here, so interpreting the result is left entirely to CompeteManager.
 */
package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.result.CompeteCheckResult;

import org.json.JSONObject;

import retrofit2.Call;
import app.fennetia.sdk.util.ApiCallback;
import retrofit2.Retrofit;
import retrofit2.Response;
import retrofit2.http.Body;
import app.fennetia.sdk.util.CommonUtils;
import unnamed.CompeteManager;
import retrofit2.http.POST;
import retrofit2.http.Headers;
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
            final Retrofit apiClient,
            final JSONObject params){

        // set calling api info
        Call<CompeteCheckResult> call = apiClient.create(Service.class).getResult(
                params.toString()
        );

        // execute callback
        final SimpleCallback cb = null;
        // Built with false and a zero byte, the same flags the other list and settings controls
        // use; their effect lives in ApiCallback.
        call.enqueue(new ApiCallback<CompeteCheckResult>(
                activity, call, false, (byte) 0){

            @Override
            public void onResponse(Call<CompeteCheckResult> call, Response<CompeteCheckResult> response){

                // check calling result
                try {
                    // Any 2xx code counts as success; the body is passed on whatever its content.
                    if(response.raw().isSuccessful()) {

                        // process result
                        CompeteManager.applyCheckResult(response.body());
                    }

                } catch(IllegalStateException e){
                    // Only IllegalStateException is reported here; other exception types are not
                    // caught in this method.
                    CommonUtils.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }

                // Always reached after the result handling, whether or not an exception was
                // caught.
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
         * The JSON travels as a String with the content type set explicitly; how that String is
         * written to the wire depends on the converter configured on apiClient.
         */
        @Headers("Content-Type: application/json")
        @POST("compete/check")
        Call<CompeteCheckResult> getResult(
                @Body String data
        );
    }
}
