package app.fennetia.sdk.control;

import android.app.Activity;

import app.fennetia.sdk.result.UserSetExtraResult;

import unnamed.BaseCallback;
import unnamed.bhy;
import unnamed.bii;
import unnamed.bij;
import unnamed.bir;
import unnamed.bit;
import unnamed.bjd;

/**
 * Stores a key/value pair on the server and ignores the reply.
 */
public class UserSetExtraControl {
    interface Service {
        @bit
        @bjd(a = "user/set_extra")
        bhy<UserSetExtraResult> getResult(@bir(a = "key") String key,
                                          @bir(a = "value") String value);
    }

    private static final String logTag = UserSetExtraControl.class.getName();

    /**
     * No loading dialog or success callback is used; the call runs in the background.
     */
    public static void setExtra(final Activity activity, bij retrofit, String key, String value) {
        bhy<UserSetExtraResult> call = retrofit.a(Service.class).getResult(key, value);
        // The false and (byte) 0 arguments select a BaseCallback constructor not used by the other
        // controls.
        call.a(new BaseCallback<UserSetExtraResult>(activity, call, false, (byte) 0) {
            @Override
            public final void a(bhy<UserSetExtraResult> call, bii<UserSetExtraResult> response) {
                super.a(call, response);
            }

            @Override
            public final void onFinish() {
                super.onFinish();
            }
        });
    }
}
