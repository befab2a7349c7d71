/*
 * A Runnable that dispatches on kind. Kind 0 passes the argument, as a Set, to TaskHolder.process
 * and ignores any exception. Any other kind calls the CallbackHolder's callback, if one is set.
 */
package unnamed;

import java.util.Set;

public final class DispatchRunnable14 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public final void run() {
        switch (this.kind) {
            case 0:
                try {
                    ((TaskHolder) this.target).process((Set) this.argument);
                } catch (Exception e) {
                    // failures are ignored
                }
                return;
            default:
                // The null check and the call both run under the holder's lock, so the callback
                // cannot be cleared between them.
                synchronized (((CallbackHolder) this.target).lock) {
                    if (((CallbackHolder) this.target).callback != null) {
                        ((CallbackHolder) this.target).callback.call();
                    }
                }
                return;
        }
    }

    public DispatchRunnable14(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }
}
