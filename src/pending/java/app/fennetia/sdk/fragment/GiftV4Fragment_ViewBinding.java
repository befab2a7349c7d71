package app.fennetia.sdk.fragment;

import android.support.v4.view.ViewPager;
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

import unnamed.ViewFinder;

/**
 * Binds every view field of GiftV4Fragment from the inflated layout in one pass; each lookup is
 * required, so a layout missing any of these ids or holding a view of another type fails here
 * rather than later on first use.
 */
public class GiftV4Fragment_ViewBinding implements Unbinder {
    private GiftV4Fragment target;

    /**
     * source must be the root view the fragment inflated; target fields are assigned directly, so
     * they have to stay non-private for this class to reach them.
     */
    public GiftV4Fragment_ViewBinding(GiftV4Fragment target, View source) {
        this.target = target;

        // The string passed with each id only names the field in the failure message, so it should
        // match the field it is assigned to.
        target.mRelativeLayout = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_relative_layout_rl, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mMainContainer = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_main_container_sv, "field 'mMainContainer'", ScrollView.class);
        target.mViewPager = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_pictures_viewpager_vp, "field 'mViewPager'", ViewPager.class);
        target.mGalleryCirclesContainer = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_gallery_circles_container_ll, "field 'mGalleryCirclesContainer'", LinearLayout.class);
        target.mGiftName = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_name_tv, "field 'mGiftName'", TextView.class);
        target.mSeeMoreButton = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_see_more_tv, "field 'mSeeMoreButton'", TextView.class);
        target.mProgressContainer = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_progress_container_ll, "field 'mProgressContainer'", LinearLayout.class);
        target.mProgressText = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_progress_text_tv, "field 'mProgressText'", TextView.class);
        target.mProgressBar = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_progress_pb, "field 'mProgressBar'", ProgressBar.class);
        target.mGiftStatusText = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_status_tv, "field 'mGiftStatusText'", TextView.class);
        target.mStartDateTime = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_start_date_time_tv, "field 'mStartDateTime'", TextView.class);
        target.mEndTimeContainer = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_end_time_container_ll, "field 'mEndTimeContainer'", LinearLayout.class);
        target.mEndDateTime = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_end_date_time_tv, "field 'mEndDateTime'", TextView.class);
        target.mOpenedTimeContainer = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_opened_time_container_ll, "field 'mOpenedTimeContainer'", LinearLayout.class);
        target.mOpenedDateTime = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_opened_date_time_tv, "field 'mOpenedDateTime'", TextView.class);
        target.mParticipateButton = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_participate_button_tv, "field 'mParticipateButton'", TextView.class);
        target.mWinnerHintContainer = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_winner_hint_container_ll, "field 'mWinnerHintContainer'", LinearLayout.class);
        target.mWinnerHintTitle = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_winner_hint_title, "field 'mWinnerHintTitle'", TextView.class);
        target.mWinnerHintBody = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_winner_hint_body, "field 'mWinnerHintBody'", TextView.class);
        // Two distinct ids feed two computational method fields; swapping them would bind each
        // field to the other button.
        target.mEmptyComputationalMethodButton = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_computational_method_button_2_tv, "field 'mEmptyComputationalMethodButton'", TextView.class);
        target.mComputationalMethodButton = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_computational_method_button_tv, "field 'mComputationalMethodButton'", TextView.class);
        target.mLuckyNumberContainer = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_lucky_history_container_ll, "field 'mLuckyNumberContainer'", LinearLayout.class);
        target.mWinningNumber = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_winning_number_tv, "field 'mWinningNumber'", TextView.class);
        target.mGiveawayDisclaimerBtn = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_giveaway_disclaimer_btn, "field 'mGiveawayDisclaimerBtn'", LinearLayout.class);
        target.mGiveawayRulesBtn = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_giveaway_rules_btn, "field 'mGiveawayRulesBtn'", LinearLayout.class);
        target.mExpressButtonContainer = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_express_button_container_ll, "field 'mExpressButtonContainer'", LinearLayout.class);
        target.mExpressButton = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_express_button_tv, "field 'mExpressButton'", TextView.class);
        target.mReplyContainer = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_reply_container_ll, "field 'mReplyContainer'", LinearLayout.class);
        target.mReply = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_reply_tv, "field 'mReply'", TextView.class);
        target.mHuntNumbersMainContainer = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_hunt_numbers_main_container_rl, "field 'mHuntNumbersMainContainer'", RelativeLayout.class);
        target.mHuntNumbersContainer = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_hunt_numbers_container_ll, "field 'mHuntNumbersContainer'", LinearLayout.class);
        target.mHuntNumbersOverlay = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_hunt_numbers_overlay_fl, "field 'mHuntNumbersOverlay'", FrameLayout.class);
        target.mHuntNumbersTitle = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_hunt_numbers_title_tv, "field 'mHuntNumbersTitle'", TextView.class);
        // mHuntNumbersTitle2 is bound to a LinearLayout, not a TextView like mHuntNumbersTitle;
        // the field type must stay compatible with LinearLayout.
        target.mHuntNumbersTitle2 = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_hunt_numbers_title_ll, "field 'mHuntNumbersTitle2'", LinearLayout.class);
        target.mHuntNumbersNumber = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_hunt_numbers_number_tv, "field 'mHuntNumbersNumber'", TextView.class);
        // The id here is spelled fragment_git_dropdown_iv, and the lookup only works while the
        // layout uses that exact spelling.
        target.mDropDown = ViewFinder.findRequiredViewAsType(source, R.id.fragment_git_dropdown_iv, "field 'mDropDown'", ImageView.class);
        target.mHuntHistoriesContainer = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_hunt_histories_container_ll, "field 'mHuntHistoriesContainer'", LinearLayout.class);
        target.mFacebookShare = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_facebook_ll, "field 'mFacebookShare'", LinearLayout.class);
        target.mMessengerSend = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_messenger_ll, "field 'mMessengerSend'", LinearLayout.class);
        target.mReachedLimitText = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_reached_limit_tv, "field 'mReachedLimitText'", TextView.class);
        target.mHuntHistoriesTitleText = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_hunt_histories_title_tv, "field 'mHuntHistoriesTitleText'", TextView.class);
        // mMainProgressBar and mProgressBar are separate ProgressBar views under different ids.
        target.mMainProgressBar = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_main_progressbar, "field 'mMainProgressBar'", ProgressBar.class);
        target.mDisclaimerContainer = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_disclaimer_container_ll, "field 'mDisclaimerContainer'", LinearLayout.class);
        target.mNativeContainer = ViewFinder.findRequiredViewAsType(source, R.id.fragment_gift_native_container_ll, "field 'mNativeContainer'", LinearLayout.class);
    }
}
