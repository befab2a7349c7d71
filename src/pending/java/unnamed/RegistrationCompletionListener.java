/*
 * Completes a TaskCompletionSource with the token from the first registration state whose status
 * is UNREGISTERED, REGISTERED or REGISTER_ERROR. handleError always returns false.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegistrationCompletionListener implements LoadErrorHandler {
    public final TaskCompletionSource<String> taskSource;

    public RegistrationCompletionListener(TaskCompletionSource<String> taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final boolean handleError(Exception exc) {
        return false;
    }

    @Override
    public final boolean handleResponse(RegistrationState registrationState) {
        // Any other status returns false and leaves the task pending. trySetResult does nothing if
        // the task has already been completed.
        if (registrationState.getStatus() != RegistrationStore.RegistrationStatus.UNREGISTERED && registrationState.getStatus() != RegistrationStore.RegistrationStatus.REGISTERED && registrationState.getStatus() != RegistrationStore.RegistrationStatus.REGISTER_ERROR) {
            return false;
        }
        this.taskSource.trySetResult(registrationState.fisToken);
        return true;
    }
}
