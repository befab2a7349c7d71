/*
 * A BaseException subclass that adds only a fixed serial version UID.
 */
package unnamed;

public final class SerializableFallbackException extends BaseException {

    private static final long serialVersionUID = 1;
}
