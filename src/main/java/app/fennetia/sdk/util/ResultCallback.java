package app.fennetia.sdk.util;

import android.app.Activity;

import retrofit2.Call;

/** The gift module's request callback under the name some of its files use (see ApiCallback). */
public class ResultCallback<T> extends ApiCallback<T> {
    public ResultCallback(Activity activity, Call<T> call) {
        super(activity, call);
    }

    public ResultCallback(Activity activity, Call<T> call, boolean showError) {
        super(activity, call, showError);
    }

    public ResultCallback(Activity activity, Call<T> call, boolean showError, byte unused) {
        super(activity, call, showError);
    }
}
