/*
 * Callback that dismisses the fragment's progress dialog; FbShareCallback runs it once a promo
 * link has been shared.
 */
package app.fennetia.sdk.fragment;

import unnamed.VoidCallback;

public final class GiftV4Fragment$14 implements VoidCallback {
    final GiftV4Fragment fragment;

    public GiftV4Fragment$14(GiftV4Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        fragment.progressDialog.dismiss();//結束progressDialog
    }
}
