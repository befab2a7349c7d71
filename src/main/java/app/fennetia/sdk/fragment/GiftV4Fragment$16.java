package app.fennetia.sdk.fragment;

/**
 * The step after the participation countdown, started on its own thread: back on the UI thread
 * the interstitial is shown (for a new participation) and the result is shown.
 */
final class GiftV4Fragment$16 extends Thread {
    final GiftV4Fragment fragment;
    final boolean retry;

    GiftV4Fragment$16(GiftV4Fragment fragment, boolean retry) {
        this.fragment = fragment;
        this.retry = retry;
    }

    @Override
    public void run() {
        fragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!fragment.isAdded()) {
                    return;
                }
                if (retry) {
                    fragment.activity.showInterstitial();
                }
                fragment.onParticipated();
            }
        });
    }
}
