/*
 * Defers one of four static factory calls until get runs. The id picks the call, and arg is cast
 * to the type that case needs: id 1 needs a MediaSource.Factory, and any id outside 0 to 2 treats
 * arg as SimpleBasePlayer.State.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.source.MediaSource;

public final class ProviderFactory implements CollectionSupplier {
  public final Object arg;
  public final int id;

  public ProviderFactory(Object arg, int id) {
    this.id = id;
    this.arg = arg;
  }

  @Override
  public final Object get() {
    switch(this.id) {
      case 0:
        return ExoPlayer.Builder.l((Context) this.arg);
      case 1:
        return ExoPlayer.Builder.v((MediaSource.Factory) this.arg);
      case 2:
        return ExoPlayer.Builder.f((LoadControl) this.arg);
      default:
        return SimpleBasePlayer.N((SimpleBasePlayer.State) this.arg);
    }
  }
}
