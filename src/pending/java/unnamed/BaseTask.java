/*
 * Joins TaskSupport's implementation to TaskContract and adds no members of its own.
 */
package unnamed;

public abstract class BaseTask extends TaskSupport implements TaskContract {
}
