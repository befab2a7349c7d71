package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Simple Filter to accept only the APK filenames starting with the predefined prefix.
 */
public final class ApkFilenameFilter implements FilenameFilter {
    /** apk filename prefix */
    public final String mPrefix;

    /**
     * Main constructor.
     *
     * @param prefix the apk filename prefix.
     */
    public ApkFilenameFilter(String prefix) {
        this.mPrefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // Example: with prefix "app", "app-1.apk" is accepted, while "app.apk" and "app-1.zip" are
        // not. A null prefix becomes "null-".
        return name.startsWith(String.valueOf(this.mPrefix).concat("-")) && name.endsWith(".apk");
    }
}
