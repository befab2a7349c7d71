/*
 * Declares seven logging levels: the error, warning and exception variants pair a message with its
 * cause, and the rest take only a message.
 */
package unnamed;

public interface Logger5 {
    void logError(String message, Throwable throwable);

    void logWarning(String message, Throwable throwable);

    void logDebug(String message);

    void logException(String message, Exception exception);

    void logInfo(String message);

    void logVerbose(String message);

    void logTrace(String message);
}
