/*
 * Binds the cover image, point text and list of a PointPageV4Fragment from its inflated view, and
 * nulls those fields again on unbind.
 */
package app.fennetia.sdk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.fennetia.sdk.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class PointPageV4Fragment_ViewBinding implements Unbinder {
  private PointPageV4Fragment target;

  public PointPageV4Fragment_ViewBinding(PointPageV4Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, and the message
    // names the field.
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.fragment_pointpage_cover_iv, "field 'mCoverImageView'", ImageView.class);
    target.mPointText = Utils.findRequiredViewAsType(source, R.id.fragment_pointpage_point_tv, "field 'mPointText'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fragment_pointpage_list_lv, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    PointPageV4Fragment target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImageView = null;
    target.mPointText = null;
    target.mListView = null;
  }
}
