/*
 * Invokes a stored static Method with the requested Class and a stored int, then returns the
 * result cast to that class's type. The class is first passed to DeleteListener.checkType.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveCallable extends DeleteListener {
   public final Method method;
   public final int argument;

   public ReflectiveCallable(Method method, int argument) {
      this.method = method;
      this.argument = argument;
   }

   @Override
   public final <T> T call(Class<T> type) throws Exception {
      DeleteListener.checkType(type);
      Method target = this.method;
      int value = this.argument;
      // The int is boxed to an Integer, which Method.invoke unboxes again when the target takes a
      // primitive int parameter.
      Object[] args = new Object[]{type, value};
      // static method: no receiver
      Object instance = target.invoke((Object)null, args);
      // The cast is unchecked, so a result of the wrong type fails with ClassCastException only
      // where the caller uses it.
      return (T) instance;
   }
}
