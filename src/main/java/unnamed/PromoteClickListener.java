package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Click on the local player's podcast membership promote image: the promotion's page opens (in
 * the page when the player sits on MainPage, else in the system browser). The podcast and
 * promotion ids are kept with the listener.
 */
public final class PromoteClickListener implements View.OnClickListener {
    public final LocalPlayerView playerView;
    public final String clickUrl;
    public final String mbid;
    public final String promoteId;

    public PromoteClickListener(LocalPlayerView playerView, String clickUrl, String mbid, String promoteId) {
        this.playerView = playerView;
        this.clickUrl = clickUrl;
        this.mbid = mbid;
        this.promoteId = promoteId;
    }

    @Override
    public final void onClick(View view) {
        Context context = playerView.context;
        if (clickUrl == null || clickUrl.isEmpty()) {
            return;
        }
        if (context instanceof MainPage) {
            ((MainPage) context).openUrl(clickUrl, true, true);
        } else {
            MixerBoxUtils.startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
