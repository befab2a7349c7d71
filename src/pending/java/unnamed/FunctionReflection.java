/*
 * Reflective view of a callable with result type R: it can be invoked by position or by a map of
 * arguments, and its signature, visibility and modifiers can be queried.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface FunctionReflection<R> extends Describable {
    R call(Object... objArr);

    R callBy(Map<Object, ? extends Object> map);

    List<Object> getParameters();

    TypeInfo getReturnType();

    List<Object> getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
