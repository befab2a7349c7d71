/*
 * Shows the referral screen inside a MainPage host. The referral code, invite count, bonus days
 * and ad-free end time are read from the activity into this fragment's fields, and each is drawn
 * with its value part underlined. The remove-ads button does one of three things: it reports an
 * ad-free period that is still running, asks the user to invite friends, or calls the
 * consumeReferralBonus API. The copy button puts the code on the clipboard, and the invite button
 * opens a share chooser. Each view creation also sends a getReferralStatus request whose callback
 * holds this fragment.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Date;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public class ReferralFragment extends Fragment {
    public static final int DEFAULT_DAYS = 0;
    /**
     * Assigned in onCreateView. refreshReferralInfo and updateDaysRemaining find their views
     * through it, so they must not run before it is inflated.
     */
    public View rootView;
    /**
     * Cached copies of the activity's referral values, set by refreshReferralInfo. removeAdUntil
     * is in epoch milliseconds, and a value of zero or less means there is no ad-free end date.
     */
    public int days = 0;
    public int friendsInvited = 0;
    public long removeAdUntil = 0;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MainPage activity = (MainPage) getActivity();
        // Without a MainPage host there is nothing to fill in, so the base class's view is
        // returned instead.
        if (activity == null) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        rootView = inflater.inflate(R.layout.fragment_referral_code, container, false);
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(activity));

        final String referralCode = activity.referralCode;
        TextView referralCodeText = rootView.findViewById(R.id.referral_code_text);
        // The layout's label is followed by a space and the code, and the underline covers only
        // the code. For example, label "Code:" with code "ABC" gives 9 characters, so the span
        // runs from 6 to 9. referralCode must be non-null here, because its length sets where the
        // span starts.
        SpannableString spannableCode = new SpannableString(referralCodeText.getText() + " " + referralCode);
        spannableCode.setSpan(new UnderlineSpan(), spannableCode.length() - referralCode.length(), spannableCode.length(), 0);
        referralCodeText.setText(spannableCode);

        // Must come after rootView is assigned, because it looks up views through it.
        refreshReferralInfo(activity);

        rootView.findViewById(R.id.remove_ad_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity == null) {
                    return;
                }
                Date now = new Date();
                // Read again at click time instead of using the cached value, so an end time that
                // changed after the last refresh is still seen.
                removeAdUntil = NetworkUtils.getRemoveAdUntil(activity);
                // An end time still in the future means ads are already off. The toast shows that
                // end time in the device's date format.
                if (removeAdUntil > now.getTime()) {
                    java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(activity);
                    String date = dateFormat.format(new Date(removeAdUntil));
                    MixerBoxUtils.showToast(1, activity, String.format(activity.getResources().getString(R.string.ads_already_removed), date));
                    return;
                }
                // Uses the count cached by the last refreshReferralInfo. With no invited friends
                // there is no bonus to consume, so the user is told to invite friends instead.
                if (friendsInvited == 0) {
                    MixerBoxUtils.showToast(1, activity, activity.getResources().getString(R.string.invite_friends_remove_ads));
                } else {
                    MixerBoxApi.getIgnoringResult(MixerBoxApi.getApiUrl("consumeReferralBonus"), new ReferralBonusCallback(ReferralFragment.this, activity, activity));
                }
            }
        });

        rootView.findViewById(R.id.copy_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logReferralClick(ReferralFragment.this, activity, "copy_code", true);
                if (activity != null) {
                    MixerBoxUtils.showToast(1, activity, "Copied");
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the code captured when the view was built, not a later value of
                    // activity.referralCode.
                    ClipData clip = ClipData.newPlainText("text label", referralCode);
                    clipboard.setPrimaryClip(clip);
                }
            }
        });
        rootView.findViewById(R.id.invite_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logReferralClick(ReferralFragment.this, activity, "invite_friends", true);
                if (activity != null) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The invite message resource is a format string, and the current referral
                    // code is inserted into it.
                    sendIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            String.format(
                                    activity.getResources().getString(R.string.invite_friend_msg),
                                    activity.referralCode
                            )
                    );

                    // The chooser has no title and asks the user to pick a sharing app each time.
                    Intent shareIntent = Intent.createChooser(sendIntent, null);
                    ReferralFragment.this.startActivity(shareIntent);
                }
            }
        });

        // Sent after all listeners are set. The status callback is given this fragment and the
        // activity.
        MixerBoxApi.getIgnoringResult(MixerBoxApi.getApiUrl("getReferralStatus"), new ReferralStatusCallback(this, activity, activity));
        return rootView;
    }

    /**
     * Copies the invite count, bonus days and ad-free end time from the activity, then redraws the
     * three lines. The date line is filled in only when an end time exists.
     */
    public void refreshReferralInfo(MainPage activity) {
        friendsInvited = activity.referralInvitedCount;
        days = activity.referralBonusDays;
        removeAdUntil = NetworkUtils.getRemoveAdUntil(activity);

        TextView numberFriendsInviteText = rootView.findViewById(R.id.number_friends_invited);
        // Uses the same underline scheme as the code: with 3 friends, only the final "3" is
        // underlined.
        String numberFriends = "" + friendsInvited;
        SpannableString spannableFriended = new SpannableString(activity.getResources().getString(R.string.number_friends_invited) + " " + numberFriends);
        spannableFriended.setSpan(new UnderlineSpan(), spannableFriended.length() - numberFriends.length(), spannableFriended.length(), 0);
        numberFriendsInviteText.setText(spannableFriended);

        updateDaysRemaining(activity);

        TextView removeAdUntilText = rootView.findViewById(R.id.remove_ad_until_date);
        if (removeAdUntil > 0) {
            java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(activity);
            String date = dateFormat.format(new Date(removeAdUntil));
            // The view's current text serves as the format pattern, and the date is inserted into
            // it. The underline covers the last date.length() characters, so it lines up with the
            // date when the pattern ends with it.
            SpannableString removeAdUntilSpan = new SpannableString(String.format(removeAdUntilText.getText().toString(), date));
            removeAdUntilSpan.setSpan(new UnderlineSpan(), removeAdUntilSpan.length() - date.length(), removeAdUntilSpan.length(), 0);
            removeAdUntilText.setText(removeAdUntilSpan);
        } else {
            // With no end time the line is hidden, rather than showing an unfilled pattern.
            removeAdUntilText.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the days line from the cached days field, so the caller must set days first. For
     * example, 12 days underlines the trailing "12".
     */
    public void updateDaysRemaining(MainPage activity) {
        TextView daysRemainingText = rootView.findViewById(R.id.number_days_remove_ad);
        String numberDays = "" + days;
        SpannableString spannableDays = new SpannableString(activity.getResources().getString(R.string.number_days_remove_ad) + " " + numberDays);
        spannableDays.setSpan(new UnderlineSpan(), spannableDays.length() - numberDays.length(), spannableDays.length(), 0);
        daysRemainingText.setText(spannableDays);
    }

    /**
     * Takes the fragment only to read days, which goes into the event together with the button
     * name and the outcome. Both calls in this class pass true.
     */
    public static void logReferralClick(ReferralFragment fragment, MainPage activity, String button, boolean success) {
        JSONObject param = new JSONObject();
        try {
            param.put("days", fragment.days);
            param.put("btn", button);
            param.put("success", success);
        } catch (Exception ignored) {

        }
        MixerBoxUtils.trackEvent(activity, "clickReferralPageBtn", param);
    }
}
