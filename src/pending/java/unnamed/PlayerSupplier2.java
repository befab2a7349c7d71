/*
 * Stores a value and an id, and get() casts the value to the type its branch expects before
 * passing it to a static method; a value of the wrong type throws ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

/** Supplies one of several player components, chosen by id. */
public final class PlayerSupplier2 implements CollectionSupplier {
    public final int id;
    public final Object value;

    public PlayerSupplier2(Object value, int id) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            // Id 0 expects a TrackSelector and id 1 a RenderersFactory.
            case 0:
                return ExoPlayer.Builder.h((TrackSelector) this.value);
            case 1:
                return ExoPlayer.Builder.t((RenderersFactory) this.value);
            default:
                // Any id other than 0 or 1 lands here, and its value must be a
                // SimpleBasePlayer.State.
                return SimpleBasePlayer.Z((SimpleBasePlayer.State) this.value);
        }
    }
}
