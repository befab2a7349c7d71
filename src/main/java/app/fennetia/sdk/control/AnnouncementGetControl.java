/*
 * Posts the device's country code, the activity's package name and a fixed version code of 99 as a
 * form to a URL the caller supplies. The response then decides which popup, if any, appears on the
 * main page. A forced update outranks an optional update, which outranks a plain announcement
 * dialog. A non-2xx response or a status other than "SUCCESS" shows nothing. All popup work
 * happens inside the Retrofit callback, and both overridden methods hand control back to
 * ApiCallback when they are done.
 */
package app.fennetia.sdk.control;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.MainPageV4Activity$3;
import app.fennetia.sdk.MainPageV4Activity$4;
import app.fennetia.sdk.R;
import app.fennetia.sdk.result.AnnouncementGetResult;

import unnamed.AlertPopup;
import retrofit2.Call;
import app.fennetia.sdk.util.ApiCallback;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.fennetia.sdk.util.CommonUtils;
import retrofit2.http.Url;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;
import unnamed.SimpleCallback;
import unnamed.StyledAlertPopup;
import unnamed.SdkPreferences;

/**
 * Control class for fetching the announcement
 */
public class AnnouncementGetControl {

    /** Tag of this class */
    static final String logTag = AnnouncementGetControl.class.getName();

    /**
     * Main function of this class
     */
    public static void fetchAnnouncement(
            final MainPageV4Activity activity,
            final Retrofit apiClient,
            final String url){

        // set calling api info
        Call<AnnouncementGetResult> call = apiClient.create(Service.class).getResult(
                url,
                SdkPreferences.getCountryCode(activity),
                activity.getPackageName(),
                99
        );

        // execute callback
        final SimpleCallback cb = null;
        // Of these controls, only this one builds its ApiCallback with true as the third argument;
        // the meaning of that flag and of the zero byte is defined inside ApiCallback.
        call.enqueue(new ApiCallback<AnnouncementGetResult>(
                activity, call, true, (byte) 0){

            @Override
            public void onResponse(Call<AnnouncementGetResult> call, Response<AnnouncementGetResult> response){

                // check calling result
                try {
                    // isSuccessful() holds only for HTTP codes 200 to 299; any other code skips
                    // every popup but still falls through to super.onResponse.
                    if(response.raw().isSuccessful()) {
                        final AnnouncementGetResult result = response.body();
                        // The comparison is exact and case-sensitive, so a status of "success" or
                        // "Success" shows nothing.
                        if(result.getStatus().equals("SUCCESS")) {

                            // process result
                            final AnnouncementGetResult.AnnouncementBean item = result.getAnnouncement();
                            // Both listeners are built up front even though only the
                            // optional-update popup uses showAnnouncement.
                            final MainPageV4Activity$3 openOwnApp = new MainPageV4Activity$3(activity);
                            // The item is captured here and later used by the optional popup's
                            // cancel listener.
                            final MainPageV4Activity$4 showAnnouncement = new MainPageV4Activity$4(activity, item);
                            // Forced update is tested first, so a response with both flags set
                            // shows only the forced popup. In either update case the announcement
                            // is not shown directly.
                            if(result.isForced_update()){
                                // The popup gets only a confirm button and setCancelable(false),
                                // so confirm is the only way to close it.
                                final AlertPopup builder = new StyledAlertPopup(activity, 3)
                                        .setContentText(activity.getString(R.string.commonlib_forced_update_text))
                                        .setConfirmText(activity.getString(R.string.commonlib_ok));
                                builder.confirmListener = openOwnApp;
                                builder.setCancelable(false);
                                builder.show();
                            } else if(result.isOptional_update()){
                                // Unlike the forced popup, this one also gets a cancel button, set
                                // a few steps below.
                                final AlertPopup builder = new StyledAlertPopup(activity, 0)
                                        .setContentText(activity.getString(R.string.commonlib_optional_update_text))
                                        .setConfirmText(activity.getString(R.string.commonlib_ok));
                                builder.confirmListener = openOwnApp;
                                // In the optional popup the confirm button opens the app's own
                                // package (as in the forced popup) and the "not now" (cancel)
                                // button shows the response's announcement.
                                builder.cancelListener = showAnnouncement;
                                // setCancelText is applied to the same builder whose listeners
                                // were just set, and the result is the popup that gets shown.
                                final AlertPopup alertDialog = builder
                                        .setCancelText(activity.getString(R.string.commonlib_not_now));
                                alertDialog.setCancelable(false);
                                alertDialog.show();
                            } else if(item != null){
                                // Reached only when neither update flag is set and the response
                                // carries an announcement; the image, the accept text and the four
                                // colors are passed to the dialog helper one by one.
                                CommonUtils.showAnnouncementDialog(activity,
                                        item.getImage(),
                                        item.getAccept_text(),
                                        item.getAccept_text_color(),
                                        item.getAccept_background_color(),
                                        item.getCancel_text_color(),
                                        item.getCancel_background_color());
                            }
                        }
                    }

                } catch(IllegalStateException e){
                    // Only IllegalStateException is caught here; it is wrapped with the class tag
                    // and reported, and the method then goes on to super.onResponse. Exceptions of
                    // other types are not caught in this method.
                    CommonUtils.reportException(new Exception(logTag + " start. " + e.getMessage()));
                }

                // Runs after the popup logic on every path, including the path where an exception
                // was caught.
                super.onResponse(call, response);
            }

            // Runs the optional finish callback before ApiCallback's own finishing step.
            @Override
            public void onFinish() {
                if(cb != null){ cb.run(); }
                super.onFinish();
            }
        });
    }

    /**
     * Interface of api
     */
    interface Service {
        @FormUrlEncoded
        @POST
        Call<AnnouncementGetResult> getResult(
                @Url String url,
                @Field("country_code") String countryCode,
                @Field("package_name") String packageName,
                @Field("version_code") int versionCode
        );
    }
}
