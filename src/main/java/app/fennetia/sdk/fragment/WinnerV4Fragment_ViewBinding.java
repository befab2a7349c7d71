/*
 * Binds the refresh layout, list and hint text of a WinnerV4Fragment from its inflated view, and
 * nulls those fields again on unbind.
 */
package app.fennetia.sdk.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.fennetia.sdk.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class WinnerV4Fragment_ViewBinding implements Unbinder {
  private WinnerV4Fragment target;

  public WinnerV4Fragment_ViewBinding(WinnerV4Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, and the message
    // names the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_winner_refresh_layout_srl, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fragment_winner_list_lv, "field 'mListView'", ListView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.fragment_winner_hint_tv, "field 'mHint'", TextView.class);
  }

  @Override
  public void unbind() {
    WinnerV4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
    target.mHint = null;
  }
}
