/*
 * Binds the refresh layout, list and hint text of a LuckyHistoryV4Fragment from its inflated view
 * and nulls them on unbind, which throws if called a second time.
 */
package app.fennetia.sdk.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.fennetia.sdk.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class LuckyHistoryV4Fragment_ViewBinding implements Unbinder {
  private LuckyHistoryV4Fragment target;

  public LuckyHistoryV4Fragment_ViewBinding(LuckyHistoryV4Fragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the message names
    // the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_luckyhistory_refresh_layout_srl, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fragment_luckyhistory_list_lv, "field 'mListView'", ListView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.fragment_luckyhistory_hint_tv, "field 'mHint'", TextView.class);
  }

  @Override
  public void unbind() {
    LuckyHistoryV4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
    target.mHint = null;
  }
}
