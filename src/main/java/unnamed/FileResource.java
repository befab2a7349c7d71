/*
 * Wraps a non-null File as a cache Resource: get returns the file itself, the class comes from its
 * runtime type, size is fixed at 1 and recycling does nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileResource implements Resource {

    public final Object file;

    public FileResource(File file) {
        Intrinsics.checkNotNull(file);
        this.file = file;
    }

    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final void recycle() {
    }
}
