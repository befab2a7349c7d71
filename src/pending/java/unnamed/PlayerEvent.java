/*
 * Delivers one player state to a listener, choosing the static call by kind: 0 goes to
 * SimpleBasePlayer.M and every other value to G. The listener must be a Player.Listener, or the
 * cast throws.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerEvent implements ListenerSet.Event {
    public final SimpleBasePlayer.State state;
    public final int kind;

    public PlayerEvent(SimpleBasePlayer.State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void invoke(Object listener) {
        switch(this.kind) {
            case 0:
                SimpleBasePlayer.M(this.state, (Player.Listener) listener);
                break;
            default:
                SimpleBasePlayer.G(this.state, (Player.Listener) listener);
        }

    }
}
