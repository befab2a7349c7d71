/*
 * Instance creator that always fails: createInstance throws UnsupportedOperationException naming
 * the requested class and saying sun.misc.Unsafe could not be used.
 */
package unnamed;

public final class FailingInstanceCreator extends DeleteListener {
    @Override
    public final <T> T createInstance(Class<T> clazz) {
        throw new UnsupportedOperationException(DensityUtilsKt.concatWithClass("Cannot allocate ", clazz, ". Usage of JDK sun.misc.Unsafe is enabled, but it could not be used. Make sure your runtime is configured correctly."));
    }
}
