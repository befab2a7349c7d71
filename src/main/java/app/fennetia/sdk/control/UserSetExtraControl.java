/*
 * Stores a key/value pair on the server by posting both strings form-encoded to the set_extra
 * endpoint. setExtra builds and queues the call and returns at once. Neither override adds logic
 * of its own: each only delegates to BaseCallback, so any handling of the result is left to that
 * class.
 */
package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.result.UserSetExtraResult;

import app.fennetia.sdk.util.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class UserSetExtraControl {
    interface Service {
        @FormUrlEncoded
        @POST("user/set_extra")
        Call<UserSetExtraResult> getResult(@Field("key") String key,
                                          @Field("value") String value);
    }

    private static final String logTag = UserSetExtraControl.class.getName();

    /**
     * The caller gets no callback and no loading hook; the request is fire-and-forget from its
     * side.
     */
    public static void setExtra(final Activity activity, Retrofit retrofit, String key, String value) {
        Call<UserSetExtraResult> call = retrofit.create(Service.class).getResult(key, value);
        // The two extra constructor arguments, false and (byte) 0, are forwarded unchanged to
        // BaseCallback.
        call.enqueue(new BaseCallback<UserSetExtraResult>(activity, call, false, (byte) 0) {
            @Override
            public final void onResponse(Call<UserSetExtraResult> call, Response<UserSetExtraResult> response) {
                super.onResponse(call, response);
            }

            @Override
            public final void onFinish() {
                super.onFinish();
            }
        });
    }
}
