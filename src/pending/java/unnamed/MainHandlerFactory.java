/*
 * Shared zero-argument function that, each time it is invoked, returns a new Handler bound to the
 * main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerFactory extends Lambda implements Function0 {
    public static final MainHandlerFactory INSTANCE = new MainHandlerFactory();

    public MainHandlerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
