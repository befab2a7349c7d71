package unnamed;

/** EventBus event of the gift module. */
public class NativeAsInterstitialOnShownEvent {
    public final android.app.Dialog dialog;

    public NativeAsInterstitialOnShownEvent(android.app.Dialog dialog) {
        this.dialog = dialog;
    }
}
