/*
 * List descriptor that reports the serial name kotlin.collections.ArrayList and passes its element
 * descriptor to the base class.
 */
package unnamed;

public final class ArrayListDescriptor extends AbstractListDescriptor {
	public ArrayListDescriptor(DataSource3 elementDesc) {
		super(elementDesc);
	}

	@Override
	public final String getSerialName() {
		return "kotlin.collections.ArrayList";
	}
}
