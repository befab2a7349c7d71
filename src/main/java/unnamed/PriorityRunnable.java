package unnamed;

public abstract class PriorityRunnable implements Runnable {

	/**
	 * This method is final so no subclass can skip the priority change; put the work in execute().
	 * The priority stays on the thread afterwards.
	 */
	@Override
	public final void run() {
		// Runs the task at background thread priority.
		android.os.Process.setThreadPriority(10);
		this.execute();
	}

	public abstract void execute();

}
