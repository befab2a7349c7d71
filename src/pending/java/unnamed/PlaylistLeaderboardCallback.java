/*
 * Serves two unrelated callbacks through three untyped fields whose meaning depends on which
 * method runs: onItemSelected reads them as playlist actions, playlist id and source name, while
 * invoke casts them to player types. An instance works only in the role matching the objects it
 * was built with; the other method fails with ClassCastException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistLeaderboardCallback implements com.applovin.exoplayer2.l.p.a, DialogFactory.ItemSelectListener {

    public final Object target;
    public final Object playlistId;
    public final Object sourceName;

    @Override
    public final void onItemSelected(int which) {
        PlaylistActions actions = (PlaylistActions) target;
        String playlistId = (String) this.playlistId;
        String source = (String) sourceName;
        // Only choice 0 opens the leaderboard report dialog; any other choice does nothing.
        if (which == 0) {
            JSONObject extra = new JSONObject();
            try {
                extra.put("playlistId", playlistId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ReportDialogs.showReportDialog(actions.context, source, "leaderboard", extra);
        }
    }

    public PlaylistLeaderboardCallback(Object target, Object playlistId, Object sourceName) {
        this.target = target;
        this.playlistId = playlistId;
        this.sourceName = sourceName;
    }

    @Override
    public final void invoke(Object o) {
        com.applovin.exoplayer2.a.a.J((com.applovin.exoplayer2.a.b.a) target, (com.applovin.exoplayer2.h.j) playlistId,
                (com.applovin.exoplayer2.h.m) sourceName, (com.applovin.exoplayer2.a.b) o);
    }
}
