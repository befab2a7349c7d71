/*
 * Counts down the wait shown on an IAA, displaying the seconds left and then turning the container
 * into a close button. If the config asks for auto redirect, it also runs the holder's button
 * action itself.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class IaaCountdownTimer extends CountDownTimer {
    public static final int initialValue = 0;

    public final TextView countdownText;

    public final FrameLayout closeContainer;

    public final TimerHolder iaaData;

    public final Context context;

    public final AcpsWebHelper.UrlLoadingClient listener;

    public IaaCountdownTimer(TextView countdownText, FrameLayout closeContainer, TimerHolder iaaData, Context context, AcpsWebHelper.UrlLoadingClient listener, long countDown) {
        // Ticks every 100 ms for countDown milliseconds.
        super(countDown, 100L);
        this.countdownText = countdownText;
        this.closeContainer = closeContainer;
        this.iaaData = iaaData;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public final void onFinish() {
        TextView textView = this.countdownText;
        TimerHolder localRef = this.iaaData;
        textView.setText("X");
        // This class attaches the close listener only when the countdown ends.
        CloseClickListener closeClickListener = new CloseClickListener(localRef, 7);
        this.closeContainer.setOnClickListener(closeClickListener);
        if (localRef.config.autoRedirect) {
            Context context = this.context;
            AcpsWebHelper.UrlLoadingClient localRef2 = this.listener;
            localRef.onButtonClick(context, localRef2);
        }
    }

    @Override
    public final void onTick(long milliSecondUntilFinished) {
        // Remaining time in whole seconds, rounded up.
        String result = String.valueOf((milliSecondUntilFinished + 1000L - 1L) / 1000L);
        // For example, 2300 ms left shows 3, and exactly 2000 ms shows 2.
        this.countdownText.setText(result);
    }
}
