package app.fennetia.sdk.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.fennetia.sdk.R;

import butterknife.Unbinder;

import unnamed.ViewFinder;

/**
 * Binds the hunt history fragment's three required views; a missing id or wrong view type fails at
 * bind time.
 */
public class HuntHistoryV4Fragment_ViewBinding implements Unbinder {
    private HuntHistoryV4Fragment target;

    public HuntHistoryV4Fragment_ViewBinding(HuntHistoryV4Fragment target, View source) {
        this.target = target;

        // Field names in the messages must match the assigned fields.
        target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.fragment_hunthistory_refresh_layout_srl, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mListView = ViewFinder.findRequiredViewAsType(source, R.id.fragment_hunthistory_list_lv, "field 'mListView'", ListView.class);
        target.mHint = ViewFinder.findRequiredViewAsType(source, R.id.fragment_hunthistory_hint_tv, "field 'mHint'", TextView.class);
    }
}
