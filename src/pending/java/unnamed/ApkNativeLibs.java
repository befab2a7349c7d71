/*
 * Finds native libraries packaged in the app's installed APKs, meaning the base APK followed by
 * any split APKs from getApkPaths. findLibraryEntry opens each APK and checks lib/<abi>/<libName>
 * for each ABI in the caller's order. It returns the open ZipFile with its entry, so the caller
 * must close it, while APKs without a match are closed. listAbis instead scans every entry of
 * every APK and collects the ABI directory names that contain the library.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ApkNativeLibs implements NativeLibrarySource {

    public static final class LibEntry {
        public final ZipFile file;
        public final ZipEntry entry;

        public LibEntry(ZipFile file, ZipEntry entry) {
            this.file = file;
            this.entry = entry;
        }
    }

    public static LibEntry findLibraryEntry(Context context, String[] abis, String libName, Logger6 logger) {
        final String[] apks = getApkPaths(context);
        for (String apk : apks) {
            ZipFile zipFile = null;
            // Opening is tried up to five times; an APK that never opens is skipped.
            for (int attempts = 0; attempts < 5; attempts++) {
                try {
                    zipFile = new ZipFile(new File(apk), ZipFile.OPEN_READ);
                    break;
                } catch (IOException ignored) {
                    // Retry 5 times
                }
            }

            if (zipFile == null) {
                continue;
            }

            for (int attempts = 0; attempts < 5; attempts++) {
                for (String abi : abis) {
                    final String entryName = "lib" + File.separatorChar + abi + File.separatorChar + libName;
                    Logger6.log("Looking for %s in APK %s...", entryName, apk);
                    ZipEntry entry = zipFile.getEntry(entryName);
                    if (entry != null) {
                        return new LibEntry(zipFile, entry);
                    }
                }
            }

            closeQuietly(zipFile);
        }
        return null;
    }

    public static String[] listAbis(Context context, String libName) {
        // For libfoo.so, the entry lib/arm64-v8a/libfoo.so matches and group 1 is arm64-v8a.
        final Pattern pattern = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName);
        final HashSet<String> abis = new HashSet<>();

        for (String apkPath : getApkPaths(context)) {
            ZipFile apk;
            try {
                apk = new ZipFile(new File(apkPath), ZipFile.OPEN_READ);
            } catch (IOException ignored) {
                continue;
            }

            for (Enumeration<? extends ZipEntry> entries = apk.entries(); entries.hasMoreElements(); ) {
                final String entryName = entries.nextElement().getName();
                final Matcher m = pattern.matcher(entryName);
                if (m.matches()) {
                    abis.add(m.group(1));
                }
            }

            closeQuietly(apk);
        }

        return abis.toArray(new String[abis.size()]);
    }

    /**
     * The base sourceDir comes first, then the splits in order; two splits give an array of three
     * paths.
     */
    public static String[] getApkPaths(Context context) {
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        final String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs != null && splitSourceDirs.length != 0) {
            String[] ret = new String[1 + splitSourceDirs.length];
            ret[0] = applicationInfo.sourceDir;
            System.arraycopy(splitSourceDirs, 0, ret, 1, splitSourceDirs.length);
            return ret;
        } else {
            return new String[]{applicationInfo.sourceDir};
        }
    }

    /**
     * Null is ignored and close errors are swallowed.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
