package lanmevia.mb32.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.greenrobot.eventbus.EventBus;

import lanmevia.mb32.player.PlayerEvent;

/**
 * The sleep timer: enqueued as unique work under the player service's sleep work name with the
 * delay chosen in the sleep timer dialog. When it runs it posts the player event of type 3, on
 * which MixerBoxMusicPlayerService (registered on the EventBus while its window player is bound)
 * closes the player and tells its client to close the app.
 */
public class SleepTimerWorker extends Worker {
    public SleepTimerWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        EventBus.getDefault().post(new PlayerEvent(3));
        return Result.success();
    }
}
