package app.fennetia.sdk.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.fennetia.sdk.R;
import app.fennetia.sdk.layout.CustomSwipeRefreshLayout;
import app.fennetia.sdk.view.InteractiveScrollView;
import app.fennetia.sdk.viewpager.WrapContentViewPager;

import butterknife.Unbinder;

import unnamed.ViewFinder;

public class GiftPageV4Fragment_ViewBinding implements Unbinder {
    private GiftPageV4Fragment target;

    /**
     * The target is kept in a field. The fields assigned here are used by onActivityCreated, so
     * binding must happen in onCreateView first.
     */
    public GiftPageV4Fragment_ViewBinding(GiftPageV4Fragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.fragment_giftpage_refresh_layout_srl, "field 'mSwipeRefreshLayout'", CustomSwipeRefreshLayout.class);
        target.mTabLayout = ViewFinder.findRequiredViewAsType(source, R.id.fragment_giftpage_category_bar_tl, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = ViewFinder.findRequiredViewAsType(source, R.id.fragment_giftpage_list_vp, "field 'mViewPager'", WrapContentViewPager.class);
        target.mScrollView = ViewFinder.findRequiredViewAsType(source, R.id.fragment_giftpage_scroll_view_sv, "field 'mScrollView'", InteractiveScrollView.class);
        target.mBottomProgressBar = ViewFinder.findRequiredViewAsType(source, R.id.fragment_giftpage_bottom_progressbar_pb, "field 'mBottomProgressBar'", ProgressBar.class);
        // This view is found by a pointpage id even though it is assigned to the gift page's
        // more-gift button.
        target.mMoreGiftButton = ViewFinder.findRequiredViewAsType(source, R.id.fragment_pointpage_more_gift_button_ll, "field 'mMoreGiftButton'", LinearLayout.class);
    }
}
