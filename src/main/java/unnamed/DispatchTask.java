/*
 * Carries a type selector, two untyped objects and an int into run(), which casts them according
 * to type. With type 3, first is a PopInfoView, second the achievement text and value the coin
 * amount. With any other type, first is an EmailVerificationLoginActivity, second an email address
 * and value a bounce type. The bounce branch builds the title, message and button text. It then
 * shows a dialog when the activity's isInForeground flag is set, or else schedules a
 * LocalPushService job carrying the same text. If type does not match the captured objects, the
 * casts in run() throw ClassCastException.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;


import java.util.concurrent.CopyOnWriteArraySet;

import mb32r.musica.gratis.music.player.free.download.R;

import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;
import lanmevia.mb32.services.LocalPushService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Runs one of several deferred tasks, chosen by {@code type}, on two captured
 * objects and an int value. (The R8-merged cases 0 to 2, listener dispatches of ExoPlayer and
 * AppLovin's ExoPlayer that only those libraries created, are not kept.)
 */
public final class DispatchTask implements Runnable {
    /**
     * 3 picks the achievement popup; any other value runs the email bounce alert.
     */
    public final int type;
    /**
     * Cast in run() by type, so it must be a PopInfoView for type 3 and an
     * EmailVerificationLoginActivity for any other type.
     */
    public final Object first;
    public final Object second;
    /**
     * For type 3 this is the coin amount, shown as "+ " followed by the number, so 50 reads "+
     * 50". Otherwise it is the bounce type, where 4 selects the inbox-full texts, and the value is
     * also stored as localPushType.
     */
    public final int value;

    public DispatchTask(int value, Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.value = value;
    }

    /**
     * Makes the same assignments as the other constructor, but takes the parameters in a different
     * order: value comes second here and first there.
     */
    public DispatchTask(CopyOnWriteArraySet set, int value, Object second, int type) {
        this.type = type;
        this.first = set;
        this.value = value;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        Object first = this.first;
        int value = this.value;
        Object second = this.second;
        switch (type) {
            case 3:
                PopInfoView popInfoView = (PopInfoView) first;
                String str = (String) second;
                // Inflates a fresh view on every run and replaces currentView before showing it.
                View inflate = LayoutInflater.from(popInfoView.context).inflate(R.layout.layout_popup_info_achievement, null);
                popInfoView.currentView = inflate;
                ((TextView) inflate.findViewById(R.id.achievement_msg)).setText(str);
                ((TextView) popInfoView.currentView.findViewById(R.id.achievement_coin_amount)).setText("+ " + value);
                popInfoView.showView(popInfoView.currentView);
                return;
            default:
                EmailVerificationLoginActivity emailVerificationLoginActivity = (EmailVerificationLoginActivity) first;
                String email = (String) second;
                int state = EmailVerificationLoginActivity.DEFAULT_VALUE;
                String title = emailVerificationLoginActivity.getString(R.string.email_bounce_alert_title);
                // String.format puts the email into the message's placeholder; the inbox-full case
                // below replaces both this message and the button text.
                String message = String.format(emailVerificationLoginActivity.getString(R.string.email_bounce_alert_general_message), email);
                String buttonText = emailVerificationLoginActivity.getString(R.string.dialog_ok);
                // 4 is the inbox-full bounce type.
                if (value == 4) {
                    buttonText = emailVerificationLoginActivity.getString(R.string.email_verification_page_edit_email_button);
                    message = String.format(emailVerificationLoginActivity.getString(R.string.email_bounce_alert_inbox_full_message), email);
                }
                if (emailVerificationLoginActivity.isInForeground) {
                    // The dialog is built and stored in loadingDialog before the
                    // destroyed/finishing check, but it is logged and shown only once that check
                    // passes.
                    emailVerificationLoginActivity.loadingDialog = DialogFactory.createEmailStatusDialog(emailVerificationLoginActivity, title, message, buttonText, new TaskRunnable2(emailVerificationLoginActivity, 8));
                    if (!emailVerificationLoginActivity.isDestroyed() && !emailVerificationLoginActivity.isFinishing()) {
                        JSONObject jSONObject = new JSONObject();
                        // A failed put is swallowed, so the impression event is logged either way.
                        try {
                            jSONObject.put("action", "impression");
                        } catch (Exception unused) {
                        }
                        MixerBoxUtils.logEvent(emailVerificationLoginActivity, "emailAuthDialog", jSONObject);
                        emailVerificationLoginActivity.loadingDialog.show();
                        return;
                    }
                    return;
                }
                // Not in the foreground: deliver the alert as a local push instead.
                NotificationScheduler scheduler = emailVerificationLoginActivity.statusPoller;
                // The new job reuses mNotificationId as its job id, and JobScheduler replaces any
                // pending job with the same id.
                scheduler.cancelScheduledJob();
                Context context = scheduler.mContext;
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                ComponentName componentName = new ComponentName(context, LocalPushService.class);
                // Zero minimum latency and a 10 ms override deadline let the job run at once, or
                // at the latest about 10 ms after scheduling.
                JobInfo.Builder overrideDeadline = new JobInfo.Builder(scheduler.mNotificationId, componentName).setMinimumLatency(0L).setOverrideDeadline(10L);
                PersistableBundle persistableBundle = new PersistableBundle();
                persistableBundle.putString("title", title);
                persistableBundle.putString("content", message);
                // The bounce type travels with the title and message, so a 4 here goes with the
                // inbox-full text built above.
                persistableBundle.putInt("localPushType", value);
                overrideDeadline.setExtras(persistableBundle);
                jobScheduler.schedule(overrideDeadline.build());
                return;
        }
    }
}
