package unnamed;

import lanmevia.mb32.info.PopInfoView;

/**
 * Work posted to the UI thread (or delayed) on a target, selected by kind. Written from its callers
 * (the first commit names it but does not hold it); each case does what its caller's comments and
 * code around the post say.
 */
public final class PostRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PostRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 16:
                // PopInfoView.showView: the popup is dismissed 3.5 s after it is shown.
                ((PopInfoView) this.target).hideCurrentView();
                return;
            case 25:
                // MixerBoxUtils.loadPagedItems: the page request is over, the loading indicator goes.
                ((VectorFragment) this.target).onLoadFinished(false);
                return;
            case 26:
                // LikeStateCallback: the like request is over; the listener (if any) is told.
                if (this.target != null) {
                    ((DeleteListener) this.target).reset3();
                }
                return;
            case 27:
                // MixerBoxUtils.followArtist: the follow is done, the caller's completion runs.
                if (this.target != null) {
                    ((Runnable) this.target).run();
                }
                return;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
