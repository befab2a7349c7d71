package app.fennetia.sdk.util;

import android.app.Activity;

import retrofit2.Call;

/** The gift module's request callback under the name some of its files use (see ApiCallback). */
public class BaseCallback<T> extends ApiCallback<T> {
    public BaseCallback(Activity activity, Call<T> call) {
        super(activity, call);
    }

    public BaseCallback(Activity activity, Call<T> call, boolean showError) {
        super(activity, call, showError);
    }

    public BaseCallback(Activity activity, Call<T> call, boolean showError, byte unused) {
        super(activity, call, showError);
    }
}
