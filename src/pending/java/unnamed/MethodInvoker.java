/*
 * Holds a reflected Method and, for a requested class, validates that class through BackgroundTask
 * and then calls the method statically.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodInvoker extends BackgroundTask {

    public final Method method;

    public MethodInvoker(final Method method) {
        super();
        this.method = method;
    }

    @Override
    public final <T> T invokeForClass(final Class<T> type) throws Exception {
        BackgroundTask.validateType(type);
        // The null receiver requires a static method; it receives the class and Object.class as
        // its two arguments.
        return (T)this.method.invoke(null, new Object[] { type, Object.class });
    }
}
