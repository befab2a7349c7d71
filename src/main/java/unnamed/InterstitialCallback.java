/*
 * Countdown listener that, when the dialog's countdown ends, asks the InterstitialAdManager held
 * in arg1 whether the string in arg2 may show an interstitial, and if so shows the first ready
 * one.
 */
package unnamed;

public final class InterstitialCallback implements InterstitialDialog.CountdownListener {
    public final int kind;
    public final Object arg1;
    public final Object arg2;

    @Override
    public final void onFinished() {
        // arg1 and arg2 are cast without checks, so other types throw ClassCastException here.
        final InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.arg1;
        String str = (String) this.arg2;
        if (interstitialAdManager.canShowInterstitial(str)) {
            interstitialAdManager.interstitialController.showFirstReady();
        }
    }

    public InterstitialCallback(final int kind, final Object arg1, final Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
