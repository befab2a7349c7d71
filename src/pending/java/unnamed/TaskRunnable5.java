/*
 * Runs one of five jobs chosen by mode, casting the three untyped arguments to what that job
 * expects. Mode 0 calls a Callable returning a Task and chains its outcome into a
 * TaskCompletionSource on the given executor. Mode 1 handles an intent on a service, then
 * completes the source. Mode 2 forwards to GaugeManager.c. Mode 3 builds and shows an alert dialog
 * from JSON with an optional countdown. Any other mode shows the following state on a text view
 * and hides its progress bar. Every Throwable, checked ones included, is rethrown unchanged.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import mb32r.musica.gratis.music.player.free.download.R;

import org.json.JSONObject;

public final class TaskRunnable5 implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 3 takes the default branch.
     */
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public TaskRunnable5(int mode, Object firstArg, Object secondArg, Object thirdArg) {
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    public final void run() {
        try {
            switch (mode) {
                case 0:
                    Callable callable = (Callable) firstArg;
                    Executor executor = (Executor) secondArg;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) thirdArg;
                    try {
                        ((Task) callable.call()).continueWith(executor, new androidx.core.view.inputmethod.a(taskCompletionSource, 3));
                        return;
                    } catch (Exception e) {
                        taskCompletionSource.setException(e);
                        return;
                    }
                case 1:
                    EnhancedIntentService enhancedIntentService = (EnhancedIntentService) firstArg;
                    Intent intent = (Intent) secondArg;
                    TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) thirdArg;
                    int i = EnhancedIntentService.h;
                    enhancedIntentService.getClass();
                    try {
                        enhancedIntentService.c(intent);
                        return;
                    } finally {
                        taskCompletionSource2.setResult(null);
                    }
                case 2:
                    GaugeManager.c((GaugeManager) firstArg, (String) secondArg, (AppProcessState) thirdArg);
                    return;
                case 3:
                    JSONObject info = (JSONObject) firstArg;
                    Activity activity = (Activity) secondArg;
                    DialogActionHandler handler = (DialogActionHandler) thirdArg;
                    NullChecks.checkParameterNotNull(info, "$info");
                    NullChecks.checkParameterNotNull(activity, "$activity");
                    NullChecks.checkParameterNotNull(handler, "this$0");

                    // getString throws JSONException for a missing key, so id, key, title, message
                    // and scheme are required. optString returns an empty string instead, so the
                    // button labels and the other two schemes are optional. The id value is only
                    // checked, never kept.
                    NullChecks.checkExpressionNotNull(info.getString("id"), "info.getString(\"id\")");
                    String key = info.getString("key");
                    NullChecks.checkExpressionNotNull(key, "info.getString(\"key\")");

                    String title = info.getString("title");
                    NullChecks.checkExpressionNotNull(title, "info.getString(\"title\")");
                    String message = info.getString("message");
                    NullChecks.checkExpressionNotNull(message, "info.getString(\"message\")");
                    String positive = info.optString("positive");
                    NullChecks.checkExpressionNotNull(positive, "info.optString(\"positive\")");
                    String negative = info.optString("negative");
                    NullChecks.checkExpressionNotNull(negative, "info.optString(\"negative\")");
                    String neutral = info.optString("neutral");
                    NullChecks.checkExpressionNotNull(neutral, "info.optString(\"neutral\")");
                    JSONObject countDownInfo = info.optJSONObject("countDownInfo");

                    String scheme = info.getString("scheme");
                    NullChecks.checkExpressionNotNull(scheme, "info.getString(\"scheme\")");
                    String neutralScheme = info.optString("neutralScheme");
                    NullChecks.checkExpressionNotNull(neutralScheme, "info.optString(\"neutralScheme\")");
                    String negativeScheme = info.optString("negativeScheme");
                    NullChecks.checkExpressionNotNull(negativeScheme, "info.optString(\"negativeScheme\")");

                    // optBoolean defaults to false, so the dialog is not cancelable unless the
                    // JSON says so.
                    boolean cancelable = info.optBoolean("cancelable");
                    // Empty positive and negative labels fall back to the ok and no keys; e.g.
                    // {"ok":"Yes"} with no positive key gives a positive button labelled Yes.
                    if (positive.length() == 0) {
                        positive = info.optString("ok");
                        NullChecks.checkExpressionNotNull(positive, "info.optString(\"ok\")");
                    }
                    if (negative.length() == 0) {
                        negative = info.optString("no");
                        NullChecks.checkExpressionNotNull(negative, "info.optString(\"no\")");
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                            .setCancelable(cancelable)
                            .setTitle(title)
                            .setMessage(message);
                    // Only labels that end up non-empty get a button. Each listener carries the
                    // key, the full info and the activity plus its own scheme.
                    if (positive.length() > 0) {
                        builder.setPositiveButton(positive, new PositiveClickListener(key, info, activity, scheme));
                    }
                    if (negative.length() > 0) {
                        builder.setNegativeButton(negative, new NegativeClickListener(key, info, activity, negativeScheme));
                    }
                    if (neutral.length() > 0) {
                        builder.setNeutralButton(neutral, new NeutralClickListener(key, info, activity, neutralScheme));
                    }
                    // -1, -2 and -3 are the DialogInterface BUTTON_POSITIVE, BUTTON_NEGATIVE and
                    // BUTTON_NEUTRAL ids. Neutral stays the default when position is missing or
                    // matches none of the three.
                    int timerButton = -3;
                    if (countDownInfo != null && countDownInfo.length() > 0) {
                        String position = countDownInfo.optString("position");
                        if (position != null) {
                            // Every hash branch is confirmed by equals, so only the exact strings
                            // ok, no and neutral match. The chosen button is replaced by one
                            // labelled with the timer text and no listener.
                            int hashCode = position.hashCode();
                            if (hashCode != 3521) {
                                if (hashCode != 3548) {
                                    if (hashCode == 1844321735 && position.equals("neutral")) {
                                        builder.setNeutralButton(countDownInfo.optString("timer"), null);
                                        timerButton = -3;
                                    }
                                } else if (position.equals("ok")) {
                                    builder.setPositiveButton(countDownInfo.optString("timer"), null);
                                    timerButton = -1;
                                }
                            } else if (position.equals("no")) {
                                builder.setNegativeButton(countDownInfo.optString("timer"), null);
                                timerButton = -2;
                            }
                        }
                    }
                    AlertDialog dialog = builder.create();
                    // Nothing is shown or started when the activity is finishing.
                    if (!activity.isFinishing()) {
                        // A countDownInfo that is present but empty still gets a timer, although
                        // the button swap above needed a non-empty one.
                        if (countDownInfo != null) {
                            if (dialog != null) {
                                dialog.setOnShowListener(new TimerButtonShowListener(dialog, timerButton));
                            }
                            // The duration is the timer field in seconds times 1000, e.g. 5 gives
                            // 5000 ms; a missing timer gives 0.
                            CountDownTimer timer = new DialogCountdownTimer(dialog, timerButton,
                                    info, countDownInfo, activity, handler,
                                    countDownInfo.optInt("timer", 0) * 1000);
                            if (dialog != null) {
                                dialog.setOnDismissListener(new DismissListener3(timer, 0));
                            }
                            timer.start();
                        }
                        dialog.show();
                        // The web view is notified with key and info only after show has been
                        // called.
                        AcpsWebHelper.notifyWebViewWithInfo(key, info);
                    }
                    return;
                default:
                    // Shows the following label in gray and hides the loading spinner; the color
                    // is read through the handler's model context.
                    LoadingTapHandler loadingTapHandler = (LoadingTapHandler) firstArg;
                    TextView followMd = (TextView) secondArg;
                    ProgressBar followingLoadingMd = (ProgressBar) thirdArg;
                    loadingTapHandler.getClass();
                    followMd.setText(R.string.following);
                    followMd.setTextColor(loadingTapHandler.model.context.getResources().getColor(R.color.gray));
                    followMd.setVisibility(View.VISIBLE);
                    followingLoadingMd.setVisibility(View.GONE);
                    return;
            }
        } catch (Throwable thrown) {
            // The original Throwable escapes as is, so callers see e.g. a JSONException, not a
            // wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
