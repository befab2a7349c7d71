/*
 * Shared single instance of a BaseSerializableModel with no extra fields or behavior.
 */
package unnamed;

public final class EmptyContinuation extends BaseSerializableModel<Object> {
    public static final EmptyContinuation instance = new EmptyContinuation();

}
