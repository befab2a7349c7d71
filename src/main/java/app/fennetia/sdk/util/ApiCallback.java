package app.fennetia.sdk.util;

import android.app.Activity;
import android.widget.Toast;

import app.fennetia.sdk.MainPageV4Activity;
import app.fennetia.sdk.R;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.QueuedRequest;

/**
 * Base callback of the gift module's requests. The request is kept in MainPageV4Activity's request
 * queue (cancelled when the activity ends, or after a timeout) until it finishes; a failed request
 * shows the network message when showError is set. Subclasses override onResponse and onFinish (or
 * onComplete) and call super, which ends the request once.
 */
public class ApiCallback<T> implements Callback<T> {
    static final long TIMEOUT_MS = 30_000;

    private final Activity host;
    private final Call<T> request0;
    public final boolean showError;
    private final QueuedRequest request;
    private boolean ended;

    public ApiCallback(Activity activity, Call<T> call) {
        this(activity, call, true);
    }

    public ApiCallback(Activity activity, Call<T> call, boolean showError, byte unused) {
        this(activity, call, showError);
    }

    public ApiCallback(Activity activity, Call<T> call, boolean showError) {
        this.host = activity;
        this.request0 = call;
        this.showError = showError;
        request = new QueuedRequest(call);
        if (activity instanceof MainPageV4Activity && ((MainPageV4Activity) activity).requestQueue != null) {
            ((MainPageV4Activity) activity).requestQueue.add(request);
        }
        request.timer = new Timer(true);
        request.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!request.finished.get()) {
                    call.cancel();
                }
            }
        }, TIMEOUT_MS);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        end();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (showError && !call.isCanceled() && host != null && !host.isFinishing()) {
            Toast.makeText(host, host.getString(R.string.fennetia_message_network_error), Toast.LENGTH_SHORT).show();
        }
        end();
    }

    private void end() {
        if (ended) {
            return;
        }
        ended = true;
        request.finished.set(true);
        request.timer.cancel();
        if (host instanceof MainPageV4Activity && ((MainPageV4Activity) host).requestQueue != null) {
            ((MainPageV4Activity) host).requestQueue.remove(request);
        }
        onFinish();
    }

    /** Runs once when the request ended, after onResponse or onFailure. */
    public void onFinish() {
        onComplete();
    }

    /** Called from onFinish; the other name some of the module's files override. */
    public void onComplete() {
    }
}
