package unnamed;

import android.content.Context;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Confirm action of the alarm clock download hint: opens the alarm clock app's store page.
 */
public final class AlarmDownloadListener implements Runnable {
    public static final String ALARM_PACKAGE = "com.mixerbox.android.clock";

    public final Context context;

    public AlarmDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        MixerBoxUtils.openPlayStore(context, "market://details?id=" + ALARM_PACKAGE, ALARM_PACKAGE);
    }
}
