/*
 * Callback pair for session start and session end, marked RestrictTo.
 */
package unnamed;

import androidx.annotation.RestrictTo;

@RestrictTo
public interface SessionStateCallback<S> {
    void onSessionStarted();

    void onSessionEnded();
}
