/*
 * Defers one of four calls until get runs: kind picks the call, and argument is cast to the type
 * that call takes.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class SupplierAdapter implements ValueSupplier {
    public final int kind;
    public final Object argument;

    public SupplierAdapter(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return ExoPlayer.Builder.u((LoadControl) argument);
            case 1:
                return ExoPlayer.Builder.n((Context) argument);
            case 2:
                return ExoPlayer.Builder.p((TrackSelector) argument);
            // Any kind other than 0, 1 and 2 lands here, so a wrong argument type throws
            // ClassCastException only when get is called.
            default:
                return SimpleBasePlayer.P((SimpleBasePlayer.State) argument);
        }
    }
}
