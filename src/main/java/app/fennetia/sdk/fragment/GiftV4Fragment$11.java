/*
 * Callback that closes the fragment's progress dialog when called; fbShareErrorListener runs it
 * before logging a failed share.
 */
package app.fennetia.sdk.fragment;

import unnamed.VoidCallback;

public final class GiftV4Fragment$11 implements VoidCallback {
    final GiftV4Fragment fragment;

    public GiftV4Fragment$11(GiftV4Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call() {
        fragment.progressDialog.dismiss();
    }
}
