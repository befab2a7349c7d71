/*
 * Static handlers for download manager events that do nothing. Each takes the listener and the
 * manager as its first two arguments and ignores every argument, so a call has no effect on either
 * object.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

public final class DownloadListenerNoOps {
    public static void onInitialized(DownloadManager.Listener listener, DownloadManager manager) {
    }

    public static void onDownloadRemoved(DownloadManager.Listener listener, DownloadManager manager, Download download) {
    }

    public static void onDownloadsPausedChanged(DownloadManager.Listener listener, DownloadManager manager, boolean downloadsPaused) {
    }

    public static void onIdleStateChanged(DownloadManager.Listener listener, DownloadManager manager, boolean idle) {
    }

    public static void onDownloadChangedError(final DownloadManager.Listener listener, final DownloadManager downloadManager, final Download download, @Nullable final Exception e) {
    }

    public static void onWaitingForRequirementsChanged(final DownloadManager.Listener listener, final DownloadManager downloadManager) {
    }

    /**
     * notMetRequirements is ignored, so no requirement state is tracked here.
     */
    public static void onRequirementsStateChanged(final DownloadManager.Listener listener, final DownloadManager downloadManager, final Requirements requirement, final int notMetRequirements) {
    }
}
