/*
 * Sends an analytics event when the player starts fetching a podcast episode while playback is at
 * position zero. Only onTransferStart does anything; the other transfer callbacks are empty. It
 * reads the player's position and window index from the service and looks the item up in the
 * service's playlist, so the window index must match a playlist entry.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.LocalMusicService;
import lanmevia.mb32.utils.AppUtils;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class PodcastEpisodeTransferListener implements TransferListener {
    public final LocalMusicService service;

    @Override
    public final void onTransferEnd(DataSource source, DataSpec dataSpec, boolean z) {
    }

    @Override
    public final void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean z) {
    }

    public PodcastEpisodeTransferListener(LocalMusicService localMusicService) {
        this.service = localMusicService;
    }

    @Override
    public final void onTransferStart(DataSource dataSource, DataSpec dataSpec, boolean z) {
        try {
            // A zero position limits the event to transfers that begin at the start of the item,
            // not ones made later in playback.
            if (this.service.player.getCurrentPosition() == 0L) {
                SongItem item = this.service.playlist.get(this.service.player.getCurrentWindowIndex());
                // Items from other sources, or a null entry, send no event.
                if (item != null && item.source == AppUtils.MusicSource.MUSIC_SOURCE_PODCAST.ordinal()) {
                    JSONObject event = new JSONObject();
                    event.put("podcastId", item.podcastId);
                    event.put("guid", item.guid);
                    MixerBoxUtils.trackEvent(this.service, "EpisodeFileRequest", event);
                }
            }
        } catch (Exception e) {
            // Any exception from the lookup, the JSON building or the tracking call is recorded to
            // Crashlytics and not thrown back into the player.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public final void onBytesTransferred(DataSource dataSource, DataSpec dataSpec, boolean z, int i) {
    }
}
