/*
 * Handles the server reply to an achievement trigger. A successful reply with reward details runs
 * a SuccessTask on the UI thread with the context, reward, achievement and trigger name, and any
 * other reply is dropped.
 */
package unnamed;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class TriggerAchievementRequest extends RequestCallbackBase {
    public final Context context;

    public final String triggerName;

    public TriggerAchievementRequest(Context ctx, Context context2, String triggerName) {
        super(ctx);

        this.context = context2;
        this.triggerName = triggerName;
    }

    @Override
    public final void failure(String s, Response response, Throwable tr) {
        super.failure(s, response, tr);
    }

    @Override
    public final void success(String res, Response response, Request request) {
        // A null response ends here, before the body is parsed.
        if (response == null) return;

        try {
            JSONObject result = new JSONObject(res);
            JSONObject triggerAchievement = result.getJSONObject("triggerAchievement");
            // reward, success and title must all be present and non-null, success must be true and
            // the reward needs type and amount. A missing triggerAchievement object throws, and
            // the exception is only printed.
            if (!triggerAchievement.isNull("reward") && !triggerAchievement.isNull("success") && !triggerAchievement.isNull("title")) {
                if (!triggerAchievement.getBoolean("success")) return;

                JSONObject reward = triggerAchievement.getJSONObject("reward");
                if (!reward.isNull("type") && !reward.isNull("amount")) {
                    Context mContext = this.context;
                    String triggerName = this.triggerName;
                    runOnUIThread(new SuccessTask(mContext, reward, triggerAchievement, triggerName, 2));
                } else {
                    return;
                }
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
