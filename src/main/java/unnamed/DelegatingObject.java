/*
 * Base class whose toString returns the text of the object given by delegate().
 */
package unnamed;

public abstract class DelegatingObject {

	public abstract Object delegate();

	@Override
	public String toString() {
		return this.delegate().toString();
	}
}
