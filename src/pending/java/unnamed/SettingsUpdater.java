/*
 * ValueProvider whose get sets status 5 on the entry with this id in the target queue.
 */
package unnamed;

public class SettingsUpdater implements ValueProvider {
	public final int id;
	public final Object target;
	public SettingsUpdater(int id, String description) {
		this.id = id;
		target = description;
	}
	@Override
	public final Object get() {
		ExtractorQueue queue = (ExtractorQueue) target;
		// This side effect happens on every call, and get always returns null instead of a value.
		queue.getEntry(id).info.status = 5;

		return null;
	}
}
