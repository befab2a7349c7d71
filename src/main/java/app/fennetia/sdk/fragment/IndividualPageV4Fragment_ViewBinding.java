/*
 * Wires the views of an inflated individual-page layout into the fields of an
 * IndividualPageV4Fragment and later clears them. The constructor finds each view by id, checks
 * its class and assigns it to the matching fragment field. unbind drops the fragment reference and
 * nulls those same fields. The constructor must run before the fields are read, and unbind may run
 * once per binding.
 */
package app.fennetia.sdk.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.fennetia.sdk.R;
import app.fennetia.sdk.view.CircleImageView;

import butterknife.Unbinder;

import com.facebook.login.widget.LoginButton;

import butterknife.internal.Utils;

public class IndividualPageV4Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private IndividualPageV4Fragment target;

  public IndividualPageV4Fragment_ViewBinding(IndividualPageV4Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the named
    // class, and the quoted field name appears in the error message.
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.fragment_individualpage_cover_iv, "field 'mCoverImageView'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fragment_individualpage_list_lv, "field 'mListView'", ListView.class);
    target.mAvatarLoading = Utils.findRequiredViewAsType(source, R.id.fragment_individualpage_avatar_loading_iv, "field 'mAvatarLoading'", ImageView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.fragment_individualpage_avatar_civ, "field 'mAvatar'", CircleImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.fragment_individualpage_nickname_tv, "field 'mNickname'", TextView.class);
    target.mLoginButton = Utils.findRequiredViewAsType(source, R.id.fragment_individualpage_facebook_login_button_lb, "field 'mLoginButton'", LoginButton.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.fragment_individualpage_username_tv, "field 'mUsername'", TextView.class);
  }

  @Override
  public void unbind() {
    IndividualPageV4Fragment target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoverImageView = null;
    target.mListView = null;
    target.mAvatarLoading = null;
    target.mAvatar = null;
    target.mNickname = null;
    target.mLoginButton = null;
    target.mUsername = null;
  }
}
