/*
 * BaseTask specialised to Object, adding no members of its own.
 */
package unnamed;

public final class ObjectTask extends BaseTask<Object> {
}
