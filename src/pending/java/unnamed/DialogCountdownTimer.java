/*
 * Counts down on one dialog button, showing the seconds left on each tick. When time runs out it
 * restores the button's label and click listener and queues a "DialogCountDownFinish" event to
 * DialogHelper's shared web view. If the options ask for it, it also reports the result, dismisses
 * the dialog and passes the button's scheme to the URL loading client. All shared state is read
 * from DialogHelper's static fields.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.widget.Button;

import com.synelix.commonlib.init.ACPSWebView;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DialogCountdownTimer extends CountDownTimer {
    public final Activity activity;
    public final DialogActionHandler actionHandler;
    public final int buttonId;
    public final AlertDialog dialog;
    public final JSONObject dialogInfo;
    public final JSONObject options;
    public static final int DEFAULT_CODE = 0;

    public DialogCountdownTimer(AlertDialog alertDialog, int buttonId, JSONObject dialogInfo,
    JSONObject options, Activity activity, DialogActionHandler actionHandler, long millisInFuture)
    {
        // A 1000 ms interval makes onTick run about once a second.
        super(millisInFuture, 1000L);
        this.dialog = alertDialog;
        this.buttonId = buttonId;
        this.dialogInfo = dialogInfo;
        this.options = options;
        this.activity = activity;
        this.actionHandler = actionHandler;
    }

    @Override
    public final void onFinish() {
        try {
            JSONObject jSONObject = this.dialogInfo;
            // getString throws if "key" is missing. The exception is rethrown unwrapped by the
            // catch at the end.
            String string = jSONObject.getString("key");
            Intrinsics.checkNotNullExpressionValue(string, "dialogInfo.getString(\"key\")");
            // When the dialog is null the button is null too, and the label and listener steps are
            // skipped.
            Button button = this.dialog == null ? null : this.dialog.getButton(this.buttonId);
            // Holds the chosen button's scheme for the click listener and the later URL handling.
            // It stays "" for unrecognised button ids.
            StringHolder stringHolder = new StringHolder();
            stringHolder.value = "";
            JSONObject jSONObject2 = this.options;
            String result;
            // -1, -2 and -3 are AlertDialog's BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL.
            switch (this.buttonId) {
                case -3: {
                    result = "neutral";
                    String optString3 = jSONObject.optString("neutral");
                    Intrinsics.checkNotNullExpressionValue(optString3, "dialogInfo.optString(\"neutral\")");
                    String optString4 = jSONObject.optString("neutralScheme");
                    Intrinsics.checkNotNullExpressionValue(optString4, "dialogInfo.optString(\"neutralScheme\")");
                    stringHolder.value = optString4;
                    // optString returns "" for a missing key. In that case the button keeps its
                    // countdown text and gets no listener.
                    if (optString3.length() > 0) {
                        if (button != null) {
                            button.setText(optString3);
                        }
                        if (button != null) {
                            button.setOnClickListener(new NeutralClickListener(this.actionHandler, string, this.dialogInfo, this.activity, stringHolder));
                            break;
                        }
                    }
                    break;
                }
                case -2: {
                    result = "negative";
                    String optString3 = jSONObject.optString("negative");
                    Intrinsics.checkNotNullExpressionValue(optString3, "dialogInfo.optString(\"negative\")");
                    String optString5 = jSONObject.optString("negativeScheme");
                    Intrinsics.checkNotNullExpressionValue(optString5, "dialogInfo.optString(\"negativeScheme\")");
                    stringHolder.value = optString5;
                    if (optString3.length() > 0) {
                        if (button != null) {
                            button.setText(optString3);
                        }
                        if (button != null) {
                            button.setOnClickListener(new NegativeClickListener(this.actionHandler, string, this.dialogInfo, this.activity, stringHolder));
                            break;
                        }
                    }
                    break;
                }
                case -1: {
                    result = "positive";
                    String optString3 = jSONObject.optString("positive");
                    Intrinsics.checkNotNullExpressionValue(optString3, "dialogInfo.optString(\"positive\")");
                    // The positive button reads "scheme", not a "positiveScheme" key.
                    String optString6 = jSONObject.optString("scheme");
                    Intrinsics.checkNotNullExpressionValue(optString6, "dialogInfo.optString(\"scheme\")");
                    stringHolder.value = optString6;
                    if (optString3.length() > 0) {
                        if (button != null) {
                            button.setText(optString3);
                        }
                        if (button != null) {
                            button.setOnClickListener(new PositiveClickListener(this.actionHandler, string, this.dialogInfo, this.activity, stringHolder, 1));
                            break;
                        }
                    }
                    break;
                }
                // Any other id is reported as "positive" with an empty scheme and leaves the
                // button unchanged.
                default:
                    result = "positive";
                    break;
            }
            JSONArray jSONArray = new JSONArray();
            ACPSWebView aCPSWebView = DialogHelper.webView;
            if (aCPSWebView != null) {
                aCPSWebView.queueEvent(jSONObject, "DialogCountDownFinish", jSONArray);
            }
            // optBoolean gives false when the option is absent. Then only the web view event is
            // sent.
            if (jSONObject2.optBoolean("shouldDismiss")) {
                Activity activity = this.activity;
                // Reporting and dismissing are skipped when the activity is finishing or
                // destroyed. Exceptions are printed here, so URL handling below still runs.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    try {
                        DialogHelper.notifyResult(string, result, jSONObject);
                        AlertDialog alertDialog = this.dialog;
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Falls back to a new client when DialogHelper holds none.
                DialogHelper.UrlLoadingClient urlLoadingClient = DialogHelper.urlLoadingClient;
                if (urlLoadingClient == null) {
                    urlLoadingClient = new DialogHelper.UrlLoadingClient();
                }
                // Runs whenever shouldDismiss is set, even if the activity check above failed.
                urlLoadingClient.handleUrl(activity, null, (String) stringHolder.value);
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a JSONException from getString, leaves onFinish unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        AlertDialog alertDialog = this.dialog;
        // Null when the dialog is null or has no button for this id.
        Button button = alertDialog == null ? null : alertDialog.getButton(this.buttonId);
        if (button == null) {
            return;
        }
        // Integer division truncates, so 4999 ms left shows "4".
        button.setText(String.valueOf(millisUntilFinished / 1000));
    }

    // Rethrows checked exceptions (e.g. from JSON parsing) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs and the original throwable
        // propagates here. The return type only lets callers write "throw".
        throw (T) thrown;
    }
}
