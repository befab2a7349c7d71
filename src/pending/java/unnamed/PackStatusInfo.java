/*
 * Immutable record of one pack's status, downloaded byte count, name and version, with the
 * activity code and progress text passed to SettingsUpdater.
 */
package unnamed;

public final class PackStatusInfo extends SettingsUpdater {
    public final int status;
    public final long bytesDownloaded;
    public final String packName;
    public final String packVersion;

    public PackStatusInfo(int activityCode, String packProgressInfo, int status, long bytesDownloaded, String packName, String packVersion) {
        super(activityCode, packProgressInfo);
        this.status = status;
        this.bytesDownloaded = bytesDownloaded;
        this.packName = packName;
        this.packVersion = packVersion;
    }
}
