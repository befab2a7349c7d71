/*
 * Copy hook that adds every target file to the shared copy state. A single call with a false flag
 * clears the state's complete flag for the whole run.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class FileCopyListener implements FileCopier {

    public final CopyState state;

    public FileCopyListener(CopyState state) {
        this.state = state;
    }

    @Override
    public void copyTo(ZipEntryInfo info, File file, boolean z) throws IOException {
        this.state.files.add(file);
        if (!z) {
            this.state.complete.set(false);
        }
    }

}
