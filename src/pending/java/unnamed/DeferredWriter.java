/*
 * Runnable that passes one ErrorDetail's key, time and payload to the ResultStore's callback.
 */
package unnamed;

public final class DeferredWriter implements Runnable {
	public final ResultStore store;
	public final ErrorDetail detail;
	public DeferredWriter(ResultStore store, ErrorDetail detail) {
		this.store = store;
		this.detail = detail;
	}
	
	@Override // java.lang.Runnable
	public final void run() {
		ResultStore store = this.store;
		ErrorDetail detail = this.detail;
		Object object = detail.payload;
		// The payload is cast to String, so a payload of any other type throws ClassCastException
		// when the task runs.
		String payload = (String) object;
		long time = detail.time;
		store.callback.deliver(detail.key, time, payload);
	}
}
