package unnamed;

import com.getkeepsafe.relinker.ReLinker;

import kotlin.jvm.functions.Function1;

/**
 * Hands the outcome of the fallback native-library load to the SDK's init callback: true when the
 * library loaded, false when it failed.
 */
public final class NativeLoadCallback implements ReLinker.LoadListener {
    public final Function1<Object, Object> callback;

    public NativeLoadCallback(Function1<Object, Object> callback) {
        this.callback = callback;
    }

    @Override
    public final void success() {
        callback.invoke(Boolean.TRUE);
    }

    @Override
    public final void failure(Throwable t) {
        callback.invoke(Boolean.FALSE);
    }
}
