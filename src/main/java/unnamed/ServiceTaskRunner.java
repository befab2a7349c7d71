package unnamed;

import android.content.Context;

/**
 * The sysinfo fetch that GetSysInfoService and GetSysInfoJobService run: asks the music API for the
 * app's settings (with the first launch time) and lets SysInfoResponseHandler parse and store them;
 * the handler runs done after success or failure, which ends the service or the job.
 */
public final class ServiceTaskRunner {
    private ServiceTaskRunner() {
    }

    public static void fetchSysInfo(Context context, Runnable done) {
        String url = MixerBoxApi.sysInfoUrl(PreferenceCache.getLong(0L, "firstlaunchtime", context));
        MixerBoxApi.get(url, new SysInfoResponseHandler(context, url, done));
    }
}
