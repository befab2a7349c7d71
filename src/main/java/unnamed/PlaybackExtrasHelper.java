/*
 * Attaches a Bundle of extras to a PlaybackState that is being built, by passing it straight to
 * the builder.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

public final class PlaybackExtrasHelper {
    public static void setPlaybackExtras(PlaybackState.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
