/*
 * Bridges MediaCodec's frame-rendered callback to a MediaCodecAdapter listener by passing the
 * adapter, listener, codec and both timestamps to the static SynchronousMediaCodecAdapter.a.
 */
package unnamed;

import android.media.MediaCodec;

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;
import com.google.android.exoplayer2.mediacodec.SynchronousMediaCodecAdapter;

public final class SynchronousFrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final SynchronousMediaCodecAdapter adapter;
    public final MediaCodecAdapter.OnFrameRenderedListener listener;

    public SynchronousFrameRenderedListener(SynchronousMediaCodecAdapter adapter, MediaCodecAdapter.OnFrameRenderedListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        // The arguments go in this order: adapter and listener first, then the codec, the
        // presentation time in microseconds and the nanoTime as received.
        SynchronousMediaCodecAdapter.a(this.adapter, this.listener, mediaCodec, presentationTimeUs, nanoTime);
    }
}
