/*
 * Listener event that passes a player state and the listener, cast to Player.Listener, to one of
 * four static SimpleBasePlayer methods chosen by the stored number.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerStateEvent implements ListenerSet.Event
{
	public final int size;
	public final SimpleBasePlayer.State state;
	
	public PlayerStateEvent(SimpleBasePlayer.State state, int size)
	{
		this.size = size;
		this.state = state;
	}
	
	@Override
	public final void invoke(Object listener)
	{
		int kind = size;
		SimpleBasePlayer.State state = this.state;
		
		// The field named size is the selector: 0, 1 and 2 pick X, a0 and p, and any other value
		// picks V.
		switch(kind)
		{
			case 0:
			{
				SimpleBasePlayer.X(state, (Player.Listener)listener); break;
			}
			case 1:
			{
				SimpleBasePlayer.a0(state, (Player.Listener)listener); break;
			}
			case 2:
			{
				SimpleBasePlayer.p(state, (Player.Listener)listener); break;
			}
			default:
			{
				SimpleBasePlayer.V(state, (Player.Listener)listener);
			}
		}
	}
}
