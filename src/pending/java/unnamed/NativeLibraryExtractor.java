/*
 * Extracts a split's native library entry from its zip into a target file when the caller reports
 * that the file does not exist, and records every target in a shared set either way. The copy goes
 * through a 4 KB buffer, and the new file is made read-only before its bytes are written through
 * the stream that is already open.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class NativeLibraryExtractor implements NativeLibraryHandler {
    public final Set extractedFiles;
    public final SplitApkInfo splitInfo;
    public final ZipFile zipFile;

    public NativeLibraryExtractor(HashSet hashSet, SplitApkInfo splitApkInfo, ZipFile zipFile) {
        this.extractedFiles = hashSet;
        this.splitInfo = splitApkInfo;
        this.zipFile = zipFile;
    }

    @Override // NativeLibraryHandler
    public final void copyTo(ZipEntryInfo zipEntryInfo, File file, boolean exists) throws IOException {
        // The file enters the set before any copy, so it stays recorded even when the copy throws.
        this.extractedFiles.add(file);
        if (!exists) {
            SplitApkInfo splitInfo = this.splitInfo;
            // the formatted message is not used further
            String.format("NativeLibraryExtractor: split '%s' has native library '%s' that does not exist; extracting from '%s!%s' to '%s'", splitInfo.splitName(), zipEntryInfo.name, splitInfo.apkFile().getAbsolutePath(), zipEntryInfo.zipEntry.getName(), file.getAbsolutePath());
            byte[] bArr = new byte[4096];
            // Any earlier file is deleted first, since a copy made here earlier is read-only and
            // could not be reopened for writing.
            if (file.exists()) {
                file.delete();
            }
            InputStream inputStream = this.zipFile.getInputStream(zipEntryInfo.zipEntry);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // Write permission is removed for the owner and then for everyone after the
                    // stream has opened, and the open stream can still write.
                    file.setWritable(false, true);
                    file.setWritable(false, false);
                    while (true) {
                        int read = inputStream.read(bArr);
                        if (read > 0) {
                            fileOutputStream.write(bArr, 0, read);
                        } else {
                            fileOutputStream.close();
                            inputStream.close();
                            return;
                        }
                    }
                } catch (Throwable th) {
                    // On error, both streams are closed, close failures are ignored, and the
                    // original throwable is rethrown.
                    try {
                        fileOutputStream.close();
                    } catch (Throwable unused) {
                    }
                    throw th;
                }
            } catch (Throwable th2) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable unused) {
                    }
                }
                throw th2;
            }
        }
    }
}
