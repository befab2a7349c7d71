/*
 * Binds the refresh layout, list and hint text of the hunt history layout into
 * HuntHistoryV4Fragment and clears them on unbind; a missing id or a wrong view class makes the
 * constructor throw IllegalStateException.
 */
package app.fennetia.sdk.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.fennetia.sdk.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class HuntHistoryV4Fragment_ViewBinding implements Unbinder {
    private HuntHistoryV4Fragment target;

    public HuntHistoryV4Fragment_ViewBinding(HuntHistoryV4Fragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_hunthistory_refresh_layout_srl, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.fragment_hunthistory_list_lv, "field 'mListView'", ListView.class);
        target.mHint = Utils.findRequiredViewAsType(source, R.id.fragment_hunthistory_hint_tv, "field 'mHint'", TextView.class);
    }

  @Override
  public void unbind() {
    HuntHistoryV4Fragment target = this.target;
    // One unbind per binding: target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
    target.mHint = null;
  }
}
