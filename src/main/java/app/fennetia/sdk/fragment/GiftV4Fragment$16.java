package app.fennetia.sdk.fragment;

/**
 * The step after the participation countdown, started on its own thread: back on the UI thread
 * the interstitial is shown when withInterstitial is set (GiftParticipateV5Control's participation
 * passes true; only GiftOldParticipateV5Control passes false) and the result is shown.
 */
final class GiftV4Fragment$16 extends Thread {
    final GiftV4Fragment fragment;
    final boolean withInterstitial;

    GiftV4Fragment$16(GiftV4Fragment fragment, boolean withInterstitial) {
        this.fragment = fragment;
        this.withInterstitial = withInterstitial;
    }

    @Override
    public void run() {
        fragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!fragment.isAdded()) {
                    return;
                }
                if (withInterstitial) {
                    fragment.activity.showInterstitial();
                }
                fragment.onParticipated();
            }
        });
    }
}
