/*
 * Bridges the platform MediaDrm expiration callback to an ExoPlayer expiration listener, keeping
 * the wrapper and listener it was built with.
 */
package unnamed;

import android.media.MediaDrm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;

public final class MediaDrmExpirationRelay implements MediaDrm.OnExpirationUpdateListener {
    public final ExoMediaDrm.OnExpirationUpdateListener listener;
    public final FrameworkMediaDrm mediaDrm;

    public MediaDrmExpirationRelay(FrameworkMediaDrm frameworkMediaDrm, ExoMediaDrm.OnExpirationUpdateListener onExpirationUpdateListener) {
        this.mediaDrm = frameworkMediaDrm;
        this.listener = onExpirationUpdateListener;
    }

    @Override
    public final void onExpirationUpdate(MediaDrm mediaDrm, byte[] sessionId, long expirationTime) {
        // Passes the stored wrapper and listener, then the platform's drm, session id and expiry
        // time, unchanged to FrameworkMediaDrm.d.
        FrameworkMediaDrm.d(this.mediaDrm, this.listener, mediaDrm, sessionId, expirationTime);
    }
}
