package unnamed;

/**
 * A UI-thread task of a request callback, by kind. 22: the server rejected a Facebook session
 * (401), the Facebook relogin starts.
 */
public final class UiTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UiTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 22:
                RequestCallbackBase.runHandleFailureAction((RequestCallbackBase) this.target);
                return;
            default:
        }
    }
}
