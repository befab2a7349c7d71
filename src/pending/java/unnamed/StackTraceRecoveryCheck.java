/*
 * Static initializer that resolves the canonical names of BaseContinuationImpl and of this class.
 * Each lookup runs inside a try that turns a thrown error into a Result failure, and a failed
 * lookup falls back to a fixed class-name literal. INITIAL_FLAG is set to 0 before these lookups
 * run.
 */
package unnamed;

public final class StackTraceRecoveryCheck {
    public static final int INITIAL_FLAG;
    static {
        INITIAL_FLAG = 0;
        Object baseName;
        String baseContinuationImpl;
        String stackTraceRecovery;
        Object recoveryName;
        try {
            baseName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable th) {
            baseName = KotlinSupport.createFailure(th);
        }
        // exceptionOrNull is null only for a success, so the stored value is the name string; any
        // failure selects the literal.
        if (Result.exceptionOrNull(baseName) == null) {
            baseContinuationImpl = (String)baseName;
        } else {
            baseContinuationImpl = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }

        try {
            recoveryName = StackTraceRecoveryCheck.class.getCanonicalName();
        } catch (Throwable th2) {
            recoveryName = KotlinSupport.createFailure(th2);
        }
        // Same success check as above, applied to this class's own name.
        if (Result.exceptionOrNull(recoveryName) == null) {
            stackTraceRecovery = (String) recoveryName;
        } else {
            stackTraceRecovery = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }
    }
}
