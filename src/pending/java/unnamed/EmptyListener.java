/*
 * An implementation of BaseListener that declares no members of its own.
 */
package unnamed;

public final class EmptyListener implements BaseListener {
}
