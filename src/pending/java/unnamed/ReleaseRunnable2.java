/*
 * Captures a Switch2 and a flag so that run, whenever it executes, reports that flag to the
 * switch's listener.
 */
package unnamed;

public final class ReleaseRunnable2 implements Runnable {
	
	public final SwitchManager.Switch2 state;
	
	public final boolean enabled;

	@Override
	public final void run() {
		
		this.state.listener.onChanged(this.enabled);
	}

	public ReleaseRunnable2(final SwitchManager.Switch2 state, final boolean enabled)
	{
		this.state = state;
		this.enabled = enabled;
	}
}
