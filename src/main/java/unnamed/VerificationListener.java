package unnamed;

/**
 * A screen that waits for the delivery of a login e-mail; the delivery status poll
 * (DelayedDispatchRunnable, EmailVerificationCallback) reports back to it on its UI thread.
 */
public interface VerificationListener {
}
