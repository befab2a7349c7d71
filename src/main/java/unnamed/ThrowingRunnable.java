/*
 * A task whose run may throw any Throwable, checked ones included.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingRunnable {
    void run() throws Throwable;
}
