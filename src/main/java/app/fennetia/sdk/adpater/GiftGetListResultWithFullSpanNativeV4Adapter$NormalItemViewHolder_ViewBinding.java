/*
 * Looks up the nine child views of a gift-list row and stores them in the row holder's fields,
 * then clears those fields again on unbind. The constructor finds each id in the inflated row and
 * casts it to the field's declared type. unbind nulls the same nine fields and drops the holder
 * reference, so it can run only once per binding.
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

public class GiftGetListResultWithFullSpanNativeV4Adapter$NormalItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written. It is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private GiftGetListResultWithFullSpanNativeV4Adapter.NormalItemViewHolder target;

  public GiftGetListResultWithFullSpanNativeV4Adapter$NormalItemViewHolder_ViewBinding(GiftGetListResultWithFullSpanNativeV4Adapter.NormalItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent from the row or
    // the view has another type, so every id listed here must exist in the row layout with that
    // type.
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
    GiftGetListResultWithFullSpanNativeV4Adapter.NormalItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
