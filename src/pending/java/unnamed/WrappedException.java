/*
 * RuntimeException carrying a CoroutineContext whose toString is the localized message;
 * fillInStackTrace records an empty stack trace instead of capturing frames.
 */
package unnamed;

public final class WrappedException extends RuntimeException {
    public final CoroutineContext errorResult;

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final String getLocalizedMessage() {
        return errorResult.toString();
    }

    public WrappedException(CoroutineContext errorResult) {
        this.errorResult = errorResult;
    }
}
