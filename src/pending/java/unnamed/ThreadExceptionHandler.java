/*
 * Coroutine context element registered under the exception-handler key. On platform levels other
 * than 26 and 27 it does nothing with the exception; on those two it passes it to the thread's
 * pre-handler. Anything thrown on the way, including by the pre-handler itself, is rethrown
 * unchanged.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ThreadExceptionHandler extends BaseCoroutineContextElement implements ExceptionHandlerInterface {
    /**
     * Holds this object until the first lookup, then the found Method or null; volatile so other
     * threads see the result, and a race only repeats the lookup.
     */
    private volatile Object _preHandler = this;

    public ThreadExceptionHandler() {
        super(ExceptionHandlerInterface.HandlerKey.INSTANCE);
    }

    // On API 26-27 the platform's uncaught-exception pre-handler is looked up once and given the exception
    @Override
    public void handleException(ExecutionContext context, Throwable exception) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // Example: SDK_INT 28 skips the whole block.
            if (26 <= sdkInt && sdkInt < 28) {
                Method method;
                Object obj = this._preHandler;
                Object invoke = null;
                if (obj != this) {
                    method = (Method) obj;
                } else {
                    try {
                        Method getUncaughtExceptionPreHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                        // The method is invoked with a null receiver, so it is used only when both
                        // public and static.
                        if (Modifier.isPublic(getUncaughtExceptionPreHandler.getModifiers())
                                && Modifier.isStatic(getUncaughtExceptionPreHandler.getModifiers())) {
                            method = getUncaughtExceptionPreHandler;
                        } else {
                            method = null;
                        }
                    } catch (Throwable unused) {
                        // A failed lookup is stored as null, so it is not tried again.
                        method = null;
                    }
                    this._preHandler = method;
                }
                if (method != null) {
                    invoke = method.invoke(null, new Object[0]);
                }
                // Any other result, null included, is ignored.
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable thrown) {
            // Lets a checked Throwable escape without wrapping; the throw statement is never
            // reached.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
