/*
 * Abstract accessors for a session's ID, status and error code, its bytes downloaded against the
 * total, a deprecated resolution intent, and three nullable lists.
 */
package unnamed;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

import java.util.List;

public abstract class SessionState {
    public abstract long getBytesDownloaded();

    public abstract int getErrorCode();

    @Deprecated
    @Nullable
    public abstract PendingIntent getResolutionIntent();

    public abstract int getSessionId();

    public abstract int getStatus();

    public abstract long getTotalBytesToDownload();

    @Nullable
    public abstract List getModuleNames();

    @Nullable
    public abstract List getLanguages();

    @Nullable
    public abstract List getSplitFiles();
}
