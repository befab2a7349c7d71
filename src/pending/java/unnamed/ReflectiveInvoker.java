/*
 * Instance factory that calls a stored Method on a stored target, passing the requested class,
 * once DeleteListener.ensureInstantiable has accepted that class.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveInvoker extends DeleteListener
{

    public final Method method;
    public final Object target;

    public ReflectiveInvoker(final Object target, final Method method)
    {
        super();
        this.method = method;
        this.target = target;
    }

    @Override
    public final <T> T createInstance(final Class<T> rawType) throws Exception
    {
        DeleteListener.ensureInstantiable(rawType);

        // The cast is unchecked, so a wrong return type only fails where the caller uses the
        // result.
        return (T) method.invoke(target, rawType);
    }
}
