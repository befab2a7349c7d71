package app.fennetia.sdk.fragment;

import app.fennetia.sdk.util.ActionCallback;

import unnamed.ParticipateProgressDialog;

/**
 * Start step of a participation: opens the progress dialog that the countdown fills and
 * onParticipated closes.
 */
public final class GiftV4Fragment$20 implements ActionCallback {
    final GiftV4Fragment fragment;

    public GiftV4Fragment$20(GiftV4Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        fragment.progressView = new ParticipateProgressDialog(fragment.activity);
        fragment.progressView.show();
    }
}
