/*
 * Holds a frame value and a mode so that a frame bound can be applied to a LottieDrawable later,
 * when run is called. Mode 0 sets the minimum frame, and any other mode sets the maximum frame.
 */
package unnamed;

public final class DeferredCallTask implements LottieDrawable.PendingTask {
    public final int mode;
    public final LottieDrawable target;
    public final int value;

    @Override // unnamed.LottieDrawable.PendingTask
    public final void run() {
        int mode = this.mode;
        int value = this.value;
        LottieDrawable lottieDrawable = this.target;
        switch (mode) {
            case 0:
                lottieDrawable.setMinFrame(value);
                return;
            default:
                lottieDrawable.setMaxFrame(value);
                return;
        }
    }

    /**
     * The arguments come in the order drawable, value, mode, which is not the order of the fields.
     */
    public DeferredCallTask(LottieDrawable lottieDrawable, int value, int mode) {
        this.mode = mode;
        this.target = lottieDrawable;
        this.value = value;
    }
}
