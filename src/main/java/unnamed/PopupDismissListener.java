package unnamed;

import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.onboarding.OnBoardingActivity;

/**
 * Turns the onboarding's caret back down when the "already have an account" popup closes (it
 * points up while the popup shows).
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final OnBoardingActivity activity;

    public PopupDismissListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        if (activity.binding != null) {
            activity.binding.caretIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_onboarding_caret_down));
        }
    }
}
