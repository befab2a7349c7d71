/*
 * Wraps a single Uri as ImageSource cache metadata and adds no behavior.
 */
package unnamed;

import android.net.Uri;

public final class UriHolder extends ImageSource.CacheMetadata {
    public final Uri uri;

    public UriHolder(Uri uri) {
        this.uri = uri;
    }
}
