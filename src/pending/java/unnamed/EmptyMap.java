/*
 * Shared empty multimap: the constructor passes EmptyValues.INSTANCE and a size of 0, and
 * readResolve returns INSTANCE after deserialization.
 */
package unnamed;

public final class EmptyMap extends ImmutableSetMultimap<Object, Object> {
	
	public static final EmptyMap INSTANCE = new EmptyMap();
	
	public EmptyMap() {
		super(EmptyValues.INSTANCE, 0);
	}
	
	private static final long serialVersionUID = 0;

	// preserve singleton-ness across serialization
	private Object readResolve() {
		return INSTANCE;
	}
}
