/*
 * Connects the main page activity's view fields to views in its layout, following ButterKnife's
 * Unbinder contract. The constructor looks up each required view by id in the source view and
 * stores it, typed, on the activity. unbind later clears every one of those fields and the link to
 * the activity, and may be called only once.
 */
package app.fennetia.sdk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MainPageV4Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the bindings as cleared.
   */
  private MainPageV4Activity target;

  /**
   * Every lookup is required: findRequiredViewAsType throws IllegalStateException, naming the
   * quoted field, if the id is absent from source or the view is not of the given class, so the
   * layout must contain all seventeen ids before this runs.
   */
  public MainPageV4Activity_ViewBinding(MainPageV4Activity target, View source) {
    this.target = target;

    target.mLoginLandscape = Utils.findRequiredViewAsType(source, R.id.mainpage_login_landscape_ll, "field 'mLoginLandscape'", LinearLayout.class);
    target.mLoginLandscapeLoading = Utils.findRequiredViewAsType(source, R.id.mainpage_loading_pb, "field 'mLoginLandscapeLoading'", ProgressBar.class);
    target.mNoInternetContainer = Utils.findRequiredViewAsType(source, R.id.mainpage_no_internet_container_ll, "field 'mNoInternetContainer'", LinearLayout.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.mainpage_back_button_iv, "field 'mBackButton'", ImageView.class);
    target.mFAQButton = Utils.findRequiredViewAsType(source, R.id.mainpage_faq_button_iv, "field 'mFAQButton'", ImageView.class);
    // Each of the four tabs binds three views, its clickable container, its icon and its label,
    // each found by its own id.
    target.mGiftTab = Utils.findRequiredViewAsType(source, R.id.mainpage_gift_button_ll, "field 'mGiftTab'", LinearLayout.class);
    target.mGiftTabIcon = Utils.findRequiredViewAsType(source, R.id.mainpage_gift_icon_iv, "field 'mGiftTabIcon'", ImageView.class);
    target.mGiftTabText = Utils.findRequiredViewAsType(source, R.id.mainpage_gift_text_tv, "field 'mGiftTabText'", TextView.class);
    target.mPointTab = Utils.findRequiredViewAsType(source, R.id.mainpage_point_button_ll, "field 'mPointTab'", LinearLayout.class);
    target.mPointTabIcon = Utils.findRequiredViewAsType(source, R.id.mainpage_point_icon_iv, "field 'mPointTabIcon'", ImageView.class);
    target.mPointTabText = Utils.findRequiredViewAsType(source, R.id.mainpage_point_text_tv, "field 'mPointTabText'", TextView.class);
    target.mWinnerTab = Utils.findRequiredViewAsType(source, R.id.mainpage_winner_button_ll, "field 'mWinnerTab'", LinearLayout.class);
    target.mWinnerTabIcon = Utils.findRequiredViewAsType(source, R.id.mainpage_winner_icon_iv, "field 'mWinnerTabIcon'", ImageView.class);
    target.mWinnerTabText = Utils.findRequiredViewAsType(source, R.id.mainpage_winner_text_tv, "field 'mWinnerTabText'", TextView.class);
    target.mIndividualTab = Utils.findRequiredViewAsType(source, R.id.mainpage_individual_button_ll, "field 'mIndividualTab'", LinearLayout.class);
    target.mIndividualTabIcon = Utils.findRequiredViewAsType(source, R.id.mainpage_individual_icon_iv, "field 'mIndividualTabIcon'", ImageView.class);
    target.mIndividualTabText = Utils.findRequiredViewAsType(source, R.id.mainpage_individual_text_tv, "field 'mIndividualTabText'", TextView.class);
  }

  @Override
  public void unbind() {
    MainPageV4Activity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so they can be collected
    // once the view hierarchy is gone.
    target.mLoginLandscape = null;
    target.mLoginLandscapeLoading = null;
    target.mNoInternetContainer = null;
    target.mBackButton = null;
    target.mFAQButton = null;
    target.mGiftTab = null;
    target.mGiftTabIcon = null;
    target.mGiftTabText = null;
    target.mPointTab = null;
    target.mPointTabIcon = null;
    target.mPointTabText = null;
    target.mWinnerTab = null;
    target.mWinnerTabIcon = null;
    target.mWinnerTabText = null;
    target.mIndividualTab = null;
    target.mIndividualTabIcon = null;
    target.mIndividualTabText = null;
  }
}
