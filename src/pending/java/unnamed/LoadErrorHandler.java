/*
 * Two boolean callbacks: one receives an Exception, the other a RegistrationState.
 */
package unnamed;

public interface LoadErrorHandler {
    boolean handleError(Exception exception);
    boolean handleResponse(RegistrationState response);
}
