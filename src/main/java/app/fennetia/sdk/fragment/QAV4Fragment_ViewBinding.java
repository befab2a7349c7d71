/*
 * Binds the refresh layout and expandable list of a QAV4Fragment from its inflated view and nulls
 * them on unbind, which may run only once.
 */
package app.fennetia.sdk.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;

import app.fennetia.sdk.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class QAV4Fragment_ViewBinding implements Unbinder {
  private QAV4Fragment target;

  public QAV4Fragment_ViewBinding(QAV4Fragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type, and the quoted field name appears
    // in that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_qa_refresh_layout_swl, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mExpendList = Utils.findRequiredViewAsType(source, R.id.expend_list, "field 'mExpendList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    QAV4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mExpendList = null;
  }
}
