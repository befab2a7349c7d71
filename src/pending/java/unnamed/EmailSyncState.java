/*
 * Email UserState keyed "email" plus a suffix; it adds no dependent fields, and its to-sync copy
 * uses "TOSYNC_STATE" without loading.
 */
package unnamed;

import com.onesignal.UserState;

public final class EmailSyncState extends UserState {
    public EmailSyncState(String keySuffix, boolean load) {
        super("email".concat(keySuffix), load);
    }

    @Override
    public final void addDependFields() {
    }

    @Override
    public final UserState newToSyncState() {
        return new EmailSyncState("TOSYNC_STATE", false);
    }
}
