/*
 * Supplies a value from one ExoPlayer.Builder static method picked by kind: 0 calls a with the
 * argument as a RenderersFactory, any other kind calls s with it as a BandwidthMeter. Each get
 * makes a new call.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class ExoPlayerSupplier implements CollectionSupplier {
  public final Object argument;
  public final int kind;

  public ExoPlayerSupplier(Object argument, int kind) {
    this.kind = kind;
    this.argument = argument;
  }

  @Override
  public final Object get() {
    switch(this.kind) {
        case 0:
            // argument must match kind, or the cast throws ClassCastException.
            return ExoPlayer.Builder.a((RenderersFactory) this.argument);
        default:
            return ExoPlayer.Builder.s((BandwidthMeter) this.argument);
    }
  }
}
