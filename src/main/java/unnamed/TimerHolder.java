/*
 * Shows an image dialog built from IaaSettings and handles its buttons. showDialog replaces any
 * earlier dialog, sizes the dialog to 90% of the screen width and styles the accept and cancel
 * controls from the config. It then starts an asynchronous Picasso image load whose callback gets
 * the cancel frame. startCountdown and onButtonClick both work on the dialog stored in the
 * inherited dialog field, so they only have effect after showDialog has stored one. The running
 * countdown is kept in countDownTimer.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public final class TimerHolder extends AdLoader {

    public static final Companion Companion = new Companion();

    public final IaaSettings config;
    public CountDownTimer countDownTimer;

    /**
     * Does nothing unless the current dialog contains both the cancel text and its frame. The
     * started timer is saved in countDownTimer, and only then is a dismiss listener built with
     * this holder attached.
     */
    public static final void startCountdown(TimerHolder holder, Context context, AcpsWebHelper.UrlLoadingClient link) {
        Dialog dialog = holder.dialog;
        TextView cancelButton = dialog != null ? (TextView) dialog.findViewById(ResourceIds.cancel_button) : null;
        if (cancelButton != null) {
            Dialog dialog2 = holder.dialog;
            FrameLayout cancelButtonFl = dialog2 != null ? (FrameLayout) dialog2.findViewById(ResourceIds.cancel_button_fl) : null;
            if (cancelButtonFl != null) {
                long duration = holder.config.minDisplayDuration;
                IaaCountdownTimer timer = new IaaCountdownTimer(cancelButton, cancelButtonFl, holder, context, link, duration);
                holder.countDownTimer = timer.start();

                Dialog dialog3 = holder.dialog;
                if (dialog3 != null) {
                    dialog3.setOnDismissListener(new DialogDismissListener2(holder, 0));
                }
            }
        }
    }

    @Override
    public void showDialog(Context context, LoadOptions settings) {
        // Runs before the dialog field is overwritten by the new dialog further down.
        dismissDialog();

        // the dialog takes 90% of the screen width
        Object systemService = context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager windowManager = systemService instanceof WindowManager ? (WindowManager) systemService : null;
        int screenWidth;
        if (windowManager == null) {
            screenWidth = 0;
        } else {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            // Multiplying before dividing keeps integer precision, e.g. a 1080 px wide display
            // gives 90 * 1080 / 100 = 972 px.
            screenWidth = 90 * point.x / 100;
        }
        // A missing window manager leaves the width at 0, so no dialog is built or shown.
        if (screenWidth == 0) {
            return;
        }
        int dialogWidth = screenWidth;
        Dialog dialog = new Dialog(context);
        // Feature id 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
        // setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(LayoutIds.commonlib_image_iaa_dialog);
        this.dialog = dialog;
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key and outside touches cannot close the dialog, so it closes through the
        // button handlers.
        dialog.setCancelable(false);
        FrameLayout cancelFl = dialog.findViewById(ResourceIds.cancel_button_fl);
        ImageView imageView = dialog.findViewById(ResourceIds.image);

        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            LinearLayout linearLayout = dialog2.findViewById(ResourceIds.ll);
            if (linearLayout != null) {
                // The bottom layout spans the full dialog width and takes its height from a
                // dimension resource.
                int height = context.getResources().getDimensionPixelSize(mb32r.musica.gratis.music.player.free.download.R.dimen.iaa_image_dialog_bottom_layout_height);
                ViewGroup.LayoutParams lp= new LinearLayout.LayoutParams(dialogWidth, height);
                linearLayout.setLayoutParams(lp);
            }
        }

        Dialog dialog3 = this.dialog;
        if (dialog3 != null) {
            TextView okButton = dialog3.findViewById(ResourceIds.ok_button);
            if (okButton != null) {

                int style = Typeface.NORMAL;
                String styleText = config.acceptBtnTextStyle;
                if (styleText != null) {
                    // This is a string switch on hashCode, and each branch is confirmed with
                    // equals. "bold", "italic" and "bold_italic" are mapped to their styles, while
                    // null or any other text stays NORMAL.
                    int hashCode = styleText.hashCode();
                    if (hashCode != -1178781136) {
                        if (hashCode != 3029637) {
                            if (hashCode == 1734741290 && styleText.equals("bold_italic")) {
                                style = Typeface.BOLD_ITALIC;
                            }
                        } else if (styleText.equals("bold")) {
                            style = Typeface.BOLD;
                        }
                    } else if (styleText.equals("italic")) {
                        style = Typeface.ITALIC;
                    }
                }

                okButton.setText(config.acceptBtnText);
                okButton.setTextColor(Color.parseColor(config.acceptBtnTextColor));
                okButton.setTypeface(okButton.getTypeface(), style);

                Number textSize = config.acceptBtnTextSize;
                // A size of 0 counts as unset and keeps the layout's text size. Unit 2 in
                // setTextSize is TypedValue.COMPLEX_UNIT_SP.
                textSize = (textSize.intValue() != 0 ? textSize : null);
                if (textSize != null) {
                    okButton.setTextSize(2, textSize.intValue());
                }

                // Only a GradientDrawable background is recoloured, which keeps its shape, and any
                // other kind of background is left unchanged.
                Drawable okButtonBackgroundDrawable = okButton.getBackground();
                GradientDrawable okButtonBackground = okButtonBackgroundDrawable instanceof GradientDrawable ?
                        (GradientDrawable) okButtonBackgroundDrawable :
                        null;
                if (okButtonBackground != null) {
                    okButtonBackground.setColor(Color.parseColor(config.acceptBtnBgColor));
                }

                // The accept button and the image (below) share ButtonClickListener and differ
                // only by the first argument, 0 here and 1 for the image.
                okButton.setOnClickListener(new ButtonClickListener(0, this, context, settings));
            }
        }

        Dialog dialog4 = this.dialog;
        if (dialog4 != null) {
            TextView cancelButton = dialog4.findViewById(ResourceIds.cancel_button);
            if (cancelButton != null) {
                cancelButton.setTextColor(Color.parseColor(config.cancelBtnTextColor));
            }
        }

        Drawable cancelButtontBackgroundDrawable = cancelFl.getBackground();
        GradientDrawable cancelButtonBackground = cancelButtontBackgroundDrawable instanceof GradientDrawable ?
                (GradientDrawable) cancelButtontBackgroundDrawable :
                null;
        if (cancelButtonBackground != null) {
            cancelButtonBackground.setColor(Color.parseColor(config.cancelBtnBgColor));
        }

        imageView.setOnClickListener(new ButtonClickListener(1, this, context, settings));

        // The load event is tracked before the image request starts, whether or not the image
        // later loads.
        IaaTracker.trackEvent(context, "loadIAA", config.tracking);

        ImageLoadCallback callback = new ImageLoadCallback(context, this, settings, cancelFl);
        // Corners are 6 dp converted to pixels, e.g. density 3 gives 18 px. A target height of 0
        // lets Picasso scale the image to the dialog width while keeping its aspect ratio.
        Picasso.with(context).load(config.imageUrl).transform(new RoundedTopTransformation((int)(context.getResources().getDisplayMetrics().density * 6f))).resize(dialogWidth, 0).into(imageView, callback);
    }

    /**
     * Tracks the press and then opens config.marketUrl through the given client, or through a new
     * one when link is null. The context has to be an Activity for the cast to succeed. An
     * ActivityNotFoundException is printed so that the dialog is still dismissed afterwards.
     */
    public final void onButtonClick(Context context, AcpsWebHelper.UrlLoadingClient link) {
        IaaTracker.trackEvent(context, "pressButton", config.tracking);

        try {
            if (link == null) {
                link = new AcpsWebHelper.UrlLoadingClient();
            }

            link.handleUrl((Activity) context, null, config.marketUrl);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        dismissDialog();
    }

    public TimerHolder(IaaSettings config) {
        this.config = config;
    }

    public static final class Companion {
    }
}
