/*
 * Runs a data sync as a scheduled job. onStartJob reads an optional "syncFromLite" flag, starts
 * LocalSyncCallback's sync on a new thread, and returns true so the job stays open. When the sync
 * ends, the callback logs the outcome and broadcasts "syncDone" with a success flag, adding the
 * sync results on success. It then finishes the job with the parameters saved at start.
 */
package lanmevia.mb32.services;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.utils.MixerBoxUtils;

import unnamed.MessageQueue;

public class DataSyncJobService extends JobService {
    public MyApplication application;
    /**
     * Saved at start because the sync callbacks finish the job later from another call.
     */
    public JobParameters jobParams = null;

    public LocalSyncCallback syncHelper;

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        application = MyApplication.instance;
        boolean fromLite = false;
        jobParams = jobParameters;

        // The flag is read only when the key exists and the device runs API 22 or higher; a value
        // of 1 means true, and any other value means false.
        if (jobParameters.getExtras().containsKey("syncFromLite")
                && Build.VERSION.SDK_INT >= 22) {
            fromLite = jobParameters.getExtras().getInt("syncFromLite") == 1;
        }
        syncHelper = new LocalSyncCallback(application);

        final boolean fromLite2 = fromLite;
        new Thread(new Runnable() {
            @Override
            public final void run() {
                syncHelper.startSync(fromLite2);
            }
        }).start();
        // Everything is launched.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks for no reschedule when the system stops the job early; the sync
        // thread keeps running.
        return false;
    }

    public final class LocalSyncCallback extends MessageQueue {
        public LocalSyncCallback(Context context) {
            super(context);
            fromJobService = true;
        }

        @Override
        public final void onSyncSuccess() {
            MixerBoxUtils.trackEvent(context,
                    "LocalLoginSyncSuccessInJobService",
                    null);

            Intent intent = new Intent("syncDone");
            intent.putExtra("success", true);

            intent.putExtra("playlistMapping", syncResults);

            DataSyncJobService.this.sendBroadcast(intent);

            // False means the job is done and needs no reschedule; the failure path below makes
            // the same call.
            DataSyncJobService.this.jobFinished(jobParams, false);
        }

        @Override
        public final void onSyncFailed() {
            MixerBoxUtils.trackEvent(context,
                    "LocalLoginSyncFailedInJobService",
                    null);

            Intent intent = new Intent("syncDone");
            intent.putExtra("success", false);

            DataSyncJobService.this.sendBroadcast(intent);

            DataSyncJobService.this.jobFinished(jobParams, false);
        }
    }
}
