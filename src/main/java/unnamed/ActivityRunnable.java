package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.onboarding.OnBoardingActivity;

/**
 * The onboarding screen's deferred steps. kind 0 puts the e-mail suggestions as a horizontal strip
 * into the bottom sheet area (LINEAR mode); kind 1 is "modify" in the address confirm dialog: it
 * closes the dialog and lets the user edit the address again.
 */
public final class ActivityRunnable implements Runnable {
    public final OnBoardingActivity activity;
    public final int kind;

    public ActivityRunnable(OnBoardingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                View strip = activity.getLayoutInflater().inflate(R.layout.dialog_email_auto_complete, activity.binding.focusedLayout, false);
                RecyclerView emailList = strip.findViewById(R.id.rv_email_list);
                emailList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                emailList.setAdapter(activity.emailAdapter);
                activity.binding.focusedLayout.removeAllViews();
                activity.binding.focusedLayout.addView(strip);
                break;
            }
            default:
                if (activity.confirmEmailDialog != null) {
                    activity.confirmEmailDialog.dismiss();
                }
                activity.trackEmailSignUpConfirm("modify");
                if (activity.loginConfig.getEnable()) {
                    activity.focusEmailInput();
                }
                break;
        }
    }
}
