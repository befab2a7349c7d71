/*
 * Supplies a TaskResult from apply(), which may throw any Exception.
 */
package unnamed;

public interface ThrowingSupplier<I, O> {
    TaskResult apply() throws Exception;
}
