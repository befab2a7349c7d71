/*
 * Builds the gift module's dialogs without showing them; each factory returns a new dialog for the
 * caller to show. Single-text notices go through message, which pairs one localized string with an
 * OK button. Progress and loading dialogs are made non-cancelable. The exit, delivery-sheet and
 * announcement dialogs add their own buttons and actions, and announcement button colours come
 * from colour strings applied by color. createConnectPromptDialog also calls
 * SdkPreferences.markConnectPromptShown as a side effect of building its dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;

import app.fennetia.sdk.R;
import app.fennetia.sdk.fragment.ExpressSheetV4Fragment;
import app.fennetia.sdk.fragment.GiftV4Fragment;
import app.fennetia.sdk.fragment.IndividualPageV4Fragment;
import app.fennetia.sdk.result.UserGetBasicInformationResult;

import com.squareup.picasso.Picasso;

/**
 * The gift module's dialogs. Its files named them under several names; the ones in unnamed are
 * joined here, the app.fennetia.sdk.util names (DialogFactory, DialogHelper, DialogUtils) extend it.
 */
public class Dialogs {

    /**
     * Most one-text notices use this helper. The positive button gets a null listener, so OK only
     * closes the dialog, as AlertDialog buttons dismiss by default.
     */
    static AlertDialog message(Context context, String text) {
        return new AlertDialog.Builder(context).setMessage(text)
                .setPositiveButton(context.getString(R.string.fennetia_button_ok), null).create();
    }

    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.fennetia_message_loading));
        // Back and outside touches no longer close it, so the caller must dismiss it when the work
        // ends.
        dialog.setCancelable(false);
        return dialog;
    }

    public static ProgressDialog create(Context context) {
        // Returns the same dialog as createProgressDialog, under a second name.
        return createProgressDialog(context);
    }

    /** Blocks the screen while a new user is registered; cancelable once loading ends. */
    public static SimpleDialog createLoadingDialog(Activity activity) {
        SimpleDialog dialog = new SimpleDialog(activity);
        dialog.setMessage(activity.getString(R.string.fennetia_message_loading));
        dialog.setCancelable(false);
        return dialog;
    }

    public static AlertDialog createExitDialog(final Activity activity) {
        // OK finishes the activity. The negative button has no listener, so it only closes the
        // dialog and the activity keeps running.
        return new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.fennetia_message_exit))
                .setPositiveButton(activity.getString(R.string.fennetia_button_ok), (d, w) -> activity.finish())
                .setNegativeButton(activity.getString(R.string.commonlib_not_now), null).create();
    }

    public static AlertDialog createContactSentDialog(Context context) {
        return message(context, context.getString(R.string.fennetia_message_contact_sent));
    }

    public static AlertDialog createExpressSheetUpdatedDialog(Context context) {
        return message(context, context.getString(R.string.fennetia_fragment_expresssheet_update_successfully));
    }

    public static AlertDialog createPointRewardDialog(Context context, int point) {
        // The point count fills the string's format placeholder, so 50 puts 50 into the reward
        // text.
        return message(context, context.getString(R.string.fennetia_message_point_reward, point));
    }

    public static AlertDialog createParticipatedDialog(Context context) {
        return message(context, context.getString(R.string.fennetia_message_participated));
    }

    public static AlertDialog ended(Context context) {
        return message(context, context.getString(R.string.fennetia_message_gift_ended));
    }

    public static AlertDialog createUnreadLuckyDialog(Context context, int count) {
        return message(context, context.getString(R.string.fennetia_message_unread_lucky, count));
    }

    /** Tells the winner to fill in the delivery sheet; OK opens it. */
    public static AlertDialog expressSheet(final GiftV4Fragment fragment, final int giftId, final int giftType) {
        // The gift's id and type are captured and handed to ExpressSheetV4Fragment.newInstance
        // when OK is tapped. There is no negative button, so closing the dialog any other way
        // leaves the sheet unopened.
        return new AlertDialog.Builder(fragment.activity).setMessage(fragment.getString(R.string.fennetia_message_fill_express_sheet))
                .setPositiveButton(fragment.getString(R.string.fennetia_button_ok),
                        (d, w) -> fragment.activity.pushFragment(ExpressSheetV4Fragment.newInstance(giftId, giftType)))
                .create();
    }

    public static Dialog createAnnouncementDialog(Activity activity, String image, String acceptText, String acceptTextColor,
                                                  String acceptBackgroundColor, String cancelTextColor, String cancelBackgroundColor) {
        SimpleDialog dialog = new SimpleDialog(activity);
        ImageView imageView = new ImageView(activity);
        // Index 0 places the image before any views SimpleDialog's root already holds.
        dialog.root.addView(imageView, 0);
        // A null or empty image URL leaves the ImageView blank instead of calling Picasso.
        if (image != null && !image.isEmpty()) {
            Picasso.with(activity).load(image).into(imageView);
        }
        // A null accept text falls back to the OK string.
        Button accept = dialog.addButton(acceptText == null ? activity.getString(R.string.fennetia_button_ok) : acceptText, null);
        color(accept, acceptTextColor, acceptBackgroundColor);
        return dialog;
    }

    /**
     * Each colour is optional: a null string leaves that colour unchanged. Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse, such as "red1". The exception is
     * logged, and a text colour already set before a failing background stays applied.
     */
    static void color(Button button, String text, String background) {
        try {
            if (text != null) button.setTextColor(Color.parseColor(text));
            if (background != null) button.setBackgroundColor(Color.parseColor(background));
        } catch (IllegalArgumentException e) {
            SdkUtils.logException(e);
        }
    }

    public static BasicInformationDialog createBasicInformationDialog(IndividualPageV4Fragment fragment, UserGetBasicInformationResult result) {
        return new BasicInformationDialog(fragment.activity, fragment.requestHelper, result);
    }

    public static ConnectDialog createConnectDialog(Activity activity) {
        return new ConnectDialog(activity);
    }

    public static AlertDialog createConnectPromptDialog(Context context) {
        // The mark is written when the dialog is built, whether or not it is ever shown.
        SdkPreferences.markConnectPromptShown(context);
        return message(context, context.getString(R.string.fennetia_message_connect_facebook));
    }
}
