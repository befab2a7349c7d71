/*
 * Handles the install-referrer broadcast. It logs the raw referrer string as an "InstallReferrer"
 * event. For referrers that contain "campaignid" but not "organic", it then forces the fortune box
 * on, provided "enablefortuneboxiffromad" (default true) allows it.
 */
package lanmevia.mb32.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

import unnamed.PreferenceCache;

public class InstallReferrerReceiver extends BroadcastReceiver 
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String referrerString = intent.getStringExtra("referrer");
        JSONObject obj = new JSONObject();
        try
        {
            obj.put("referrer", referrerString);
        }
        catch (Exception ignored){}
        MixerBoxUtils.logEvent(context, "InstallReferrer", obj);
        try
        {
            // A missing referrer extra makes contains throw. The catch swallows that, so the event
            // above is still logged but no flag is set.
            if (referrerString.contains("campaignid") && !referrerString.contains("organic") && PreferenceCache.getBoolean(context, "enablefortuneboxiffromad", true))
                PreferenceCache.putBoolean(context, "enablefortuneboxforce", true);
        }
        catch (Exception ignored){}

    }

}
