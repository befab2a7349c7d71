/*
 * Uses reflection on a class loader path-list object. One method calls its static optimizedPathFor
 * and reports whether the resulting file exists; another calls makePathElements with a file list
 * and returns the element array. Static helpers build a debug string for a continuation: its own
 * toString for DescribedContinuation, otherwise the object, "@" and its identity hash in hex, with
 * the class name used when string conversion throws.
 */
package unnamed;

import com.google.android.play.core.internal.zzbx;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class DexPathHelper implements PathListHelper, DexElementHelper {
    @Override
    public final boolean hasOptimizedPath(Object pathList, File source, File dest) {
        Class<?> cls = pathList.getClass();
        Method method = Exceptions.findMethod(cls, "optimizedPathFor", File.class, File.class);
        String path;
        try {
            // The null receiver means optimizedPathFor must be static. Any failure, including a
            // non-String result, is rethrown as zzbx naming the method and class.
            path = String.class.cast(method.invoke(null, source, dest));
        } catch (Exception e) {
            throw new zzbx(String.format("Failed to invoke static method %s on type %s", new Object[]{"optimizedPathFor", cls}), (Throwable) e);
        }
        return new File(path).exists();
    }

    @Override
    public final Object[] invokeMakePathElements(Object DexPathList_, ArrayList ioFileList, ArrayList ioExceptionList) {
        return (Object[]) Exceptions.invokeWithArg(DexPathList_, "makePathElements", Object[].class, List.class, ioFileList);
    }

    public static final String describe(Continuation2 continuation) {
        Object obj;
        if (continuation instanceof DescribedContinuation) {
            obj = continuation.toString();
        } else {
            try {
                obj = continuation + "@" + identityHex(continuation);
            } catch (Throwable th) {
                obj = SequenceBase.failure(th);
            }
            obj = ResultSupport.exceptionOf(obj) != null ? continuation.getClass().getName() + "@" + identityHex(continuation) : obj;
        }
        return (String) obj;
    }

    public static final String identityHex(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
