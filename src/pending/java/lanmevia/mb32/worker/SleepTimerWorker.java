package lanmevia.mb32.worker;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import lanmevia.mb32.utils.AppUtils;

/**
 * The sleep timer: enqueued as unique work under the player service's sleep work name with the
 * chosen delay (the sleep timer dialog). When it runs, it closes the player the way the
 * notification's close button does, through the "PlayerBroadcastReceiver" broadcast that
 * MixerBoxMusicPlayerService listens to.
 */
public class SleepTimerWorker extends Worker {
    public SleepTimerWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        Intent intent = new Intent("PlayerBroadcastReceiver");
        intent.setPackage(context.getPackageName());
        intent.putExtra("player", AppUtils.NotificationAction.NOTIFICATION_PLAYER_ACTION_CLOSE.ordinal());
        context.sendBroadcast(intent);
        return Result.success();
    }
}
