/*
 * Static helpers for getting extractor arrays. One asks the given provider for its extractors and
 * ignores the uri and the response headers, and the other returns a new empty array.
 */
package unnamed;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public final class ExtractorsProvider {
    public static h_2[] createExtractors(com.applovin.exoplayer2.e.l mediaExtractorProvider, Uri uri, Map responseHeaders) {
        h_2[] createExtractors = mediaExtractorProvider.createExtractors_2();
        return createExtractors;
    }

    public static h_2[] emptyExtractors() {
        return new h_2[0];
    }
}
