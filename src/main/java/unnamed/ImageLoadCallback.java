/*
 * After Picasso loads an ad image, shows the ad if the hosting activity is still alive. It either
 * starts the owner's countdown or makes the layout clickable at once, then shows the owner's
 * dialog if one exists and records a showIAA event.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.FrameLayout;

import com.squareup.picasso.Callback;

public final class ImageLoadCallback extends Callback.EmptyCallback {
    public final Context context;
    public final TimerHolder owner;
    public final AdLoader.LoadOptions result;
    public final FrameLayout layout;

    public ImageLoadCallback(Context context, TimerHolder owner, AdLoader.LoadOptions result, FrameLayout layout) {
        this.context = context;
        this.owner = owner;
        this.result = result;
        this.layout = layout;
    }

    @Override
    public final void onSuccess() {
        TimerHolder owner = this.owner;
        Context context = this.context;
        // context must be an Activity; nothing is shown for one that is finishing or destroyed.
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            // A minDisplayDuration of -1 means no countdown is started, and ClickDispatcher2 is
            // attached to the layout right away.
            if (owner.config.minDisplayDuration != -1) {
                TimerHolder.startCountdown(owner, context, this.result.listener);
            } else {
                this.layout.setOnClickListener(new ClickDispatcher2(owner, 7));
            }
            AcpsWebHelper.UrlLoadingClient listener = this.result.listener;
            IaaSettings config = owner.config;
            if (listener != null) {
                String url = config.imageUrl;
                // reads the initial flag from the present listener
                int flag = listener.initialFlag;
            }
            Dialog dialog = owner.dialog;
            if (dialog != null) {
                dialog.show();
            }
            IaaTracker.trackEvent(context, "showIAA", config.tracking);
        } catch (Exception e) {
            CountDownTimer timer = owner.countDownTimer;
            if (timer != null) {
                timer.cancel();
            }
            owner.countDownTimer = null;
            e.printStackTrace();
        }
    }
}
