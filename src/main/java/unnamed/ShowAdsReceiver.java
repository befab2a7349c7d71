package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/** Receives "action_should_show_ads": shows the ad container of an open bottom list. */
public final class ShowAdsReceiver extends BroadcastReceiver {
    public final View adContainer;

    public ShowAdsReceiver(View adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.adContainer.setVisibility(View.VISIBLE);
    }
}
