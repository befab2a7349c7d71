/*
 * Runs the start callback synchronously, then posts the user's mail and question as a form to
 * contact/send. The start callback is invoked without a null check, so it must not be null. On a
 * "SUCCESS" status, the question field is cleared, the warning is hidden, the mail is saved to
 * preferences and a confirmation dialog opens. The final callback runs from onFinish when it is
 * not null.
 */
package app.fennetia.sdk.control;

import android.app.Activity;
import android.view.View;

import app.fennetia.sdk.fragment.ContactUsV4Fragment;
import app.fennetia.sdk.result.ContactSendResult;

import retrofit2.Call;
import app.fennetia.sdk.util.ApiCallback;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.fennetia.sdk.util.CommonUtils;
import unnamed.Dialogs;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;
import unnamed.SimpleCallback;
import unnamed.SdkPreferences;

/**
 * Control class of contact/send api
 */
public class ContactSendControl {

    /** Tag of this class. */
    private static final String logTag = ContactSendControl.class.getName();

    /**
     * Main function of this class
     */
    public static void sendContact(
            final Activity activity,
            final ContactUsV4Fragment fragment,
            final Retrofit apiClient,
            final SimpleCallback cb,
            final SimpleCallback finalCb,
            final String mail,
            final String question){

        // start callback
        cb.run();

        // set calling api info
        Call<ContactSendResult> call = apiClient.create(Service.class).getResult(
                mail,
                question
        );

        // execute callback
        call.enqueue(new ApiCallback<ContactSendResult>(
                activity, call){

            // Uses ApiCallback's two-argument constructor, so the remaining settings come from
            // ApiCallback's defaults.
            @Override
            public void onResponse(Call<ContactSendResult> call, Response<ContactSendResult> response){

            // success send
                try {
                    // A non-2xx response leaves the question text and warning untouched and shows
                    // no dialog.
                    if(response.raw().isSuccessful()) {
                        // Only an exact "SUCCESS" status clears the form.
                        if(response.body().getStatus().equals("SUCCESS")) {

                            // clear texts
                            fragment.mQuestion.setText("");
                            // The warning is hidden together with clearing the question, so a
                            // resent form starts without a stale warning.
                            fragment.mWarningText.setVisibility(View.GONE);
                            // The saved mail is read from the fragment's mail field when the
                            // response arrives, not taken from the mail argument that was sent.
                            SdkPreferences.saveMail(fragment.activity, fragment.mMail.getText().toString());

                            // show confirmation dialog
                            Dialogs.createContactSentDialog(fragment.activity).show();
                        }
                    }

                } catch(IllegalStateException e){
                    // Only IllegalStateException is reported; other exception types are not caught
                    // here.
                    CommonUtils.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }

                // Reached after the success handling on every path.
                super.onResponse(call, response);
            }

            // The final callback runs here rather than in onResponse, so it is not limited to
            // successful responses.
            @Override
            public void onFinish() {
                if(finalCb != null){ finalCb.run(); }
                super.onFinish();
            }
        });
    }

    /**
     * Interface of api
     */
    interface Service {
        /**
         * Fields are sent form-encoded as mail and question, to a path relative to the base URL.
         */
        @FormUrlEncoded
        @POST("contact/send")
        Call<ContactSendResult> getResult(
                @Field("mail") String mail,
                @Field("question") String question
        );
    }
}
