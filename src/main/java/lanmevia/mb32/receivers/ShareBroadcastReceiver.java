/*
 * Records a RecordShareItemData tracking event for each received broadcast, with the last extra's
 * string value stored under shareData.
 */
package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context c, Intent i) {
        String packageName = "";
        JSONObject GoogleTagPara = new JSONObject();
        try {
            Bundle datapack = i.getExtras();

            if (datapack != null) {
                // only the value of the last extra is recorded
                for (String key : datapack.keySet()) {
                    // getString gives null for an extra that is not a String.
                    packageName = datapack.getString(key);
                }
                GoogleTagPara.put("shareData", packageName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is sent even when the intent has no extras, in which case it carries an empty
        // parameter object.
        MixerBoxUtils.trackEvent(c, "RecordShareItemData", GoogleTagPara);
    }
}
