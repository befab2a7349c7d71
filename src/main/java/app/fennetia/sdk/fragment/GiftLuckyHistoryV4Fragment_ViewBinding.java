/*
 * Binds the lucky history fragment's four view fields by id with a type check when
 * ButterKnife.bind creates it, and nulls the same four fields on unbind.
 */
package app.fennetia.sdk.fragment;

import androidx.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.fennetia.sdk.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class GiftLuckyHistoryV4Fragment_ViewBinding implements Unbinder {
    private GiftLuckyHistoryV4Fragment target;
    public GiftLuckyHistoryV4Fragment_ViewBinding(GiftLuckyHistoryV4Fragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view has another class.
        target.mDataContainer = Utils.findRequiredViewAsType(source, R.id.fragment_giftluckyhistory_data_container_ll, "field 'mDataContainer'", LinearLayout.class);
        target.mRequiredPoint = Utils.findRequiredViewAsType(source, R.id.fragment_giftluckyhistory_required_point_tv, "field 'mRequiredPoint'", TextView.class);
        target.mNumberA = Utils.findRequiredViewAsType(source, R.id.fragment_giftluckyhistory_number_a_tv, "field 'mNumberA'", TextView.class);
        target.mWinningNumber = Utils.findRequiredViewAsType(source, R.id.fragment_giftluckyhistory_winning_number_tv, "field 'mWinningNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftLuckyHistoryV4Fragment target = this.target;
        // The target is taken and cleared first, so a second unbind throws instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDataContainer = null;
        target.mRequiredPoint = null;
        target.mNumberA = null;
        target.mWinningNumber = null;
    }
}
