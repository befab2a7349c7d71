/*
 * Handles taps on the point page list. The gift row switches the host activity to its gift tab and
 * selects that page's first tab. The redeem row opens a referral-redeem dialog, unless the user is
 * already marked as provided.
 */
package app.fennetia.sdk.fragment;

import android.view.View;
import android.widget.AdapterView;

import app.fennetia.sdk.MainPageV4Activity;

import unnamed.PointPageItem;
import unnamed.RedeemReferralDialogFactory;

final class PointPageV4Fragment$1 implements AdapterView.OnItemClickListener {
  PointPageV4Fragment$1(PointPageV4Fragment fragment) {
    this.fragment = fragment;
  }

  final PointPageV4Fragment fragment;

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The row's type, not its position, chooses the action.
    PointPageItem item = fragment.items.get(position);

    if (item.type == PointPageV4Fragment.TYPE_GIFT) {
      MainPageV4Activity activity = fragment.activity;
      activity.selectGiftTab();
      activity.giftPage.mTabLayout.getTabAt(0).select();
    } else if (item.type == PointPageV4Fragment.TYPE_REDEEM) {
      if (!fragment.isProvided) {
        // The dialog is stored on the fragment so that its Facebook-connect event handler can find
        // it and update it later.
        fragment.redeemDialog = RedeemReferralDialogFactory.create(fragment.activity,
            fragment, fragment.loader);
        fragment.redeemDialog.show();
      }
    }
  }
}
