package app.fennetia.sdk.fragment;

import app.fennetia.sdk.util.Action;

/**
 * Start step of the Messenger promo-link request: shows the shared loading dialog until
 * the link is handled.
 */
public final class GiftV4Fragment$3 implements Action {
    final GiftV4Fragment fragment;

    public GiftV4Fragment$3(GiftV4Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.progressDialog.show();
    }
}
