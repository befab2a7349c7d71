/*
 * Forwards view clicks to MixerBoxApi2.handleClick with the user, share and payload JSON given at
 * construction, dropping any click on a view id that comes within 800 ms of the last accepted
 * click on that id.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import org.json.JSONObject;

public class ActionClickListener implements View.OnClickListener {
    public final SparseArray<Long> lastClickTimes = new SparseArray<>();
    public final Context context;
    public final JSONObject shareInfo, payload, userInfo;

    public ActionClickListener(Context context, JSONObject userInfo, JSONObject payload, JSONObject shareInfo) {
        this.context = context;
        this.userInfo = userInfo;
        this.shareInfo = shareInfo;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        long timeNow = System.currentTimeMillis();
        // An unseen id defaults to -1, so its first click passes. With clicks at 1000 and 1500 ms,
        // the second is dropped because 500 is not above 800.
        if (timeNow - lastClickTimes.get(view.getId(),
                -1L) > 800) {
            lastClickTimes.put(view.getId(), timeNow);

            MixerBoxApi2.handleClick(context, userInfo, shareInfo, payload, view);
        }
    }
}
