/*
 * Abstract Serializable subtype of Value with a fixed serialVersionUID; its int constructor does
 * nothing with its argument.
 */
package unnamed;

import java.io.Serializable;

public abstract class
BaseSerializableModel<T> extends Value<T>
implements Serializable {

	private static final long serialVersionUID = 1;

	public BaseSerializableModel() {}

	public BaseSerializableModel(int i) {}

}
