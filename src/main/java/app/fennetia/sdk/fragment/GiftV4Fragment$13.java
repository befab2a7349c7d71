/*
 * Callback that logs a failed share by encoding the link of the stored promo result and sending it
 * with the gift id through LogSendControl, using the fragment's host activity and session.
 */
package app.fennetia.sdk.fragment;

import app.fennetia.sdk.control.LogSendControl;
import app.fennetia.sdk.result.InvitesGetPromoLinkResult;

import java.util.Locale;

import app.fennetia.sdk.util.Utils;
import unnamed.VoidCallback;

public final class GiftV4Fragment$13 implements VoidCallback {
    final GiftV4Fragment fragment;
    final InvitesGetPromoLinkResult result;

    public GiftV4Fragment$13(GiftV4Fragment fragment, InvitesGetPromoLinkResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public void call() {
        String shareURL = Utils.encodeLink(result.getLink());
        // With Locale.US and gift 7, the data reads gift_id=7&name= followed by the encoded link.
        LogSendControl.sendLogWithData(GiftV4Fragment.getHostActivity(fragment), fragment.sessionInfo, 1102, String.format(Locale.US, "gift_id=%d&name=%s", fragment.giftId, shareURL));
    }
}
