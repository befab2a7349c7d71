/*
 * Passes each MediaCodec frame-rendered callback to a static method on the adapter's class,
 * together with the stored adapter and listener. The codec, the presentation time in microseconds
 * and the render time in nanoseconds are passed along.
 */
package unnamed;

import android.media.MediaCodec;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener 
{
    public final com.applovin.exoplayer2.f.m adapter;
    public final com.applovin.exoplayer2.f.g.c listener;

    public FrameRenderListener(final com.applovin.exoplayer2.f.m adapter, final com.applovin.exoplayer2.f.g.c listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onFrameRendered(final MediaCodec mediaCodec, final long presentationTimeUs, final long nanoTime) {
        // Nothing is kept between calls; each callback is forwarded as soon as it arrives.
        com.applovin.exoplayer2.f.m.a(this.adapter, this.listener, mediaCodec, presentationTimeUs, nanoTime);
    }
}
