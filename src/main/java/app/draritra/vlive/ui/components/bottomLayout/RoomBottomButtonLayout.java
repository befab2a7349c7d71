/*
 * A bottom bar of room buttons whose visible set depends on the user's role. init must run first
 * to inflate the layout and look up the child views, since the constructors do neither and the
 * other methods use those fields. setRole then shows or hides invite, applications, sponsor, mute
 * and raise-hand buttons for the given role and refreshes the mute icon, which reads the global
 * audio-mute setting.
 */
package app.draritra.vlive.ui.components.bottomLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.draritra.R;
import app.draritra.vlive.DraritraManager;
import app.draritra.vlive.utils.ViewUtils;

public class RoomBottomButtonLayout extends RelativeLayout {
    protected ImageView mMuteButton;
    protected View mRaiseHandButton;

    protected View mInviteButton;

    protected View mSponsorButton;

    public View mApplicationsButton;
    public View mApplicationsCount;
    /**
     * Last role passed to setRole; updateMuteButton reads it, so calling that method before
     * setRole treats the user as role 0.
     */
    private int mRole;

    public RoomBottomButtonLayout(Context context) {
        super(context);
    }

    public RoomBottomButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this view;
     * calling it twice would inflate a second copy.
     */
    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.cr_room_bottom_button_layout,this,true);
        mMuteButton = findViewById(R.id.cr_room_mute_button);
        mRaiseHandButton = findViewById(R.id.cr_room_raise_hand_button);
        mInviteButton = findViewById(R.id.cr_room_invite_button);
        mSponsorButton = findViewById(R.id.cr_room_sponsor_button);
        mApplicationsButton = findViewById(R.id.cr_room_applications_button_iv);
        mApplicationsCount = findViewById(R.id.cr_room_applications_button_badge);
    }

    public void setRole(int role, boolean isSponsorsEnabled) {
        mRole = role;
        if (role == 1) {
            mInviteButton.setVisibility(View.VISIBLE);
            mApplicationsButton.setVisibility(View.VISIBLE);
            mApplicationsCount.setVisibility(View.VISIBLE);
            // Resetting the badge to 0 means any earlier count is lost whenever the role is set to
            // 1.
            updateApplicationListCount(0);
            mSponsorButton.setVisibility(View.GONE);
        } else {
            mInviteButton.setVisibility(View.GONE);
            mApplicationsButton.setVisibility(View.GONE);
            mApplicationsCount.setVisibility(View.GONE);
            // Sponsor visibility only follows the flag for roles other than 1, which always hide
            // it.
            mSponsorButton.setVisibility(isSponsorsEnabled ? View.VISIBLE : View.GONE);
        }

        // Role 3 swaps the mute button for the raise-hand button; every other role shows mute and
        // hides raise-hand.
        if (mRole == 3) {
            mMuteButton.setVisibility(View.GONE);
            mRaiseHandButton.setVisibility(View.VISIBLE);
        } else {
            mMuteButton.setVisibility(View.VISIBLE);
            mRaiseHandButton.setVisibility(View.GONE);
        }
        updateMuteButton();
    }

    public void updateApplicationListCount(int cnt) {

        // The badge text view is looked up on every call because no field holds it.
        TextView tvApplicationsCount = (TextView) findViewById(R.id.cr_room_applications_button_badge_tv);
        tvApplicationsCount.setText(String.valueOf(cnt));
    }

    /**
     * For roles 1 and 2 the icon and tag follow the global audio-mute setting; for any other role
     * the button always shows muted with tag true. The tag holds a Boolean.
     */
    public void updateMuteButton() {
        if (mRole == 1 || mRole == 2) {
            boolean isAudioMuted = DraritraManager.getInstance().config().isAudioMuted();
            mMuteButton.setTag(isAudioMuted);
            String iconPath = getContext().getString(isAudioMuted ? R.string.gmd_mic_off : R.string.gmd_mic);
            ViewUtils.changeIconicsIcon(mMuteButton, iconPath);
        } else {
            mMuteButton.setTag(true);
            String iconPath = getContext().getString(R.string.gmd_mic_off);
            ViewUtils.changeIconicsIcon(mMuteButton, iconPath);
        }
    }
}
