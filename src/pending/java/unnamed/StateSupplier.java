/*
 * Defers a read of a SimpleBasePlayer.State: get calls SimpleBasePlayer.c0 on the state when type
 * is 0, and SimpleBasePlayer.c for any other type.
 */
package unnamed;

import com.google.android.exoplayer2.SimpleBasePlayer;

public final class StateSupplier implements CollectionSupplier {
    public final int type;
    public final SimpleBasePlayer.State state;

    /**
     * The parameters come in a different order from the fields: state first, then the selector n.
     */
    public StateSupplier(SimpleBasePlayer.State state, int n) {
        this.type = n;
        this.state = state;
    }

    @Override
    public final Object get() {
        int n = this.type;
        SimpleBasePlayer.State state = this.state;
        switch (n) {
            case 0:
                return SimpleBasePlayer.c0(state);
            default:
                return SimpleBasePlayer.c(state);
        }
    }
}
