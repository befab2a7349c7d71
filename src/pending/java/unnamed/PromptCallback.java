package unnamed;

/**
 * Countdown listener of the prompt that InterstitialAdManager.showPrompt opens (kind 13): when the
 * countdown ends the first ready interstitial is shown, without the placement checks. Other kinds
 * of this dispatcher (e.g. 11, JsonRequestHelper's response listener) are not brought in here.
 */
public final class PromptCallback implements InterstitialDialog.CountdownListener {
    public final Object target;
    public final int kind;

    public PromptCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFinished() {
        if (kind == 13) {
            InterstitialController controller = ((InterstitialAdManager) target).interstitialController;
            if (controller != null) {
                controller.showFirstReady();
            }
        }
    }
}
