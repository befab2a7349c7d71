package unnamed;

/**
 * Shared byte array constants.
 *
 */
public final class ByteArrays {
	
	/**
	 * One shared zero-length array; callers must not rely on identity differences.
	 */
	public static final byte[] EMPTY = new byte[0];
}
