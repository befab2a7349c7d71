/*
 * Raises a launcher badge count on each run of a WorkManager worker and stops its own work once
 * the count reaches 1000. The count is stored under the "currentbadgecount" key in PreferenceCache
 * and is saved before ShortcutBadger shows it, so the stored value still grows when showing it
 * fails.
 */
package lanmevia.mb32.badgecount;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import java.util.Random;
import java.util.UUID;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

import unnamed.PreferenceCache;

public class IncreaseBadgeCountWorker extends Worker {
    public final Context appContext;
    public final WorkerParameters workerParams;
    public IncreaseBadgeCountWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        this.appContext = appContext;
        this.workerParams = workerParams;

    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        int badgeCount = PreferenceCache.getInt(0, appContext, "currentbadgecount");
        // At 1000 or more, the worker cancels its work by its own id on WorkManager's background
        // executor. This run still returns success and does not raise the count.
        if (badgeCount >= 1000) {
            // Cap reached: cancel this work so the badge stops growing
            WorkManagerImpl workManager = WorkManagerImpl.getInstance(appContext);
            UUID workId = workerParams.getId();
            CancelWorkRunnable cancelRunnable = CancelWorkRunnable.forId(workId, workManager);
            workManager.getWorkTaskExecutor().executeOnBackgroundThread(cancelRunnable);
            return new ListenableWorker.Result.Success();
        }
        Random random = new Random();
        // nextInt(5) yields 0 to 4, so each run adds 15 to 19. For example, a stored 990 plus 17
        // becomes 1007, so the count can pass 1000 before a later run hits the cap check.
        int value = 15 + random.nextInt(5);
        badgeCount = PreferenceCache.getInt(0, appContext, "currentbadgecount") + value;
        PreferenceCache.putInt(badgeCount, appContext, "currentbadgecount");
        boolean result;
        try {
            ShortcutBadger.applyCountOrThrow(appContext, badgeCount);
            result = true;
        } catch (ShortcutBadgeException e) {
            result = false;
            Log.isLoggable("ShortcutBadger", Log.DEBUG);
        }
        // A ShortcutBadgeException makes this run report failure, even though the raised count has
        // already been stored.
        if (result) {
            return new ListenableWorker.Result.Success();
        } else {
            return new ListenableWorker.Result.Failure();
        }
    }
}
