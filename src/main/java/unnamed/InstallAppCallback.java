package unnamed;

import android.app.Activity;

import org.json.JSONObject;

/**
 * The answer to the in-app ad request (AcpsWebHelper.requestInstallAppIds): the ad it describes
 * goes to AdSlots.handleIaa, with the link listener of the caller.
 */
public final class InstallAppCallback implements JsonRequestHelper.Listener {
    public final Activity activity;
    public final AcpsWebHelper.UrlLoadingClient listener;

    public InstallAppCallback(Activity activity, AcpsWebHelper.UrlLoadingClient listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        AdSlots.handleIaa(this.activity, this.listener, response);
    }
}
