/*
 * AbstractTypedHolder over Object that always passes 0 to its superclass constructor.
 */
package unnamed;

public final class ObjectTypedHolder extends AbstractTypedHolder<Object> {
	private static final long serialVersionUID = 1L;
	public ObjectTypedHolder(boolean fireEvents) {
		super(0);
	}
}
