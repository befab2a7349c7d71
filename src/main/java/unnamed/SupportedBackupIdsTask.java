package unnamed;

/**
 * Writes the backup-supported app ids (a JSON array as text) under "supportedbackupappids", on the
 * preference cache's executor; the cache itself already holds the value.
 */
public final class SupportedBackupIdsTask implements Runnable {
    public final PreferenceCache owner;
    public final String value;

    public SupportedBackupIdsTask(PreferenceCache owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        owner.settingsPrefs.edit().putString("supportedbackupappids", value).commit();
    }
}
