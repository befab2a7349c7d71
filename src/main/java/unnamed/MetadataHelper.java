/*
 * ExoPlayer metadata hooks that do nothing: populateMetadata leaves the builder unchanged, and
 * both extractors return null for every entry.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataHelper {
    public static void populateMetadata(Metadata.Entry entry, MediaMetadata.Builder builder) {
    }

    @Nullable
    public static byte[] extractArtworkData(Metadata.Entry entry) {
        // Callers receive null for any entry, so they must handle a missing artwork byte array.
        return null;
    }

    @Nullable
    public static Format extractFormat(Metadata.Entry entry) {
        // Callers receive null for any entry and must treat the format as absent.
        return null;
    }
}
