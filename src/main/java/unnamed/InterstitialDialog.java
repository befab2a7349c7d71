/*
 * Full-screen loading dialog that counts down before an ad, then notifies a listener and closes
 * itself. The constructor picks a hint text from the two flags, reads the countdown length from
 * AdConfig and disables user cancelling. show starts the tick runnable, which reposts itself each
 * second through the shared handler, updating the text until zero, calling onFinished at zero and
 * cancelling one tick later.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import mb32r.musica.gratis.music.player.free.download.R;

public final class InterstitialDialog extends Dialog {

    public interface CountdownListener { void onFinished(); }

    public final Context context;
    public int secondsLeft;
    public final TextView countdownText;
    public final CountdownListener listener;
    public final Handler handler = new Handler();

    public InterstitialDialog(Context context, CountdownListener listener, boolean isFromReturn, boolean isSearch) {
        // The fullscreen theme removes the title bar; the window background and dim are set below.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_ad_loading, null);

        // Hint text for certain cases
        if (isFromReturn) {
            ((TextView)v.findViewById(R.id.ad_loading_hint)).setText(context.getResources().getText(R.string.returning_to_app) + "...");
        } else if (isSearch) {
            ((TextView)v.findViewById(R.id.ad_loading_hint)).setText(context.getResources().getText(R.string.preparing_your_search_res));
        } else {
            // Neither flag set: the hint view is hidden and takes no layout space.
            v.findViewById(R.id.ad_loading_hint).setVisibility(View.GONE);
        }

        setContentView(v);
        // Cancelling is routed to HandlerCancelListener, which the countdown triggers through
        // cancel().
        setOnCancelListener(new HandlerCancelListener(this));

        // Dark gray background with dimming
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
            window.setDimAmount(0.65f);
        }

        this.context = context;
        // Countdown length in seconds; a value of 0 calls onFinished on the first tick, and a
        // negative value cancels at once without calling it.
        this.secondsLeft = AdConfig.getInstance().getAd().getInterstitial().getInterstitialLoadingTimeInSecond();
        this.listener = listener;
        this.countdownText = (TextView) v.findViewById(R.id.ad_loading_text);

        // Back press and outside touches cannot close the dialog, so only the countdown's cancel
        // ends it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public final void show() {
        // Don't show this if the activity is over
        boolean activityOver = ((Activity)this.context).isFinishing();
        activityOver = activityOver || ((Activity)this.context).isDestroyed();
        if (activityOver) {
            return;
        }
        // The handler was created with the constructing thread's looper, so ticks run on that
        // thread.
        super.show();
        // First text update
        handler.post(tick);
    }

    // Update ad loading popup text every second; at zero notify the listener, one second later cancel
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With a configured value of 3: ticks show 3, 2 and 1 at one-second steps, the fourth
            // tick calls onFinished, and the fifth, one second later, cancels.
            if (secondsLeft == 0) {
                if (listener != null) {
                    listener.onFinished();
                }
                secondsLeft--;
                handler.postDelayed(this, 1000);
            } else if (secondsLeft <= 0) {
                try {
                    if(isShowing()){
                        cancel();
                    }
                }catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                // Update text
                if (context != null && countdownText != null) {
                    countdownText.setText(context.getString(R.string.ad_loading_countdown, secondsLeft));
                }
                secondsLeft--;
                handler.postDelayed(this, 1000);
            }

        }
    };
}
