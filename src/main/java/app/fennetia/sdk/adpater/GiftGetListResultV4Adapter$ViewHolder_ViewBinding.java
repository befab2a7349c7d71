/*
 * Fills the gift list row holder's fields with views found in the row's item view, and clears them
 * again on unbind, following ButterKnife's Unbinder contract. The holder's constructor triggers
 * this binding, so every row layout must supply each id used here.
 */
package app.fennetia.sdk.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.fennetia.sdk.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class GiftGetListResultV4Adapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftGetListResultV4Adapter.ViewHolder target;

  /**
   * Each lookup throws IllegalStateException naming the quoted field if the id is missing from
   * source or belongs to a view of another class; nine views are bound in all.
   */
  public GiftGetListResultV4Adapter$ViewHolder_ViewBinding(GiftGetListResultV4Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mMainPicture = Utils.findRequiredViewAsType(source, R.id.listitem_gift_main_picture_iv, "field 'mMainPicture'", ImageView.class);
    target.mMainPictureLoading = Utils.findRequiredViewAsType(source, R.id.listitem_gift_main_picture_loading_iv, "field 'mMainPictureLoading'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.listitem_gift_name_tv, "field 'mName'", TextView.class);
    target.mOverlay = Utils.findRequiredViewAsType(source, R.id.listitem_gift_coming_soon_overlay_rl, "field 'mOverlay'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.listitem_gift_progress_pb, "field 'mProgressBar'", ProgressBar.class);
    target.mPercentage = Utils.findRequiredViewAsType(source, R.id.listitem_gift_percentage_tv, "field 'mPercentage'", TextView.class);
    target.mProgressDescription = Utils.findRequiredViewAsType(source, R.id.listitem_gift_progress_description_tv, "field 'mProgressDescription'", TextView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.listitem_gift_button_tv, "field 'mButton'", TextView.class);
    target.mNewMark = Utils.findRequiredViewAsType(source, R.id.listitem_gift_new_item_mark, "field 'mNewMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiftGetListResultV4Adapter.ViewHolder target = this.target;
    // Unbind works once: target is nulled before the fields are cleared, so a repeat call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields are null, so no binding code may touch the holder again.
    target.mMainPicture = null;
    target.mMainPictureLoading = null;
    target.mName = null;
    target.mOverlay = null;
    target.mProgressBar = null;
    target.mPercentage = null;
    target.mProgressDescription = null;
    target.mButton = null;
    target.mNewMark = null;
  }
}
