/*
 * Handles the reply to an email delivery-status request made during email sign-in, resets the
 * shared retry delay and turns the reported status into actions on the listener activity. A
 * failure or an unrecognised status posts DispatchTask code 3 to the UI thread, and a full-mailbox
 * bounce posts code 4. A delivery report is forwarded to LoginRequests, while 'send' or
 * 'processing' schedules another check after the delay. Both outcomes record analytics events. The
 * listener must be an EmailVerificationLoginActivity, because it is cast to one whenever a task is
 * posted.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import lanmevia.mb32.model.EmailAuthorizationModel;
import lanmevia.mb32.model.EmailDeliveryStatusModel;
import lanmevia.mb32.onboarding.EmailVerificationLoginActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class EmailVerificationCallback extends RequestCallbackBase {
    /**
     * May be null; a failure then does nothing, and a success never schedules a re-check.
     */
    public final EmailAuthorizationModel authorization;
    public final Context context;
    /**
     * Passed unchanged to analytics, to sendDeliveryStatus and to the delayed re-check.
     */
    public final String from;
    public final VerificationListener callback;

    public EmailVerificationCallback(Context context, String str, EmailAuthorizationModel emailAuthorizationModel, VerificationListener verificationListener) {
        super(context);
        this.context = context;
        this.from = str;
        this.authorization = emailAuthorizationModel;
        this.callback = verificationListener;
    }

    @Override // unnamed.ApiCallback
    public final void failure(String s, Response response, Throwable th) {
        // Reset to 2 seconds on every reply, so the next scheduled re-check waits 2 × 1000 = 2000
        // ms.
        LoginRequests.retryDelaySeconds = 2;
        EmailAuthorizationModel emailAuthorizationModel = this.authorization;
        if (emailAuthorizationModel != null) {
            // Throws ClassCastException if the listener is not that activity; the task runs on the
            // activity's UI thread.
            Activity activity = (EmailVerificationLoginActivity) this.callback;
            activity.runOnUiThread(new DispatchTask(3, activity, emailAuthorizationModel.getEmail(), 4));
            // Only failures that carry a throwable are tracked; a failure with just a response
            // triggers only the UI task.
            if (th != null) {
                String email = emailAuthorizationModel.getEmail();
                String emailDeliveryStatusUrl = MixerBoxApi.emailDeliveryStatusUrl(emailAuthorizationModel);
                String errorMessage = th.toString();
                JSONObject jSONObject = new JSONObject();
                // A JSONException from put is swallowed, so the event is still tracked with
                // whatever fields were added.
                try {
                    jSONObject.put("success", false);
                    jSONObject.put("email", email);
                    jSONObject.put("from", this.from);
                    jSONObject.put("errorCode", -1);
                    jSONObject.put("errorMessage", errorMessage);
                    jSONObject.put("errorDomain", emailDeliveryStatusUrl);
                } catch (Exception ignored) {
                }
                MixerBoxUtils.trackEvent(this.context, "SignUpEmail", jSONObject);
            }
        }
    }

    @Override // unnamed.ApiCallback
    public final void success(String str, Response response, Request request) {
        try {
            LoginRequests.retryDelaySeconds = 2;
            // A null parse result skips tracking and every action below.
            EmailDeliveryStatusModel parseData = new EmailDeliveryStatusModel().parseData(str);
            if (parseData != null) {
                Context context = this.context;
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("type", parseData.getType());
                // Bounce events also record the type and sub-type from info, when info is present.
                if (Intrinsics.areEqual(parseData.getType(), "bounce")) {
                    EmailDeliveryStatusModel.EmailDeliveryInfoModel info = parseData.getInfo();
                    if (info != null) {
                        jSONObject.put("bounceType", info.getType());
                        jSONObject.put("bounceSubType", info.getSubType());
                    }
                }
                MixerBoxUtils.trackEvent(context, "EmailDeliveryStatus", jSONObject);
                String type = parseData.getType();
                VerificationListener verificationListener = this.callback;
                // any status not handled in the switch is reported as a failed delivery below
                fallback:
                {
                    // Each case constant is the String hashCode of the literal that is then
                    // compared with equals, so a string with a colliding hash still reaches the
                    // fallback.
                    switch (type.hashCode()) {
                        case -1383205240:
                            if (!type.equals("bounce")) {
                                break fallback;
                            }
                            EmailDeliveryStatusModel.EmailDeliveryInfoModel info = parseData.getInfo();
                            if (info != null) {
                                Activity activity = (EmailVerificationLoginActivity) verificationListener;
                                // Only a Transient/MailboxFull bounce gets code 4; any other
                                // bounce gets code 3, and a bounce without info posts nothing.
                                if (Intrinsics.areEqual(info.getType(), "Transient") && Intrinsics.areEqual(info.getSubType(), "MailboxFull")) {
                                    activity.runOnUiThread(new DispatchTask(4, activity, parseData.getEmail(), 4));
                                    return;
                                }
                                activity.runOnUiThread(new DispatchTask(3, activity, parseData.getEmail(), 4));
                            }
                            return;
                        case 3526536:
                            if (!type.equals("send")) {
                                break fallback;
                            }
                            // 'send' and 'processing' both leave the switch and reach the re-check
                            // scheduling below.
                            break;
                        case 422194963:
                            if (!type.equals("processing")) {
                                break fallback;
                            }
                            break;
                        case 823466996:
                            if (!type.equals("delivery")) {
                                break fallback;
                            }
                            // A delivery report ends polling here and hands the result to
                            // LoginRequests.
                            LoginRequests.sendDeliveryStatus(context, parseData.getEmail(), this.from);
                            return;
                        default:
                            break fallback;
                    }
                    EmailAuthorizationModel emailAuthorizationModel = this.authorization;
                    if (emailAuthorizationModel != null && emailAuthorizationModel.getEmailSending().getDeliveryStatusEnabled()) {
                        // postDelayed needs a Looper on the current thread; without one, no
                        // re-check is scheduled and nothing is reported.
                        Looper looper = Looper.myLooper();
                        if (looper != null) {
                            // Schedules a new check on this thread with the same from,
                            // authorization and listener; after the reset, it fires after 2000 ms.
                            new Handler(looper).postDelayed(new DelayedDispatchRunnable(context, this.from, emailAuthorizationModel, verificationListener, 3), LoginRequests.retryDelaySeconds * 1000L);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Reached only through break fallback, that is, for a status type the switch does
                // not handle.
                Activity activity = (EmailVerificationLoginActivity) verificationListener;
                activity.runOnUiThread(new DispatchTask(3, activity, parseData.getEmail(), 4));
            }
        } catch (Throwable th) {
            // Any Throwable, including checked ones from JSON handling, is rethrown unchanged; the
            // throw keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown without wrapping.
        throw (T) thrown;
    }
}
