/*
 * Handles a redeem request's reply: failure posts UiActionRunnable2 with code 8 to the UI thread,
 * and success shows RedeemResultDialog with the redeem object's success flag, then refreshes
 * through NetworkUtils.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public final class RedeemCallback extends RequestCallbackBase {
    public final Context context;

    @Override
    public final void failure(String string, Response response, Throwable throwable) {
        super.failure(string, response, throwable);
        runOnUIThread(new UiActionRunnable2(this.context, 8));
    }

    @Override
    public final void success(String string, Response response, Request request) {
        Context context = this.context;
        try {
            // With no response nothing is shown, but the refresh below still runs; a missing
            // redeem object or success field throws, which skips both and is only printed.
            if (response != null) {
                JSONObject optJSONObject = new JSONObject(string).getJSONObject("redeem");
                boolean z = optJSONObject.getBoolean("success");
                runOnUIThread(new RedeemResultDialog(this, z, context, optJSONObject));
            }
            NetworkUtils.refresh(context);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public RedeemCallback(FragmentActivity fragmentActivity, FragmentActivity fragmentActivity2) {
        super(fragmentActivity);
        this.context = fragmentActivity2;
    }
}
