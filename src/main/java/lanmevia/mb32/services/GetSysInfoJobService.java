/*
 * Runs the system-info fetch as a scheduled job and reports it finished, with no reschedule, when
 * ServiceTaskRunner invokes the completion callback.
 */
package lanmevia.mb32.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.ServiceTaskRunner;

public class GetSysInfoJobService extends JobService {

    public JobParameters jobParams;

    @Override
    public boolean onStartJob(JobParameters params) {
        jobParams = params;

        ServiceTaskRunner.fetchSysInfo(this, () -> jobFinished(params, false));

        // Returning true keeps the job active until that callback runs.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

}
