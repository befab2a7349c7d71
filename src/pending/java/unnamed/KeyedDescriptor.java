package unnamed;

public abstract class KeyedDescriptor extends TypeKey
{
	private static final long serialVersionUID = 1L;

	public final static KeyDefault DEFAULT_KEY = KeyDefault.f;

	/**
	 * The key of this descriptor; {@link #DEFAULT_KEY} when none was given.
	 */
	public final KeyDefault key;

	public KeyedDescriptor(final Class<?> clazz, KeyDefault key)
	{
		super(clazz);
		if (key == null)
			key = DEFAULT_KEY;
		this.key = key;
	}

	public abstract String describe();
}
