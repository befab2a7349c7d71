/*
 * Loads the delivery sheet stored for one gift and fills ExpressSheetV4Fragment with it.
 * fetchExpressSheet posts the gift id. On a successful HTTP reply whose status is "SUCCESS" it
 * copies seven contact fields into the fragment's inputs. It then decides which inputs stay
 * editable, and which containers, button label and hint are shown, from the sheet's own status and
 * the fragment's giftType. afterAction, when given, runs from onFinish.
 */
package app.fennetia.sdk.control;

import android.app.Activity;
import android.view.View;

import app.fennetia.sdk.R;
import app.fennetia.sdk.fragment.ExpressSheetV4Fragment;
import app.fennetia.sdk.result.GiftGetExpressSheetResult;

import app.fennetia.sdk.util.Action;
import retrofit2.Call;
import app.fennetia.sdk.util.Logs;
import retrofit2.Response;
import app.fennetia.sdk.util.ResultCallback;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class GiftGetExpressSheetControl {
    /**
     * Used as the prefix of reported exceptions, giving
     * "app.fennetia.sdk.control.GiftGetExpressSheetControl start. " followed by the message.
     */
    private static final String TAG = GiftGetExpressSheetControl.class.getName();

    public static void fetchExpressSheet(final Activity activity,
                                         final ExpressSheetV4Fragment expressSheetFragment, Retrofit apiClient,
                                         final Action afterAction, final int giftId) {
        Call<GiftGetExpressSheetResult> call = apiClient.create(Service.class).getResult(giftId);
        call.enqueue(new ResultCallback<GiftGetExpressSheetResult>(activity, call) {
            @Override public final void onResponse(Call<GiftGetExpressSheetResult> call, Response<GiftGetExpressSheetResult> response) {
                try {
                    if (response.raw().isSuccessful()) {
                        GiftGetExpressSheetResult result = response.body();
                        // Any other status leaves every view of the fragment as it was, so its
                        // containers, hint and save button keep whatever state the fragment gave
                        // them.
                        if (result.getStatus().equals("SUCCESS")) {
                            GiftGetExpressSheetResult.ExpressSheetBean expressSheet = result.getExpress_sheet();
                            expressSheetFragment.mMail.setText(expressSheet.getMail());
                            expressSheetFragment.mFullName.setText(expressSheet.getFull_name());
                            expressSheetFragment.mStreetAddress.setText(expressSheet.getStreet_address());
                            expressSheetFragment.mCity.setText(expressSheet.getCity());
                            expressSheetFragment.mRegion.setText(expressSheet.getRegion());
                            expressSheetFragment.mZip.setText(expressSheet.getZip());
                            expressSheetFragment.mPhone.setText(expressSheet.getPhone());

                            // The sheet status decides editing: 0 or below keeps the inputs
                            // editable with the save button shown; 1 locks them and relabels the
                            // button as edit; 2 locks them, switches the hint and hides the
                            // button; any value above 2 locks them but keeps the button and its
                            // label.
                            if (expressSheet.getStatus() > 0) {
                                // statusが0より大きい場合はformをdisabledする
                                expressSheetFragment.mMail.setEnabled(false);
                                expressSheetFragment.mFullName.setEnabled(false);
                                expressSheetFragment.mStreetAddress.setEnabled(false);
                                expressSheetFragment.mCity.setEnabled(false);
                                expressSheetFragment.mRegion.setEnabled(false);
                                expressSheetFragment.mZip.setEnabled(false);
                                expressSheetFragment.mPhone.setEnabled(false);
                                // 1の場合は編集ボタンを表示
                                if (expressSheet.getStatus() == 1) {
                                    expressSheetFragment.mSaveButton.setText(expressSheetFragment.getString(R.string.fennetia_fragment_expresssheet_edit));
                                }
                            }

                            // コンテナ表示
                            expressSheetFragment.mFullNameContainer.setVisibility(View.VISIBLE);
                            // The full-name and virtual containers are shown for every gift; the
                            // entity container is shown only when giftType is 0.
                            expressSheetFragment.mVirtualContainer.setVisibility(View.VISIBLE);
                            // giftTypeが0なら以下も
                            if (expressSheetFragment.giftType == 0) expressSheetFragment.mEntityContainer.setVisibility(View.VISIBLE);
                            // ボタン表示
                            expressSheetFragment.mSaveButton.setVisibility(View.VISIBLE);
                            // statusが2ならhintを変更してボタンを非表示
                            if (expressSheet.getStatus() == 2) {
                                expressSheetFragment.mHint.setText(expressSheetFragment.getString(R.string.fennetia_fragment_expresssheet_hint_2));
                                // This hide comes after the button was made visible above, so for
                                // status 2 the button always ends up gone.
                                expressSheetFragment.mSaveButton.setVisibility(View.GONE);
                            }
                            // ヒント表示
                            expressSheetFragment.mHint.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (IllegalStateException e) {
                    // Only IllegalStateException is caught and reported; super.onResponse still
                    // runs after it.
                    Logs.report(new Exception(TAG + " start. " + e.getMessage()));
                }
                super.onResponse(call, response);
            }
            @Override public final void onFinish() {
                // A null afterAction is skipped; otherwise it runs before the base onFinish.
                if (afterAction != null) afterAction.run();
                super.onFinish();
            }
        });
    }

    interface Service {
        /**
         * Sent as a form body, so giftId 42 is posted as gift_id=42 to gift/get_express_sheet,
         * resolved against the client's base URL.
         */
        @FormUrlEncoded @POST("gift/get_express_sheet")
        Call<GiftGetExpressSheetResult> getResult(@Field("gift_id") int id);
    }
}
