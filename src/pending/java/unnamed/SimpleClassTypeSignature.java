/*
 * Describes a class together with the type arguments held in key. appendSignature writes a
 * JVM-style generic signature, describe writes a readable name, and equals compares raw class and
 * key. Arguments are rendered by their own appendSignature or describe, so nested generic types
 * come out in full.
 */
package unnamed;

public final class SimpleClassTypeSignature extends KeyedDescriptor {
	
	@Override
	public final StringBuilder appendSignature(StringBuilder sb) {
		Class<?> cls = rawClass;
		if (cls.isPrimitive()) {
			if (cls == Boolean.TYPE) {
				sb.append('Z');
			} else if (cls == Byte.TYPE) {
				sb.append('B');
			} else if (cls == Short.TYPE) {
				sb.append('S');
			} else if (cls == Character.TYPE) {
				sb.append('C');
			} else if (cls == Integer.TYPE) {
				sb.append('I');
			} else if (cls == Long.TYPE) {
				sb.append('J');
			} else if (cls == Float.TYPE) {
				sb.append('F');
			} else if (cls == Double.TYPE) {
				sb.append('D');
			} else if (cls == Void.TYPE) {
				sb.append('V');
			} else {
				throw new IllegalStateException("Unrecognized primitive type: " + cls.getName());
			}
		} else {
			// Reference types become L plus the binary name with dots turned into slashes, e.g.
			// java.util.List gives Ljava/util/List.
			sb.append('L');
			String name = cls.getName();
			final int nameLen = name.length();
			for (int i = 0; i < nameLen; ++i) {
				char c = name.charAt(i);
				if (c == '.')
					c = '/';
				sb.append(c);
			}
		}

		// Arguments go inside angle brackets, so a Map of String to Integer ends as
		// <Ljava/lang/String;Ljava/lang/Integer;>; when each argument is this type.
		int argc = key.args.length;		
		if (argc > 0) {
			sb.append('<');
			for (int i = 0; i < argc; ++i) {
				sb = key.args[i].appendSignature(sb);
			}
			sb.append('>');
		}
		sb.append(';');
		return sb;
	}

	private static final long serialVersionUID = 1L;

	public SimpleClassTypeSignature(Class<?> raw)
	{
		super(raw, KeyDefault.EMPTY);
	}

	public SimpleClassTypeSignature(Class<?> raw, KeyDefault typeArgs)
	{
		super(raw, typeArgs);
	}

	// Not meant to be used; always fails
	public SimpleClassTypeSignature()
	{
		super(null, null);
		throw null;
	}

	public final static SimpleClassTypeSignature forClass(Class<?> raw)
	{
		return new SimpleClassTypeSignature(raw, null);
	}

	@Override
	public final String describe()
	{
		final StringBuilder sb = new StringBuilder();
		Class<?> rawClass = this.rawClass;
		sb.append(rawClass.getName());

		final KeyDefault args = key;
		final int argCount = args.args.length;

		if (argCount > 0) {
			// Arguments appear only when their count matches the class's declared type parameters,
			// so List given two arguments prints plain java.util.List.
			if (rawClass.getTypeParameters().length == argCount) {
				sb.append('<');
				for (int i = 0; i < argCount; ++i) {
					if (i > 0) {
						sb.append(',');
					}
					// Each argument must be a KeyedDescriptor, or this cast throws.
					sb.append(((KeyedDescriptor) args.args[i]).describe());
				}
				sb.append('>');
			}
		}
		
		return sb.toString();
	}

	/*
	 * /**********************************************************************
	 * /* Standard methods
	 * /**********************************************************************
	 */

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (o == null)
			return false;
		if (o.getClass() != getClass())
			return false;
		SimpleClassTypeSignature other = (SimpleClassTypeSignature) o;
		// Raw classes compare by identity, so one class loaded by two class loaders is unequal.
		return (other.rawClass == rawClass) && key.equals(other.key);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder(40);
		// A List of String prints as [simple type, class java.util.List<java.lang.String>].
		sb.append("[simple type, class ").append(describe()).append(']');
		return sb.toString();
	}
}
