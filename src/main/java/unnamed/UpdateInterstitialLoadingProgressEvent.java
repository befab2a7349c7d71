package unnamed;

/** EventBus event of the gift module. */
public class UpdateInterstitialLoadingProgressEvent {
    public final int progress;

    public UpdateInterstitialLoadingProgressEvent(int progress) {
        this.progress = progress;
    }
}
