/*
 * Binds the views of the gift layout into GiftV4Fragment's fields and clears them again. The
 * constructor looks up each of the 44 views in the given source view by id and assigns it straight
 * to a field of the target, so those fields must stay non-private and in this package. unbind then
 * nulls the same fields and drops the target, after which this binding cannot be used again.
 */
package app.fennetia.sdk.fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.fennetia.sdk.R;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class GiftV4Fragment_ViewBinding implements Unbinder {
    private GiftV4Fragment target;

    /**
     * Every lookup is required: if an id is absent from source, or the view found there is not of
     * the class given, Butter Knife throws IllegalStateException, and the quoted field name in the
     * third argument is what appears in that message. A failure part way leaves the fields before
     * it already assigned.
     */
    public GiftV4Fragment_ViewBinding(GiftV4Fragment target, View source) {
        this.target = target;

        // Root layout and the scroll view that holds the page body.
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_gift_relative_layout_rl, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.fragment_gift_main_container_sv, "field 'mMainContainer'", ScrollView.class);
        // Picture pager and the row that holds its position circles.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_gift_pictures_viewpager_vp, "field 'mViewPager'", ViewPager.class);
        target.mGalleryCirclesContainer = Utils.findRequiredViewAsType(source, R.id.fragment_gift_gallery_circles_container_ll, "field 'mGalleryCirclesContainer'", LinearLayout.class);
        target.mGiftName = Utils.findRequiredViewAsType(source, R.id.fragment_gift_name_tv, "field 'mGiftName'", TextView.class);
        target.mSeeMoreButton = Utils.findRequiredViewAsType(source, R.id.fragment_gift_see_more_tv, "field 'mSeeMoreButton'", TextView.class);
        // Progress block: container, label and bar; mMainProgressBar further down is a separate
        // view.
        target.mProgressContainer = Utils.findRequiredViewAsType(source, R.id.fragment_gift_progress_container_ll, "field 'mProgressContainer'", LinearLayout.class);
        target.mProgressText = Utils.findRequiredViewAsType(source, R.id.fragment_gift_progress_text_tv, "field 'mProgressText'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_gift_progress_pb, "field 'mProgressBar'", ProgressBar.class);
        // Status text, then the start, end and opened date rows; end and opened each bind a
        // container view as well as the text view inside it.
        target.mGiftStatusText = Utils.findRequiredViewAsType(source, R.id.fragment_gift_status_tv, "field 'mGiftStatusText'", TextView.class);
        target.mStartDateTime = Utils.findRequiredViewAsType(source, R.id.fragment_gift_start_date_time_tv, "field 'mStartDateTime'", TextView.class);
        target.mEndTimeContainer = Utils.findRequiredViewAsType(source, R.id.fragment_gift_end_time_container_ll, "field 'mEndTimeContainer'", LinearLayout.class);
        target.mEndDateTime = Utils.findRequiredViewAsType(source, R.id.fragment_gift_end_date_time_tv, "field 'mEndDateTime'", TextView.class);
        target.mOpenedTimeContainer = Utils.findRequiredViewAsType(source, R.id.fragment_gift_opened_time_container_ll, "field 'mOpenedTimeContainer'", LinearLayout.class);
        target.mOpenedDateTime = Utils.findRequiredViewAsType(source, R.id.fragment_gift_opened_date_time_tv, "field 'mOpenedDateTime'", TextView.class);
        // Participate button, then the winner hint box with its title and body.
        target.mParticipateButton = Utils.findRequiredViewAsType(source, R.id.fragment_gift_participate_button_tv, "field 'mParticipateButton'", TextView.class);
        target.mWinnerHintContainer = Utils.findRequiredViewAsType(source, R.id.fragment_gift_winner_hint_container_ll, "field 'mWinnerHintContainer'", LinearLayout.class);
        target.mWinnerHintTitle = Utils.findRequiredViewAsType(source, R.id.fragment_gift_winner_hint_title, "field 'mWinnerHintTitle'", TextView.class);
        target.mWinnerHintBody = Utils.findRequiredViewAsType(source, R.id.fragment_gift_winner_hint_body, "field 'mWinnerHintBody'", TextView.class);
        // Two views for the computational method: the _button_2_tv id binds to
        // mEmptyComputationalMethodButton and the _button_tv id to mComputationalMethodButton.
        target.mEmptyComputationalMethodButton = Utils.findRequiredViewAsType(source, R.id.fragment_gift_computational_method_button_2_tv, "field 'mEmptyComputationalMethodButton'", TextView.class);
        target.mComputationalMethodButton = Utils.findRequiredViewAsType(source, R.id.fragment_gift_computational_method_button_tv, "field 'mComputationalMethodButton'", TextView.class);
        // The lucky number container is bound from the lucky_history id, next to the winning
        // number text.
        target.mLuckyNumberContainer = Utils.findRequiredViewAsType(source, R.id.fragment_gift_lucky_history_container_ll, "field 'mLuckyNumberContainer'", LinearLayout.class);
        target.mWinningNumber = Utils.findRequiredViewAsType(source, R.id.fragment_gift_winning_number_tv, "field 'mWinningNumber'", TextView.class);
        // Disclaimer and rules buttons are LinearLayouts, not Button or TextView, so any click
        // handling set on them covers the whole row.
        target.mGiveawayDisclaimerBtn = Utils.findRequiredViewAsType(source, R.id.fragment_gift_giveaway_disclaimer_btn, "field 'mGiveawayDisclaimerBtn'", LinearLayout.class);
        target.mGiveawayRulesBtn = Utils.findRequiredViewAsType(source, R.id.fragment_gift_giveaway_rules_btn, "field 'mGiveawayRulesBtn'", LinearLayout.class);
        // Express and reply blocks each bind a container and the TextView inside it.
        target.mExpressButtonContainer = Utils.findRequiredViewAsType(source, R.id.fragment_gift_express_button_container_ll, "field 'mExpressButtonContainer'", LinearLayout.class);
        target.mExpressButton = Utils.findRequiredViewAsType(source, R.id.fragment_gift_express_button_tv, "field 'mExpressButton'", TextView.class);
        target.mReplyContainer = Utils.findRequiredViewAsType(source, R.id.fragment_gift_reply_container_ll, "field 'mReplyContainer'", LinearLayout.class);
        target.mReply = Utils.findRequiredViewAsType(source, R.id.fragment_gift_reply_tv, "field 'mReply'", TextView.class);
        // Hunt numbers section: outer RelativeLayout, inner list container, overlay FrameLayout, a
        // TextView title and a second title that is a LinearLayout, then the number text and the
        // dropdown ImageView.
        target.mHuntNumbersMainContainer = Utils.findRequiredViewAsType(source, R.id.fragment_gift_hunt_numbers_main_container_rl, "field 'mHuntNumbersMainContainer'", RelativeLayout.class);
        target.mHuntNumbersContainer = Utils.findRequiredViewAsType(source, R.id.fragment_gift_hunt_numbers_container_ll, "field 'mHuntNumbersContainer'", LinearLayout.class);
        target.mHuntNumbersOverlay = Utils.findRequiredViewAsType(source, R.id.fragment_gift_hunt_numbers_overlay_fl, "field 'mHuntNumbersOverlay'", FrameLayout.class);
        target.mHuntNumbersTitle = Utils.findRequiredViewAsType(source, R.id.fragment_gift_hunt_numbers_title_tv, "field 'mHuntNumbersTitle'", TextView.class);
        target.mHuntNumbersTitle2 = Utils.findRequiredViewAsType(source, R.id.fragment_gift_hunt_numbers_title_ll, "field 'mHuntNumbersTitle2'", LinearLayout.class);
        target.mHuntNumbersNumber = Utils.findRequiredViewAsType(source, R.id.fragment_gift_hunt_numbers_number_tv, "field 'mHuntNumbersNumber'", TextView.class);
        target.mDropDown = Utils.findRequiredViewAsType(source, R.id.fragment_git_dropdown_iv, "field 'mDropDown'", ImageView.class);
        // Hunt history list container; its title text is bound further down, after the
        // reached-limit text.
        target.mHuntHistoriesContainer = Utils.findRequiredViewAsType(source, R.id.fragment_gift_hunt_histories_container_ll, "field 'mHuntHistoriesContainer'", LinearLayout.class);
        // Facebook share and Messenger send entries are LinearLayout rows.
        target.mFacebookShare = Utils.findRequiredViewAsType(source, R.id.fragment_gift_facebook_ll, "field 'mFacebookShare'", LinearLayout.class);
        target.mMessengerSend = Utils.findRequiredViewAsType(source, R.id.fragment_gift_messenger_ll, "field 'mMessengerSend'", LinearLayout.class);
        target.mReachedLimitText = Utils.findRequiredViewAsType(source, R.id.fragment_gift_reached_limit_tv, "field 'mReachedLimitText'", TextView.class);
        target.mHuntHistoriesTitleText = Utils.findRequiredViewAsType(source, R.id.fragment_gift_hunt_histories_title_tv, "field 'mHuntHistoriesTitleText'", TextView.class);
        // Page-wide progress bar, distinct from mProgressBar, then the disclaimer and native
        // containers.
        target.mMainProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_gift_main_progressbar, "field 'mMainProgressBar'", ProgressBar.class);
        target.mDisclaimerContainer = Utils.findRequiredViewAsType(source, R.id.fragment_gift_disclaimer_container_ll, "field 'mDisclaimerContainer'", LinearLayout.class);
        target.mNativeContainer = Utils.findRequiredViewAsType(source, R.id.fragment_gift_native_container_ll, "field 'mNativeContainer'", LinearLayout.class);
    }

  /**
   * Single use: the first call clears the target and nulls every field bound above; a second call
   * throws IllegalStateException.
   */
  @Override
  public void unbind() {
    GiftV4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call hits the check above instead of nulling fields that a
    // newer binding on the same fragment may have set again.
    this.target = null;

    // Each field set in the constructor is nulled here, in the same order; a field added there
    // must also be nulled here or the fragment keeps a reference to the old view after unbinding.
    target.mRelativeLayout = null;
    target.mMainContainer = null;
    target.mViewPager = null;
    target.mGalleryCirclesContainer = null;
    target.mGiftName = null;
    target.mSeeMoreButton = null;
    target.mProgressContainer = null;
    target.mProgressText = null;
    target.mProgressBar = null;
    target.mGiftStatusText = null;
    target.mStartDateTime = null;
    target.mEndTimeContainer = null;
    target.mEndDateTime = null;
    target.mOpenedTimeContainer = null;
    target.mOpenedDateTime = null;
    target.mParticipateButton = null;
    target.mWinnerHintContainer = null;
    target.mWinnerHintTitle = null;
    target.mWinnerHintBody = null;
    target.mEmptyComputationalMethodButton = null;
    target.mComputationalMethodButton = null;
    target.mLuckyNumberContainer = null;
    target.mWinningNumber = null;
    target.mGiveawayDisclaimerBtn = null;
    target.mGiveawayRulesBtn = null;
    target.mExpressButtonContainer = null;
    target.mExpressButton = null;
    target.mReplyContainer = null;
    target.mReply = null;
    target.mHuntNumbersMainContainer = null;
    target.mHuntNumbersContainer = null;
    target.mHuntNumbersOverlay = null;
    target.mHuntNumbersTitle = null;
    target.mHuntNumbersTitle2 = null;
    target.mHuntNumbersNumber = null;
    target.mDropDown = null;
    target.mHuntHistoriesContainer = null;
    target.mFacebookShare = null;
    target.mMessengerSend = null;
    target.mReachedLimitText = null;
    target.mHuntHistoriesTitleText = null;
    target.mMainProgressBar = null;
    target.mDisclaimerContainer = null;
    target.mNativeContainer = null;
  }
}
