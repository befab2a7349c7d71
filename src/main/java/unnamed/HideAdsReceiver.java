package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/** Receives "action_should_hide_ads": hides the ad container of an open bottom list. */
public final class HideAdsReceiver extends BroadcastReceiver {
    public final View adContainer;

    public HideAdsReceiver(View adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.adContainer.setVisibility(View.GONE);
    }
}
