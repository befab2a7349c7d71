package unnamed;

import android.app.Activity;
import android.os.CountDownTimer;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Retrofit;

/**
 * Participation in one gift from outside the gift page: after the server accepted it, a countdown
 * shows the processing progress (0..waitingProgress over waitingTime, then to 100) and ends with
 * onProcessed.
 */
public class GiftProcessHelper {
    public final Activity activity;
    public final Retrofit apiClient;
    public final int giftId;
    public TimeElapseCountDown countDown;
    public int progress;

    public GiftProcessHelper(Activity activity, Retrofit apiClient, int giftId) {
        this.activity = activity;
        this.apiClient = apiClient;
        this.giftId = giftId;
    }

    /** Called once the countdown ended. */
    public void onProcessed() {
    }

    public class TimeElapseCountDown extends CountDownTimer {
        final int waitingTime;
        final AtomicBoolean finished;
        final int waitingCountDown;
        final int waitingProgress;

        public TimeElapseCountDown(int millis, int waitingTime, AtomicBoolean finished, int waitingCountDown, int waitingProgress) {
            super(Math.max(millis, 0), 500);
            this.waitingTime = Math.max(waitingTime, 1);
            this.finished = finished;
            this.waitingCountDown = waitingCountDown;
            this.waitingProgress = waitingProgress;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            progress = (int) Math.min(waitingProgress, (waitingCountDown - millisUntilFinished) * waitingProgress / waitingTime);
        }

        @Override
        public void onFinish() {
            if (!finished.getAndSet(true)) {
                progress = 100;
                onProcessed();
            }
        }
    }
}
