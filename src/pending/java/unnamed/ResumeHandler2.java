/*
 * Job cancellation handler that either disposes a Disposable (type 0) or resumes a
 * SuspendedContinuation with UnitResult.INSTANCE (any other type). invoke sends its argument to
 * onCancellation, so either action runs once per call.
 */
package unnamed;

public final class ResumeHandler2 extends JobNode {
    public final int type;
    public final Object target;

    @Override
    public final void onCancellation(Throwable th) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((Disposable) target).dispose();
                return;
            default:
                ((SuspendedContinuation) target).resumeWith(UnitResult.INSTANCE);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches are the same, so the argument must be a Throwable or null, whatever the
        // type.
        switch (type) {
            case 0:
                onCancellation((Throwable) obj);
                return UnitResult.INSTANCE;
            default:
                onCancellation((Throwable) obj);
                return UnitResult.INSTANCE;
        }
    }

    /**
     * The target comes first and the type second, and the target's class must match the type.
     */
    public ResumeHandler2(Object target, int i) {
        this.type = i;
        this.target = target;
    }

}
