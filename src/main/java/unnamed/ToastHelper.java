/*
 * Shows short messages as an overlay window instead of a platform Toast. A single inflated view is
 * cached on the application object and reused. Its Boolean tag records whether it is attached, so
 * it is removed before being added again. fadeInAndOut then fades the text in and hands a delayed
 * fade-out to a listener.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.MyApplication;

public final class ToastHelper {
    public ToastHelper() {
    }

    public static void showSystemToast(final Context context, final String str, int durationType) {
        try {
            View toastView = ((MyApplication)context.getApplicationContext()).placeholderView;

            if (toastView == null) {
                toastView = LayoutInflater.from(context).inflate(R.layout.layout_system_level_toast, null);
                ((MyApplication)context.getApplicationContext()).placeholderView = toastView;
                // A new view starts with tag false, so the removal step below is skipped on its
                // first use.
                toastView.setTag(false);
            }

            TextView textView = (TextView)toastView.findViewById(R.id.tv_toast_msg);
            textView.setText(str);
            android.view.WindowManager manager = (android.view.WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

            // The tag tells whether the view is currently attached to the window manager
            if ((boolean)toastView.getTag()) {
                // Removing first avoids adding a view that is still attached, which
                // WindowManager.addView rejects with an exception.
                toastView.setTag(false);
                manager.removeView(toastView);
            }

            WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2, OverlayPermissionHelper.getLegacyOverlayType(), 568, -3);
            params.gravity = 81;

            if (!MyApplication.debugMode) {
                params.token = MyApplication.binder;
            }

            manager.addView(toastView, params);
            // The tag is set only after addView succeeds, so a failed add leaves it false.
            toastView.setTag(true);
            fadeInAndOut(context, toastView, textView, durationType);


        } catch (Exception e) {

            // Any failure, such as a rejected addView or a missing text view, is only recorded to
            // Crashlytics, and the message is then not shown.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    public static void fadeInAndOut(final Context context, final View view, final TextView textview, int param) {
        final WindowManager wm = (android.view.WindowManager)context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        int displayTime = 0;

        // Any durationType other than 0 selects the long display, so 1 and 2 both give 6000 ms.
        if(param == 0) {
            displayTime = 3000;
        } else {
            displayTime = 6000;
        }

        AlphaAnimation alphaAnimationTextView = new AlphaAnimation(0.0F, 0.9F);
        alphaAnimationTextView.setDuration(500L);
        alphaAnimationTextView.setStartOffset(0L);
        AlphaAnimation alphaAnimationTextView2 = new AlphaAnimation(0.9F, 0.0F);
        alphaAnimationTextView2.setDuration(500L);
        alphaAnimationTextView2.setStartOffset((long)displayTime);
        // The fade-out is not started here: it goes to the fade-in's listener, and the fade-out's
        // own listener receives the overlay view and window manager.
        alphaAnimationTextView.setAnimationListener(new FadeInAnimationListener(textview, alphaAnimationTextView2));
        alphaAnimationTextView2.setAnimationListener(new ViewRemovingAnimationListener(view, wm));
        // Clearing first cancels an animation still running from an earlier message, so a new call
        // restarts the sequence.
        textview.clearAnimation();
        textview.startAnimation(alphaAnimationTextView);
    }


}
