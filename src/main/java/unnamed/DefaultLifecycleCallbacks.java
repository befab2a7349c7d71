/*
 * Disposable base whose dispose does nothing, for subclasses to override.
 */
package unnamed;

public abstract class DefaultLifecycleCallbacks implements Disposable {
    @Override
    public void dispose() {
    }
}
