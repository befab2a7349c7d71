/*
 * Assigns the six view fields of GiftPageV4Fragment from the inflated layout and sets them back to
 * null on unbind. ButterKnife.bind, called in onCreateView, creates this object by the class name.
 */
package app.fennetia.sdk.fragment;

import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.fennetia.sdk.R;
import app.fennetia.sdk.layout.CustomSwipeRefreshLayout;
import app.fennetia.sdk.view.InteractiveScrollView;
import app.fennetia.sdk.viewpager.WrapContentViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class GiftPageV4Fragment_ViewBinding implements Unbinder {
    private GiftPageV4Fragment target;

    public GiftPageV4Fragment_ViewBinding(GiftPageV4Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name is used in that error message.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_giftpage_refresh_layout_srl, "field 'mSwipeRefreshLayout'", CustomSwipeRefreshLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_giftpage_category_bar_tl, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_giftpage_list_vp, "field 'mViewPager'", WrapContentViewPager.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.fragment_giftpage_scroll_view_sv, "field 'mScrollView'", InteractiveScrollView.class);
        target.mBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_giftpage_bottom_progressbar_pb, "field 'mBottomProgressBar'", ProgressBar.class);
        target.mMoreGiftButton = Utils.findRequiredViewAsType(source, R.id.fragment_pointpage_more_gift_button_ll, "field 'mMoreGiftButton'", LinearLayout.class);
    }

  @Override
  public void unbind() {
    GiftPageV4Fragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind fail the check above.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mScrollView = null;
    target.mBottomProgressBar = null;
    target.mMoreGiftButton = null;
  }
}
