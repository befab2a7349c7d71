/*
 * Contract for writing a described zip entry to a file, optionally overwriting it.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public interface FileCopier {

    void copyTo(ZipEntryInfo zipEntry, File file, boolean allowOverwrite) throws IOException;
}
