/*
 * Content resolver stream whose descriptor type is ParcelFileDescriptor. openDescriptor gets a
 * read-only descriptor for the URI, and closeDescriptor closes one that it produced.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class ParcelFileDescriptorSource extends ContentResolverStream {
    public ParcelFileDescriptorSource(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    @NonNull
    public final Class<ParcelFileDescriptor> getDescriptorClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public final void closeDescriptor(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public final Object openDescriptor(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
        // Opens the URI in "r" mode through an asset descriptor and returns the
        // ParcelFileDescriptor held inside it.
        AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (assetFileDescriptor != null) {
            return assetFileDescriptor.getParcelFileDescriptor();
        }
        // A null asset descriptor becomes a FileNotFoundException whose message includes the URI.
        throw new FileNotFoundException(ComposeAndStringHelpers.concatWithUri("FileDescriptor is null for: ", uri));
    }
}
