/*
 * Session callbacks: a token that may be null, events, and reset.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface SessionListener {
    @Nullable
    String getToken();

    void onEvent(long j, String str);

    void reset();
}
